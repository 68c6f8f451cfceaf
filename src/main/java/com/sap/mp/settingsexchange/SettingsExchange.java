/*
 * Receives commands from the JavaScript side that record a Fiori URL and a list of features to
 * disable, and keeps both in static fields that other classes read. The setFioriURL action parses
 * the URL once and caches its scheme, host and port for the static getters. The
 * invalidateModuleList action stores the parsed feature list, which isFeatureEnabled then checks,
 * and runs script that sets each listed JavaScript name to null. All instances share the static
 * state, and initialize must run before clientLogger and getActivity return non-null values.
 */
package com.sap.mp.settingsexchange;

import android.net.Uri;

import com.sap.mp.cordova.plugins.core.SMPBasePlugin;
import com.sap.smp.client.supportability.ClientLogger;

import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.FVPluginManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsExchange extends SMPBasePlugin {
	private static FVPluginManager pluginManagerInstance = null;

	private static boolean isInitialized = false;

	private static JSONObject moduleList= null;
	
	// The Logger tag string
    static String LOGGER_TAG = "SMP_APP_UPDATE";
    
	// Client Logger reference
    public static ClientLogger clientLogger = null;
    
    private static String m_FioriURL = null;
    
    private static String m_fioriURLScheme = null;
    
    private static String m_fioriURLHost = null;
    
    /**
     * Set from Uri.getPort, so it holds -1 when the URL has no explicit port.
     */
    private static int m_fioriURLPort;
    
    
    private static CordovaActivity cordovaActivity = null;

	@Override
	/**
	 * override initialize method of superclass 
	 */
	public void initialize(final CordovaInterface cordova, final CordovaWebView webView)
	{
		super.initialize(cordova, webView);
		// store the client logger reference
	    clientLogger = super.getLogger(LOGGER_TAG);
		// Cached statically so that getActivity can serve callers that hold no plugin instance.
		cordovaActivity = (CordovaActivity)cordova.getActivity();
	}
	
	/**
	 * The command handler for SettingsExchange plugin 
	 */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Action names match without regard to case, and any other action falls through to the
        // superclass handler.
        if (action.equalsIgnoreCase("invalidateModuleList")) {
            invalidateModuleList(args, callbackContext);
            return true;
        }else if(action.equalsIgnoreCase("setFioriURL")){
        	setFioriURL(args,callbackContext);
        	return true;
        }
        return super.execute(action, args, callbackContext);
    }

    //set the fioriURL passed by the js side
    public void setFioriURL(JSONArray args, CallbackContext callbackContext){
    	 initializePluginManager();
    	 try {
             // if successful, set the url
             final String url = args.getString(0);
             m_FioriURL = url;
             Uri fioriUri = Uri.parse(m_FioriURL);
             
             m_fioriURLScheme = fioriUri.getScheme();
             m_fioriURLHost = fioriUri.getHost();
             m_fioriURLPort = fioriUri.getPort();
             callbackContext.success(url);
             
         } catch (JSONException e) {
             // On a missing or non-string first argument, the URL and its parts keep their
             // previous values.
             clientLogger.logDebug("Invalid paramenter in seFioriURL");
             callbackContext.error("Invalid parameter in setFioriURL");
         }
    }
    
    public static String getFioriURL(){
    	return m_FioriURL;
    }
    
    //URI scheme of fiori URL.
    public static String getFiroriURLScheme(){
    	return m_fioriURLScheme;
    }
    
    //URI host of fiori URL.
    public static String getFioriURLHost(){
    	return m_fioriURLHost;
    }
    
    //URI port of fiori URL.
    public static int getFioriURLPort(){
    	return m_fioriURLPort;
    }
    
    //Get the cordovaActivity
    public static CordovaActivity getActivity(){
    	return cordovaActivity;
    }
    
    /**
     *  This API checks the feature is enabled or not
     */
	public static boolean isFeatureEnabled(String featureName) {
		// A name counts as disabled only when it is a key of the stored list. When no list is
		// stored, or the lookup throws because the key is absent, the name counts as enabled.
		try {
			if (moduleList == null)
				return true;
			if (moduleList.get(featureName) == null)
				return true;
		} catch (JSONException e) {
			return true;
		}
		return false;
	}

	/*
	 * Currently does nothing.
	 */
	public void initializePluginManager() {

	}

    public void invalidateModuleList(JSONArray args, CallbackContext callbackContext) {
           initializePluginManager();
           try {
        	   	String jsonString = args.getString(0);
        	   	// If parsing throws, the previous list stays in force. Once the new list is
        	   	// assigned, a later failure in the loop leaves it stored even though some names
        	   	// were never nulled.
        	   	moduleList = new JSONObject(jsonString);
        	   	
        	   	if(moduleList != null){
        	   		
        	   		Iterator iterator = moduleList.keys();
        	   		
        	   		//Iterate each pair, whose key is the plugin name and the value is the Array of functions of plugins
        	   		while(iterator.hasNext()){
        	   			
        	   			String key = (String)iterator.next();
    	   				JSONArray obj = moduleList.getJSONArray(key);
    	   				int len = obj.length();
    	   				String undefineString = "";
    	   				
    	   				/*Iterate each string in the array; each may hold
    	   				 *several comma-separated names */
    	   				for(int k=0;k<len;k++) {  	   					
							String name = (String) obj.get(k);   						
    	   					String[] nameList = name.split(",");
    	   					int namelen = nameList.length;
    	   					for(int j=0;j<namelen;j++){
    	   						// Each name is prepended, so the script lists names in reverse
    	   						// order: the entry "a,b" yields "b=null;a=null;".
    	   						undefineString = nameList[j] + "=null;" + undefineString;
    	   					}
    	   				}
    	   				CordovaActivity activity = ( CordovaActivity) this.cordova.getActivity();
                        // One script is sent per key and covers every name in that key's array. An
                        // empty array sends an empty string.
                        activity.sendJavascript(undefineString);
                    }
        	   	}
                   
                        
                callbackContext.success("Feature vector enforcement completed");
            } catch (JSONException e) {
                callbackContext.error("Feature vector enforcment failed with exception");
            } 
   }
    
}
