// Stand-in for Cordova's CordovaInterface: the host that a plugin runs in.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
