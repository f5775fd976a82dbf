/*
 * Robolectric tests of BifenActivity against the local CmsServer. The football WebView must
 * receive the match data rendered as escaped HTML, and refresh must show the no-score message once
 * the server is gone. The switch button must swap the two WebViews and its own label.
 */
package com.us.shipin.actv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.selnelia.cms.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

public class BifenTest extends WithServer {

	@Test
	public void matchesRenderEncodedAndRefreshReloads() throws Exception {
		ActivityController<BifenActivity> screen = Robolectric.buildActivity(BifenActivity.class).setup();
		BifenActivity activity = screen.get();
		ShadowWebView zuqiu = shadowOf((WebView) activity.findViewById(R.id.bifen_webview_zuqiu));
		waitFor(() -> zuqiu.getLastLoadDataWithBaseURL() != null);
		String page = zuqiu.getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("北京国安"));
		// A team name containing &, < and > must appear with those characters escaped as entities.
		assertTrue(page.contains("A&amp;B &lt;United&gt;"));
		// Baseline count of polling threads, compared after refresh and again after destroy.
		long pollers = pollers();

		server.stop();
		activity.findViewById(R.id.refresh_btn).performClick();
		waitFor(() -> zuqiu.getLastLoadDataWithBaseURL().data.contains("暂无比分数据"));
		// Refresh must not leave an extra poller running, and destroying the screen must end one.
		waitFor(() -> pollers() == pollers);
		screen.destroy();
		waitFor(() -> pollers() == pollers - 1);
	}

	private static long pollers() {
		// Counts live threads with a stack frame in a class named BifenActivity$…, meaning nested
		// or anonymous classes of the activity.
		return Thread.getAllStackTraces().values().stream()
				.filter(stack -> Arrays.toString(stack).contains("BifenActivity$")).count();
	}

	@Test
	public void switchButtonShowsBasketballThenFootball() {
		BifenActivity activity = Robolectric.setupActivity(BifenActivity.class);
		Button change = activity.findViewById(R.id.change_type_btn);
		WebView lanqiu = activity.findViewById(R.id.bifen_webview_lanqiu);
		change.performClick();
		assertEquals(View.VISIBLE, lanqiu.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.bifen_webview_zuqiu).getVisibility());
		assertEquals(Constant.HOST_BIFEN_LANQIU, shadowOf(lanqiu).getLastLoadedUrl());
		// The basketball page must load with the default cache mode.
		assertEquals(WebSettings.LOAD_DEFAULT, lanqiu.getSettings().getCacheMode());
		assertEquals("足球", change.getText().toString());
		change.performClick();
		assertEquals(View.GONE, lanqiu.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bifen_webview_zuqiu).getVisibility());
		assertEquals("篮球", change.getText().toString());
	}
}
