/*
 * Starts the app's launcher activity as a home screen would and prints what it shows. The activity
 * class is found by resolving an ACTION_MAIN, CATEGORY_LAUNCHER intent limited to this package and
 * is built with that intent. The main looper is then idled so posted work can run. Finally it
 * prints the title, the text of every TextView under the content view, and the logs ShadowLog
 * captured. It asserts nothing.
 */
package com.dalronia.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: runs the launcher activity in Robolectric, the host, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		String name = context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
				.setup().get();
		// Twenty rounds of a 100 ms sleep and an idle, about two seconds in all, let other threads
		// post work and let the main looper run it.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("== " + name + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("log " + item.tag + ": " + item.msg);
		}
	}

	private void print(View view) {
		if (view instanceof TextView) {
			// INVISIBLE and GONE are both reported as hidden.
			String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
			System.out.println(view.getClass().getSimpleName() + shown + ": "
					+ ((TextView) view).getText().toString().replace('\n', ' '));
		} else if (view instanceof ViewGroup) {
			// Depth-first walk: only TextViews and their subclasses are printed, and other leaf
			// views are skipped.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
