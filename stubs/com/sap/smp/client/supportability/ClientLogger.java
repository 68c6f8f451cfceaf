// Stand-in for the platform's ClientLogger: writes to the Android log under its tag.
package com.sap.smp.client.supportability;

import android.util.Log;

public class ClientLogger {
    private final String tag;

    public ClientLogger(String tag) {
        this.tag = tag;
    }

    public void logError(String message) {
        Log.e(tag, message);
    }

    public void logDebug(String message) {
        Log.d(tag, message);
    }
}
