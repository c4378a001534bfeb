/*
 * Declares only the abstract route check; the real class's map support is absent.
 */
package com.google.android.maps;

import android.app.Activity;

/**
 * Stand-in for the device's Google Maps library, which no registry serves: a plain activity that
 * shows no map.
 */
public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
