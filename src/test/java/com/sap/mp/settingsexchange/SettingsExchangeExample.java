// The start: the Cordova host's part.
package com.sap.mp.settingsexchange;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsExchangeExample {
    @Test
    public void run() throws Exception {
        // Echoes Android log output, such as the plugin's SMP_APP_UPDATE messages, to standard
        // output.
        ShadowLog.stream = System.out;
        CordovaActivity activity = Robolectric.buildActivity(CordovaActivity.class).setup().get();
        // The plugins system property must be set to a comma-separated list such as Camera,Device;
        // without it getProperty gives null and split throws.
        String[] names = System.getProperty("plugins").split(",");
        List<PluginEntry> entries = new ArrayList<>();
        entries.add(new PluginEntry("SettingsExchange", new SettingsExchange()));
        for (String name : names) {
            // Each named service gets a bare CordovaPlugin, so the printout below shows only
            // whether the manager hands it out.
            entries.add(new PluginEntry(name, new CordovaPlugin()));
        }
        FVPluginManager manager = new FVPluginManager(activity.appView, activity, entries);
        CordovaPlugin plugin = manager.getPlugin("SettingsExchange");
        CallbackContext reply = new CallbackContext();
        // The modules property is the single argument: a JSON object mapping service names to
        // lists of names, such as {"Camera":["a"]}.
        plugin.execute("invalidateModuleList", new JSONArray().put(System.getProperty("modules")), reply);
        System.out.println((reply.succeeded ? "success: " : "error: ") + reply.message);
        System.out.println(shadowOf(activity.appView).getLastLoadedUrl());
        for (String name : names) {
            System.out.println(name + (manager.getPlugin(name) == null ? " refused" : " given"));
        }
        plugin.execute("setFioriURL", new JSONArray().put(System.getProperty("url")), reply);
        // The getters are static and report the URL that the last successful setFioriURL call
        // stored, split into scheme, host and port.
        System.out.println(SettingsExchange.getFioriURL() + " " + SettingsExchange.getFiroriURLScheme() + " "
                + SettingsExchange.getFioriURLHost() + " " + SettingsExchange.getFioriURLPort());
    }
}
