/*
 * Login screen: the two fields are posted to Constant.URL_LOGIN on a background thread, and
 * loginDone handles the JSON answer back on the UI thread. A token in the answer is saved through
 * UserDBManager, replacing any stored user, and the screen finishes; otherwise the server's error
 * text or a generic failure message is toasted.
 */
package com.us.shipin.actv;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnelia.cms.Constant;
import com.selnelia.utils.HttpUtils;
import com.us.shipin.actv.bean.UserBean;
import com.us.shipin.actv.sqlite.UserDBManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseActivity {

	private EditText usernameEditText;
	private EditText passwordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		init();
		usernameEditText = findViewById(R.id.login_username_edittext);
		passwordEditText = findViewById(R.id.login_password_edittext);
	}

	/** The login button: a returned token stores the user and closes this screen. */
	public void login(View v) {
		final Map<String, String> paras = new HashMap<String, String>();
		paras.put("username", usernameEditText.getText().toString());
		paras.put("password", passwordEditText.getText().toString());
		// Either field being empty stops here with a toast, before any request is sent.
		if (paras.containsValue("")) {
			Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Android forbids network calls on the main thread, so the post runs on a new thread and
		// hands the body to runOnUiThread, where toasts and finish() are allowed.
		new Thread(new Runnable() {

			@Override
			public void run() {
				final String html = HttpUtils.post(Constant.URL_LOGIN, paras);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						loginDone(html);
					}
				});
			}
		}).start();
	}

	private void loginDone(String html) {
		try {
			// A null body from a failed request, text that is not JSON, or a reply lacking
			// username or error all throw and end in the generic failure toast.
			JSONObject jo = new JSONObject(html);
			if (jo.has("token")) {
				UserBean bean = new UserBean();
				bean.setUsername(jo.getString("username"));
				bean.setToken(jo.getString("token"));
				new UserDBManager(this).save(bean);
				finish();
			} else {
				Toast.makeText(this, jo.getString("error"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.login_fail, Toast.LENGTH_SHORT).show();
		}
	}

}
