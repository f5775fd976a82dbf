/*
 * Shows the shared header_footer layout and, only after BaseActivity's init, marks the footer's
 * user tab and its label as selected.
 */
package com.us.shipin.actv;

import android.os.Bundle;

public class UserActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.header_footer);
		init();
		footerUserImageView.setSelected(true);
		footerUserTextView.setSelected(true);
	}

}
