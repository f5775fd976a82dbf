/*
 * Reuses CollectActivity with the normal news list type and marks the footer's index tab and its
 * label as selected.
 */
package com.us.shipin.actv;

import com.selnelia.cms.Constant;

public class MainActivity extends CollectActivity {

	@Override
	protected int listType() {
		return Constant.NEWS_LIST_TYPE_NORMAL;
	}

	@Override
	protected void selectTab() {
		footerIndexImageView.setSelected(true);
		footerIndexTextView.setSelected(true);
	}

}
