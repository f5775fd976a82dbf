/*
 * A ListView that fetches its own news: setType picks the source, and getDatas downloads and
 * parses a JSON array on a background thread. It then posts back to the UI thread to fill the
 * NewsListViewAdapter and switch the loading bar and no-data text. The adapter and both views must
 * be set before getDatas, which uses them without checks.
 */
package com.us.shipin.actv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnelia.cms.Constant;
import com.selnelia.utils.HttpUtils;
import com.us.shipin.actv.adapter.NewsListViewAdapter;
import com.us.shipin.actv.bean.NewsBean;
import com.us.shipin.actv.bean.UserBean;
import com.us.shipin.actv.sqlite.UserDBManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListView extends ListView {

	private int type;
	private TextView nodataTextView;
	private ProgressBar loadingBar;

	public NewsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setNodataTextView(TextView nodataTextView) {
		this.nodataTextView = nodataTextView;
	}

	public void setLoadingBar(ProgressBar loadingBar) {
		this.loadingBar = loadingBar;
	}

	/** Loads on a background thread; the no-data view shows when the list is empty or unreadable. */
	public void getDatas() {
		loadingBar.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Items parsed before a failure are kept: an error midway stops the loop and the
				// earlier items are shown, while a null body fails at once and leaves the list
				// empty.
				final List<NewsBean> beans = new ArrayList<NewsBean>();
				try {
					JSONArray arr = new JSONArray(load());
					for (int i = 0; i < arr.length(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						NewsBean bean = new NewsBean();
						bean.setId(jo.getString("id"));
						bean.setTitle(jo.getString("title"));
						beans.add(bean);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// View.post runs this block on the UI thread, where views may be changed.
				post(new Runnable() {

					@Override
					public void run() {
						loadingBar.setVisibility(View.GONE);
						((NewsListViewAdapter) getAdapter()).setBeans(beans);
						nodataTextView.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
					}
				});
			}
		}).start();
	}

	private String load() {
		// The collect list posts the stored token, or an empty one when no user is saved; the hot
		// type and every other type use plain GETs.
		if (type == Constant.NEWS_LIST_TYPE_COLLECT) {
			UserBean user = new UserDBManager(getContext()).getOne();
			Map<String, String> paras = new HashMap<String, String>();
			paras.put("token", user == null ? "" : user.getToken());
			return HttpUtils.post(Constant.URL_FAVORITE, paras);
		} else if (type == Constant.NEWS_LIST_TYPE_HOT) {
			return HttpUtils.get(Constant.URL_LIST_HOT);
		}
		return HttpUtils.get(Constant.URL_LIST_DATA);
	}
}
