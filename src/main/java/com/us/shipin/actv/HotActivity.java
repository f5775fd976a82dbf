/*
 * Reuses CollectActivity with the hot news list type and marks the footer's hot tab and its label
 * as selected.
 */
package com.us.shipin.actv;

import com.selnelia.cms.Constant;

public class HotActivity extends CollectActivity {

	@Override
	protected int listType() {
		return Constant.NEWS_LIST_TYPE_HOT;
	}

	@Override
	protected void selectTab() {
		footerHotImageView.setSelected(true);
		footerHotTextView.setSelected(true);
	}

}
