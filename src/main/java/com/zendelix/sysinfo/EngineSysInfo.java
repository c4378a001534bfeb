/*
 * An Android activity that hosts a LoadView and passes its lifecycle, back, menu, dialog, result
 * and configuration callbacks on to it, with itself as the context. On creation it builds the
 * LoadView and sets the app code while LoadView reports itself empty. It then probes the system
 * Maps library to decide whether MapSysInfo can serve as the map activity, and passes both
 * activity classes, the saved state and the config file name to LoadView.onCreate. An optional
 * cache clear, switched by fClearCache, runs in onCreate and again in onResume.
 */
package com.zendelix.sysinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.redfoundry.viz.LoadView;
import com.redfoundry.viz.cache.TextCache;
import com.redfoundry.viz.interfaces.RFActivityInterface;

import dalvik.system.DexClassLoader;

public class EngineSysInfo extends Activity implements RFActivityInterface {
	public LoadView mLoadView;
	public final String APP_XML_FILE = "RFAppConfig.xml";
	String APP_XML_ROOT = "";
	String APP_CODE = "XXXX-XXXXX";
	/**
	 * When true, onCreate and onResume pass 5 * 1024 * 1024 = 5,242,880 to TextCache.clearCache
	 * and switch LoadView caching off.
	 */
	public boolean fClearCache = false;
	public final String TAG = "EngineSysInfo";
	
	@Override
	public LoadView getLoadView() {
        return mLoadView;
	}
	
	@Override
	public void onBackPressed() {
		mLoadView.onBackPressed(this);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {  
        mLoadView.onRestoreInstanceState(this, state);
    }
	
	@Override  
	public void onUserLeaveHint()  
	{
		mLoadView.onUserLeaveHint(this);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		// A new LoadView is made on each creation, and every later callback dereferences this
		// field, so none of them can run before onCreate assigns it.
		mLoadView = new LoadView(); 
	    
		// isEmpty is static on LoadView, and MapSysInfo uses the same static methods, so this
		// setup depends on state the two activities share rather than on this instance.
		if (LoadView.isEmpty()) {
			if (fClearCache) {
				int CACHE_REMOVE = 5 * 1024 * 1024; // 5MB
		        TextCache textCache = new TextCache(this);
		        textCache.clearCache(this, 0, 0, CACHE_REMOVE);
		        // Only false is ever passed to this static setter here, so once a clear happens,
		        // caching stays off for the rest of the process.
		        LoadView.setAllowCaching(false);
			}
			
			LoadView.setAppCode(APP_CODE);
		}
		
		// Only offer the map activity when the Google Maps library is present on the device
		Class mapClass = null;
		ClassLoader parent = this.getClassLoader();
		// The app's private files directory receives the optimized dex output that DexClassLoader
		// writes for the jar.
		String optimizedDirectory = this.getFilesDir().getAbsolutePath();
		// No native library path is given, and the activity's own loader is the parent, so it is
		// asked first for each class.
		DexClassLoader loader = new DexClassLoader("/system/framework/com.google.android.maps.jar",optimizedDirectory,null,parent);
    	// If the class is not found, mapClass stays null and LoadView is given no map activity.
    	try {
    		Class mapsLibraryClass = loader.loadClass("com.google.android.maps.MapActivity");
			if(mapsLibraryClass != null) {
				mapClass = MapSysInfo.class;
			}
		} catch (ClassNotFoundException e) {
		}

	    // mapClass may be null here; MapSysInfo.onCreate passes the same EngineSysInfo class as
	    // its first activity class.
	    mLoadView.onCreate(this, EngineSysInfo.class, mapClass, savedInstanceState, APP_XML_FILE, APP_XML_ROOT);
	}
	  
	@Override
	protected void onPause() {
	    super.onPause(); // Always call the superclass method first
	    mLoadView.onPause(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	  mLoadView.onSaveInstanceState(this, outState);
	}
	  	 
	@Override  
	protected void onResume() {  
	    super.onResume();
	    // The cache is cleared again only when LoadView's view stack is 0 or 1 deep; at depth 2 or
	    // more it is left alone.
	    if (LoadView.viewStackDepth() <= 1) {
	    	if (fClearCache) {
	    		int CACHE_REMOVE = 5 * 1024 * 1024; // 5MB
		        TextCache textCache = new TextCache(this);
		        textCache.clearCache(this, 0, 0, CACHE_REMOVE);
		        LoadView.setAllowCaching(false);
	    	}
	    }
	    mLoadView.onResume(this);
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		mLoadView.onRestart(this);
	}
	  
	@Override
	public void onStop() {
		super.onStop();
		mLoadView.onStop(this);
	}
	  
	@Override
	public void onDestroy() {
		super.onDestroy();
		mLoadView.onDestroy(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mLoadView.onActivityResult(this, requestCode, resultCode, data);
	}    
	  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Building the menu and handling its items go through LoadView's static methods, not
	    // through the mLoadView instance.
	    return LoadView.createMenu(menu);
	}
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return LoadView.onOptionsItemSelected(this, item);
	}
	
	@Override  
	public Dialog onCreateDialog(int id) {
		return LoadView.onCreateDialog(this, id);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    mLoadView.onConfigurationChanged(this, newConfig);
	}

}
