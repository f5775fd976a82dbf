/*
 * Shared base of the Robolectric tests. startServer and stopServer bracket every test, and waitFor
 * and login are the helpers the tests build on.
 */
package com.us.shipin.actv;

import android.widget.EditText;

import cms.CmsServer;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Each test runs against a new stand-in on stubs/cms.txt, reached as the JVM's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {

	protected CmsServer server;

	@Before
	public void startServer() throws Exception {
		server = new CmsServer("stubs/cms.txt");
		// Plain http requests from HttpURLConnection then go to this local port instead of their
		// hosts, and the server answers them by request path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs up to 500 rounds of 20 ms each, about 10 s in all; each round idles the main looper
		// so that Runnables posted from background threads run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		Assert.assertTrue(condition.getAsBoolean());
	}

	protected static UserLoginActivity login(String username, String password) throws Exception {
		UserLoginActivity activity = Robolectric.setupActivity(UserLoginActivity.class);
		((EditText) activity.findViewById(R.id.login_username_edittext)).setText(username);
		((EditText) activity.findViewById(R.id.login_password_edittext)).setText(password);
		activity.findViewById(R.id.login_btn).performClick();
		// Returns once the screen finishes on success or any toast appears, whether from the
		// empty-field check or a failed login.
		waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
		return activity;
	}
}
