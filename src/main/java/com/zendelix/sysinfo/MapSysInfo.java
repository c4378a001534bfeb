/*
 * A Google Maps counterpart of EngineSysInfo: it extends MapActivity, hosts its own LoadView and
 * passes the same set of callbacks on to it. Its creation differs in three ways. A static flag,
 * not LoadView.isEmpty, gates the app code and the cache clear. The LoadView is built only after
 * that step. It names itself as the map activity without probing for the library.
 */
package com.zendelix.sysinfo;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.maps.MapActivity;
import com.redfoundry.viz.LoadView;
import com.redfoundry.viz.cache.TextCache;
import com.redfoundry.viz.interfaces.RFActivityInterface;

public class MapSysInfo extends MapActivity implements RFActivityInterface{
	/**
	 * Static, so every MapSysInfo instance in the process shares it; it turns false only inside
	 * the fClearCache branch, so while fClearCache is false, setAppCode runs on each creation.
	 */
	static boolean first = true;
	public LoadView mLoadView;
	public final String APP_XML_FILE = "RFAppConfig.xml";
	String APP_XML_ROOT = "";
	String APP_CODE = "XXXX-XXXXX";
	public boolean fClearCache = false;
	public final String TAG = "MapSysInfo";
	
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
	     
        if (first)
	       {
	    	   if (fClearCache) {
		    	   int CACHE_REMOVE = 5 * 1024 * 1024; // 5MB
			       TextCache textCache = new TextCache(this);
			       textCache.clearCache(this, 0, 0, CACHE_REMOVE);
			       // After one clear, later instances skip both the clear and setAppCode.
			       first = false;
			       LoadView.setAllowCaching(false);
	    	   }

	          LoadView.setAppCode(APP_CODE);
	       }

	      // mLoadView stays null until this line, after the static setup above, so the callbacks
	      // that pass through to it depend on onCreate having run.
	      mLoadView = new LoadView(); 
	      // MapSysInfo names itself as the map activity directly, because this class only loads at
	      // all when MapActivity is available.
	      mLoadView.onCreate(this, EngineSysInfo.class, MapSysInfo.class, savedInstanceState, APP_XML_FILE, APP_XML_ROOT);
    }
	  
	/**
	 * MapActivity subclasses must report whether a route is being shown, and this one always
	 * answers no.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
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
	    // Unlike EngineSysInfo, resuming here never clears the cache and only passes the call on.
	    super.onResume();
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
