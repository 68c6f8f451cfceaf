// Stand-in for the platform's SMPBasePlugin: a Cordova plugin that hands out loggers.
package com.sap.mp.cordova.plugins.core;

import com.sap.smp.client.supportability.ClientLogger;

import org.apache.cordova.CordovaPlugin;

public class SMPBasePlugin extends CordovaPlugin {
    protected ClientLogger getLogger(String tag) {
        return new ClientLogger(tag);
    }
}
