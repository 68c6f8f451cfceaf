/*
 * Drives the SettingsExchange plugin, fetched from a FVPluginManager built over a Robolectric
 * CordovaActivity. The module-list action must null the listed JavaScript names and report success
 * or failure, after which the manager refuses plugins the list names. setFioriURL must store a URL
 * whose parts the static getters return.
 */
package com.sap.mp.settingsexchange;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import java.util.Arrays;

import org.apache.cordova.*;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsExchangeTest {
    private CordovaActivity activity;
    private FVPluginManager manager;
    private CordovaPlugin plugin;
    /**
     * One reply serves every call in a test, and each success or error call overwrites its flag
     * and message, so assertions read only the latest outcome.
     */
    private CallbackContext reply = new CallbackContext();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CordovaActivity.class).setup().get();
        // Camera and Device are plain plugins; only whether getPlugin returns them is checked.
        manager = new FVPluginManager(activity.appView, activity, Arrays.asList(new PluginEntry("SettingsExchange",
                new SettingsExchange()), new PluginEntry("Camera", new CordovaPlugin()), new PluginEntry("Device", new CordovaPlugin())));
        plugin = manager.getPlugin("SettingsExchange");
    }

    private void invalidate(String moduleList) throws Exception {
        assertTrue(plugin.execute("invalidateModuleList", new JSONArray().put(moduleList), reply));
    }

    private static boolean logged(int level, String message) {
        // LogItem equality compares level, tag, message and throwable, so the message must match
        // character for character, spacing included.
        return ShadowLog.getLogsForTag("SMP_APP_UPDATE").contains(new ShadowLog.LogItem(level, "SMP_APP_UPDATE", message, null));
    }

    @Test
    public void invalidateModuleList() throws Exception {
        invalidate("{\"Camera\":[\"a,b\",\"c\"]}");
        // Each comma-separated name in the Camera list is expected to be set to null, with the
        // assignments in the order c, b, a.
        assertEquals("javascript:c=null;b=null;a=null;", shadowOf(activity.appView).getLastLoadedUrl());
        assertEquals("Feature vector enforcement completed", reply.message);
        // Truncated JSON must still make execute return true, but it must leave an error reply.
        invalidate("{\"Camera\":");
        assertFalse(reply.succeeded);
        assertEquals("Feature vector enforcment failed with exception", reply.message);
    }

    @Test
    public void getPluginRefusesThePluginsTheListNames() throws Exception {
        invalidate("{\"Camera\":[\"a\"]}");
        assertNull(manager.getPlugin("Camera"));
        assertTrue(logged(Log.ERROR, "Plugin Camera  is disabled by feature vector"));
        assertNotNull(manager.getPlugin("Device"));
    }

    @Test
    public void setFioriURL() throws Exception {
        String url = "https://fiori.example:8443/x";
        assertTrue(plugin.execute("setFioriURL", new JSONArray().put(url), reply));
        assertTrue(reply.succeeded);
        plugin.execute("setFioriURL", new JSONArray(), reply);
        assertFalse(reply.succeeded);
        assertTrue(logged(Log.DEBUG, "Invalid paramenter in seFioriURL"));
        // The failed call with no argument must leave the URL from the first call in place.
        assertEquals(url, SettingsExchange.getFioriURL());
        assertEquals("https", SettingsExchange.getFiroriURLScheme());
        assertEquals("fiori.example", SettingsExchange.getFioriURLHost());
        assertEquals(8443, SettingsExchange.getFioriURLPort());
        // An action the plugin does not know must make execute return false.
        assertFalse(plugin.execute("unknown", new JSONArray(), reply));
    }
}
