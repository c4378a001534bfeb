/*
 * Every onCreate parses the asset's view elements again into the shared static list, reads the
 * view index from the intent extra, and pushes it only when there is no saved state. Menu items
 * use list positions as ids. Choosing one shows a dialog, or starts the map or main activity with
 * that index. Back pops the stack and finishes the activity.
 */
package com.redfoundry.viz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the app engine, which no registry serves. It reads the views of the app's XML asset,
 * known by their position there, and shows each as its title and a TextView with its text; the
 * views shown are kept on a stack for the whole process. Pause, resume, restart, stop, destroy,
 * user-leave and activity results have no work in the stand-in.
 */
public class LoadView {
	static final String VIEW = "view";
	static final List<String[]> views = new ArrayList<String[]>(); // title, text, type
	static final Deque<Integer> stack = new ArrayDeque<Integer>();
	static Class<?> mainClass;
	static Class<?> mapClass;
	static String appCode;
	static boolean allowCaching = true;
	int current;

	public static boolean isEmpty() {
		return stack.isEmpty();
	}

	public static int viewStackDepth() {
		return stack.size();
	}

	public static void setAppCode(String code) {
		appCode = code;
	}

	public static void setAllowCaching(boolean allow) {
		allowCaching = allow;
	}

	public void onCreate(Activity activity, Class<?> main, Class<?> map, Bundle state, String file, String root) {
		mainClass = main;
		mapClass = map;
		views.clear();
		try (InputStream in = activity.getAssets().open(root + file)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && VIEW.equals(parser.getName())) {
					views.add(new String[] { parser.getAttributeValue(null, "title"),
							parser.getAttributeValue(null, "text"), parser.getAttributeValue(null, "type") });
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		current = activity.getIntent().getIntExtra(VIEW, 0);
		if (state == null) {
			stack.push(current);
		}
		show(activity);
	}

	void show(Activity activity) {
		activity.setTitle(views.get(current)[0]);
		TextView text = new TextView(activity);
		text.setText(views.get(current)[1]);
		activity.setContentView(text);
	}

	public static boolean createMenu(Menu menu) {
		for (int i = 0; i < views.size(); i++) {
			if (mapClass != null || !"map".equals(views.get(i)[2])) {
				menu.add(Menu.NONE, i, i, views.get(i)[0]);
			}
		}
		return true;
	}

	public static boolean onOptionsItemSelected(Activity activity, MenuItem item) {
		int id = item.getItemId();
		if (id < 0 || id >= views.size()) {
			return false;
		}
		String type = views.get(id)[2];
		if ("dialog".equals(type)) {
			activity.showDialog(id);
		} else {
			activity.startActivity(new Intent(activity, "map".equals(type) ? mapClass : mainClass).putExtra(VIEW, id));
		}
		return true;
	}

	public static Dialog onCreateDialog(Activity activity, int id) {
		if (id < 0 || id >= views.size()) {
			return null;
		}
		return new AlertDialog.Builder(activity).setTitle(views.get(id)[0]).setMessage(views.get(id)[1]).create();
	}

	public void onBackPressed(Activity activity) {
		stack.pop();
		activity.finish();
	}

	public void onSaveInstanceState(Activity activity, Bundle state) {
		state.putInt(VIEW, current);
	}

	public void onRestoreInstanceState(Activity activity, Bundle state) {
		current = state.getInt(VIEW);
		show(activity);
	}

	public void onConfigurationChanged(Activity activity, Configuration config) {
		show(activity);
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onUserLeaveHint(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
