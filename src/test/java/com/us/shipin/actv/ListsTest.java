/*
 * Robolectric tests of the news lists and the Api calls against the data file served by CmsServer.
 * rows reads each screen's titles off its adapter once loading ends, and it also checks that the
 * no-data text is visible exactly when there are no rows, so every test here checks that rule too.
 */
package com.us.shipin.actv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selnelia.cms.Api;
import com.us.shipin.actv.sqlite.UserDBManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListsTest extends WithServer {

	@Test
	public void apiCallsAnswerAndASavedFavouriteIsListed() throws Exception {
		assertEquals("体育", new JSONArray(Api.load_channel_info()).getJSONObject(1).getString("name"));
		Map<String, String> paras = new HashMap<String, String>();
		// login saves the user through UserDBManager, so this is the token the server has just
		// issued.
		paras.put("token", new UserDBManager(login("lisi", "abc123")).getOne().getToken());
		paras.put("id", "104");
		// The favourite flag must go from 0 to 1 across save_favor, and then the collect screen
		// must list only that item's title.
		assertEquals(0, new JSONObject(Api.is_favor(paras)).getInt("is_favor"));
		assertEquals(1, new JSONObject(Api.save_favor(paras)).getInt("result"));
		assertEquals(1, new JSONObject(Api.is_favor(paras)).getInt("is_favor"));
		assertEquals(Arrays.asList("美食纪录片"), rows(Robolectric.setupActivity(CollectActivity.class)));
	}

	@Test
	public void emptyOrFailedListShowsTheNoDataText() throws Exception {
		login("lisi", "abc123");
		assertEquals(Arrays.asList(), rows(Robolectric.setupActivity(CollectActivity.class)));
		server.stop();
		// With the server stopped, the request fails and the index list must show as empty with
		// the no-data text.
		assertEquals(Arrays.asList(), rows(Robolectric.setupActivity(MainActivity.class)));
	}

	@Test
	public void indexListInFileOrderAndHotListByViews() throws Exception {
		assertEquals(Arrays.asList("今日新闻联播", "周末电影推荐", "篮球赛集锦", "美食纪录片"),
				rows(Robolectric.setupActivity(MainActivity.class)));
		// The hot list comes back sorted by the data file's view counts, highest first.
		assertEquals(Arrays.asList("周末电影推荐", "美食纪录片", "今日新闻联播", "篮球赛集锦"),
				rows(Robolectric.setupActivity(HotActivity.class)));
	}

	private static List<String> rows(Activity activity) throws InterruptedException {
		// The loading bar becomes GONE only in the posted block that also fills the adapter, so
		// waiting on it means waiting for the data.
		waitFor(() -> activity.findViewById(R.id.news_loading_progressbar).getVisibility() == View.GONE);
		ListView list = activity.findViewById(R.id.newsListView);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		assertEquals(rows.isEmpty() ? View.VISIBLE : View.GONE,
				activity.findViewById(R.id.news_nodata_textview).getVisibility());
		return rows;
	}
}
