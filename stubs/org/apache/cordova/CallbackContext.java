// Stand-in for Cordova's CallbackContext: keeps the reply that goes back to the JavaScript caller.
package org.apache.cordova;

public class CallbackContext {
    public boolean succeeded;
    public String message;

    public void success(String message) {
        succeeded = true;
        this.message = message;
    }

    public void error(String message) {
        succeeded = false;
        this.message = message;
    }
}
