/*
 * Sets the shared header_footer layout as its content and then calls BaseActivity's init.
 */
package com.us.shipin.actv;

import android.os.Bundle;

public class UserChangePwdActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.header_footer);
		init();
	}

}
