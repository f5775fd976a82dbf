/*
 * Login screen tests against CmsServer: a right password finishes the screen and stores the user,
 * a wrong one toasts the server's message, and an empty field sends no request.
 */
package com.us.shipin.actv;

import static org.junit.Assert.*;

import com.us.shipin.actv.sqlite.UserDBManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends WithServer {

	@Test
	public void goodLoginStoresTheUser() throws Exception {
		UserLoginActivity activity = login("zhangsan", "123456");
		assertTrue(activity.isFinishing());
		assertTrue(activity.is_login());
		assertEquals("zhangsan", new UserDBManager(activity).getOne().getUsername());
	}

	@Test
	public void wrongPasswordShowsTheMessageAndStoresNothing() throws Exception {
		UserLoginActivity activity = login("zhangsan", "654321");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(activity.is_login());
	}

	@Test
	public void emptyFieldSendsNothing() throws Exception {
		login("zhangsan", "");
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		// Gives any wrongly started request time to reach the server before its path log is
		// checked.
		Thread.sleep(200);
		assertFalse(server.paths.contains("/member/login"));
	}
}
