// Stand-in for Cordova's CordovaWebView.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
    public CordovaWebView(Context context) {
        super(context);
    }
}
