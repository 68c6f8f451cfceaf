// Stand-in for Cordova's PluginManager: initializes each plugin once and gives it by its service name.
package org.apache.cordova;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();

    public PluginManager(CordovaWebView app, CordovaInterface ctx, List<PluginEntry> pluginEntries) {
        for (PluginEntry entry : pluginEntries) {
            entry.plugin.initialize(ctx, app);
            plugins.put(entry.service, entry.plugin);
        }
    }

    public CordovaPlugin getPlugin(String service) {
        return plugins.get(service);
    }
}
