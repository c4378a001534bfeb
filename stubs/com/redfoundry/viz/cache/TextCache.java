/*
 * The constructor and clearCache ignore every argument.
 */
package com.redfoundry.viz.cache;

import android.content.Context;

/**
 * Stand-in for the app engine's text cache, which no registry serves. The stand-in engine caches
 * nothing, so clearing has nothing to remove.
 */
public class TextCache {
	public TextCache(Context context) {
	}

	public void clearCache(Context context, int a, int b, int bytes) {
	}
}
