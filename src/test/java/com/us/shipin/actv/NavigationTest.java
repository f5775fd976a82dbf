/*
 * Robolectric checks of navigation: which activity each footer tab, the search icon and the avatar
 * start, and which header title each screen shows. assertOpens clicks a view and compares the
 * class of the next started activity, where null means none was started.
 */
package com.us.shipin.actv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.us.shipin.actv.bean.UserBean;
import com.us.shipin.actv.sqlite.UserDBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NavigationTest extends WithServer {

	@Test
	public void launcherOpensTheIndexScreenWhoseTabsAndIconsOpenTheirScreens() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.us.shipin.actv");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals("首页", title(main));
		// Clicking the current screen's own tab must start nothing.
		assertOpens(main, R.id.footer_index_linearlayout, null);
		assertOpens(main, R.id.footer_hot_linearlayout, HotActivity.class);
		assertOpens(main, R.id.footer_bifen_linearlayout, BifenActivity.class);
		// With no stored user, the collect tab leads to the login screen; once a user is saved it
		// opens CollectActivity.
		assertOpens(main, R.id.footer_collect_linearlayout, UserLoginActivity.class);
		assertOpens(main, R.id.footer_user_linearlayout, UserActivity.class);
		assertOpens(main, R.id.header_search, SearchActivity.class);
		assertOpens(main, R.id.top_head, UserActivity.class);
		UserBean user = new UserBean();
		user.setToken("t1");
		// A saved row that holds only a token is enough to count as logged in.
		new UserDBManager(main).save(user);
		assertOpens(main, R.id.footer_collect_linearlayout, CollectActivity.class);

		assertOpens(Robolectric.setupActivity(SearchActivity.class), R.id.header_search, null);
		assertOpens(Robolectric.setupActivity(UserActivity.class), R.id.top_head, null);
	}

	@Test
	public void screensOpenWithTheirTitlesHeaderAndFooter() {
		Object[][] screens = { { HotActivity.class, "热门" }, { CollectActivity.class, "收藏" },
				{ UserActivity.class, "用户中心" }, { UserLoginActivity.class, "用户中心" },
				{ UserRegActivity.class, "用户中心" }, { UserChangePwdActivity.class, "用户中心" },
				{ UserProfileActivity.class, "用户中心" }, { SearchActivity.class, "" } };
		for (Object[] screen : screens) {
			Activity activity = Robolectric.setupActivity((Class<Activity>) screen[0]);
			assertEquals(screen[1], title(activity));
			assertNotNull(activity.findViewById(R.id.footer_user_linearlayout));
		}
		// CommentActivity uses a layout without the shared header.
		assertNull(Robolectric.setupActivity(CommentActivity.class).findViewById(R.id.header_title_tv));
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.header_title_tv)).getText().toString();
	}

	private static void assertOpens(Activity from, int id, Class<?> expected) {
		from.findViewById(id).performClick();
		// getNextStartedActivity consumes the intent it returns, so each assertOpens sees only the
		// start caused by its own click.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected == null ? null : expected.getName(),
				next == null ? null : next.getComponent().getClassName());
	}
}
