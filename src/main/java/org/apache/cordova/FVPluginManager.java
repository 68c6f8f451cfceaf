/*
 * Plugin manager that withholds any plugin whose service name SettingsExchange reports as
 * disabled, returning null for it instead of the plugin.
 */
package org.apache.cordova;

import com.sap.mp.settingsexchange.SettingsExchange;

import java.util.List;

public class FVPluginManager extends PluginManager {
    
    private String currentUrl = null;
   
    private boolean gotUrl = false;
    

    public FVPluginManager(CordovaWebView app, CordovaInterface ctx, List<PluginEntry> pluginEntries) {
        super(app, ctx, pluginEntries);
        
    }
    
    @Override
    public CordovaPlugin getPlugin(String service){
    	if(SettingsExchange.isFeatureEnabled(service)){
    		return super.getPlugin(service);
    	}
    	else {
    		// Relies on SettingsExchange.initialize having already set the static logger.
    		SettingsExchange.clientLogger.logError("Plugin "+service+ "  is disabled by feature vector");
    		return null;
    	}
    }
}
