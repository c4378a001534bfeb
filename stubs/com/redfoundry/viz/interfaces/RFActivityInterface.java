/*
 * Lets an activity hand out its LoadView.
 */
package com.redfoundry.viz.interfaces;

import com.redfoundry.viz.LoadView;

/**
 * Stand-in for the app engine's activity interface, which no registry serves.
 */
public interface RFActivityInterface {
	LoadView getLoadView();
}
