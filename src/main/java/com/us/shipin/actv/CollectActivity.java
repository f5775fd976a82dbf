/*
 * Favorites screen that reuses the shared news list: it calls init() for the header and footer,
 * highlights its own tab, and gives a NewsListView an adapter, the list type, a no-data view and a
 * loading bar before asking it to load data. The listType() and selectTab() hooks are what vary
 * the list and the highlighted tab.
 */
package com.us.shipin.actv;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnelia.cms.Constant;
import com.us.shipin.actv.adapter.NewsListViewAdapter;
import com.us.shipin.actv.bean.NewsBean;
import com.us.shipin.actv.view.NewsListView;

import java.util.List;

public class CollectActivity extends BaseActivity {

	private TextView nodataTextView;
	private NewsListView listView;
	private ProgressBar loadingBar;
	private NewsListViewAdapter adapter;
	private List<NewsBean> beans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_news);
		initView();
		initData();
	}

	private void initData() {
		adapter = new NewsListViewAdapter(CollectActivity.this, beans);
		listView.setAdapter(adapter);
		// The type, no-data view and loading bar are all set before getDatas on the last line.
		listView.setType(listType());
		listView.setNodataTextView(nodataTextView);
		listView.setLoadingBar(loadingBar);
		listView.getDatas();
	}

	private void initView() {
		init();
		listView = findViewById(R.id.newsListView);
		// Called after init(), because the footer fields it selects are only filled there.
		selectTab();
		nodataTextView = findViewById(R.id.news_nodata_textview);
		loadingBar = findViewById(R.id.news_loading_progressbar);

	}

	/** MainActivity and HotActivity show their lists here too, with their own type and tab. */
	protected int listType() {
		return Constant.NEWS_LIST_TYPE_COLLECT;
	}

	/**
	 * Overridable so a subclass can highlight its own footer tab instead of favorites.
	 */
	protected void selectTab() {
		footerCollectImageView.setSelected(true);
		footerCollectTextView.setSelected(true);
	}

}
