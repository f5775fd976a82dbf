/*
 * A runnable test used as a text preview. It builds the chosen activity from its intent under
 * Robolectric and waits for background loads. It then walks the view tree and prints visible web
 * content, list rows and texts.
 */
package com.us.shipin.actv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Opens the launcher, or -Dscreen=, and prints what it shows once its loads are done. */
public class Start extends WithServer {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.us.shipin.actv");
		String screen = System.getProperty("screen", "");
		if (!screen.isEmpty()) {
			// The property is a simple class name within com.us.shipin.actv, for example
			// -Dscreen=HotActivity.
			intent.setClassName("com.us.shipin.actv", "com.us.shipin.actv." + screen);
		}
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// A fixed one-second pause lets network threads finish; idling the main looper then runs
		// the UI updates they posted.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		System.out.println("== " + type.getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Invisible or gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		} else if (view instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) view);
			// Prints the HTML passed to loadDataWithBaseURL when there is any, otherwise the last
			// loaded URL.
			System.out.println("web: " + (web.getLastLoadDataWithBaseURL() == null
					? web.getLastLoadedUrl() : web.getLastLoadDataWithBaseURL().data));
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("row: " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
			}
		} else if (view instanceof TextView) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
