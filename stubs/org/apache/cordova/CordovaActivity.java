// Stand-in for Cordova's CordovaActivity: the host activity showing the web view.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;

public class CordovaActivity extends Activity implements CordovaInterface {
    public CordovaWebView appView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cordova itself builds the web view later, in init(), not here.
        appView = new CordovaWebView(this);
        setContentView(appView);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void sendJavascript(String statement) {
        appView.loadUrl("javascript:" + statement);
    }
}
