/*
 * Drives the SysInfo screens through Robolectric as a user would, then checks each screen's title
 * and text and how deep the engine's process-wide view stack is. A test launches the first
 * activity fully, picks options menu items by title, and builds each follow-on screen from the
 * intent the previous activity recorded as started, because Robolectric records that intent rather
 * than launching it. Back presses, rotation, recreation and results are sent to these hand-built
 * activities. Each test presses back on every activity it built, so the shared stack is empty when
 * the next test starts.
 */
package com.zendelix.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.redfoundry.viz.LoadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app as a user reaches it: launch, menu, back, rotate, results. The engine's view stack lives
 * for the process, so each test ends with its activities backed out.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineSysInfoTest {

	static EngineSysInfo launch() {
		// setup takes the activity through create, start, resume and visible, so the activity's
		// onCreate has run before this returns.
		return Robolectric.buildActivity(EngineSysInfo.class).setup().get();
	}

	/** Chooses the options menu item with this title, as the user would. */
	static boolean choose(Activity activity, String title) {
		// A new RoboMenu is filled by the activity's own onCreateOptionsMenu on every call, so the
		// items match the views loaded at that moment. The first item whose title matches exactly
		// is selected, and the handler's return value is passed back.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				return activity.onOptionsItemSelected(item);
			}
		}
		// Failing here keeps a missing item apart from a handler that returned false.
		throw new AssertionError("no menu item " + title);
	}

	static void assertShows(Activity activity, String title, String text) {
		assertEquals(title, activity.getTitle().toString());
		// The cast expects the whole content view to be a single TextView, which the engine sets;
		// any other view throws ClassCastException.
		assertEquals(text, ((TextView) shadowOf(activity).getContentView()).getText().toString());
	}

	@Test
	public void launchShowsTheFirstView() {
		EngineSysInfo activity = launch();
		assertShows(activity, "System", "Device and Android system information");
		// One launch pushes exactly one entry; an entry left over from an earlier test would make
		// this 2.
		assertEquals(1, LoadView.viewStackDepth());
		// Popping this entry leaves the stack empty for the next test.
		activity.onBackPressed();
	}

	@Test
	public void menuOpensMapPlainAndDialogViews() {
		EngineSysInfo first = launch();
		assertTrue(choose(first, "Map"));
		Intent intent = shadowOf(first).getNextStartedActivity();
		assertEquals(MapSysInfo.class.getName(), intent.getComponent().getClassName());
		// The map screen is built from the recorded intent, which carries the chosen view's index.
		MapSysInfo map = Robolectric.buildActivity(MapSysInfo.class, intent).setup().get();
		assertShows(map, "Map", "Where this device is");
		map.onBackPressed();

		assertTrue(choose(first, "System"));
		// Choosing System starts another EngineSysInfo rather than reusing this one.
		assertEquals(EngineSysInfo.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		assertTrue(choose(first, "About"));
		// About opens a dialog instead of an activity, so the check reads the latest AlertDialog's
		// message.
		assertEquals("SysInfo shows this device's system information",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		first.onBackPressed();
	}

	@Test
	public void backReturnsToTheViewBelowThenClosesTheApp() {
		EngineSysInfo first = launch();
		choose(first, "System");
		EngineSysInfo second = Robolectric.buildActivity(EngineSysInfo.class, shadowOf(first).getNextStartedActivity()).setup().get();
		// Each screen built adds one entry: 1 from the launch plus 1 from the second screen.
		assertEquals(2, LoadView.viewStackDepth());
		second.onBackPressed();
		assertTrue(second.isFinishing());
		// Back on the upper screen finishes it and pops one entry, so the depth goes from 2 to 1.
		assertEquals(1, LoadView.viewStackDepth());
		first.onBackPressed();
		assertTrue(first.isFinishing());
		assertTrue(LoadView.isEmpty());
	}

	@Test
	public void rotationAndRecreateKeepTheView() {
		EngineSysInfo first = launch();
		choose(first, "Map");
		ActivityController<MapSysInfo> map = Robolectric.buildActivity(MapSysInfo.class, shadowOf(first).getNextStartedActivity()).setup();
		// Copying the current configuration means only the orientation differs.
		Configuration landscape = new Configuration(map.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		map.configurationChange(landscape);
		assertShows(map.get(), "Map", "Where this device is");
		// recreate gives the new instance saved state, so its onCreate does not push again and the
		// depth stays at 2.
		map.recreate();
		assertShows(map.get(), "Map", "Where this device is");
		assertEquals(2, LoadView.viewStackDepth());
		map.get().onBackPressed();
		first.onBackPressed();
	}

	@Test
	public void mapScreenHandsResultsAndDestroyToTheEngine() {
		EngineSysInfo first = launch();
		choose(first, "Map");
		ActivityController<MapSysInfo> map = Robolectric.buildActivity(MapSysInfo.class, shadowOf(first).getNextStartedActivity()).setup();
		final List<String> calls = new ArrayList<String>();
		// The LoadView is swapped after setup, so only later calls are recorded; the test expects
		// MapSysInfo to forward results and destroy to this field.
		map.get().mLoadView = new LoadView() {
			@Override
			public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
				calls.add("result " + requestCode);
			}

			@Override
			public void onDestroy(Activity activity) {
				calls.add("destroy");
			}
		};
		Intent pick = new Intent(Intent.ACTION_PICK);
		map.get().startActivityForResult(pick, 7);
		// receiveResult finds the pending request by its intent, so request code 7 reaches
		// onActivityResult.
		shadowOf(map.get()).receiveResult(pick, Activity.RESULT_OK, new Intent());
		// The replacement does not override onBackPressed, so the base version still pops the
		// stack and finishes the activity.
		map.get().onBackPressed();
		map.pause().stop().destroy();
		// Order matters: the result must be recorded before destroy, which only the destroy step
		// delivers.
		assertEquals(Arrays.asList("result 7", "destroy"), calls);
		first.onBackPressed();
	}
}
