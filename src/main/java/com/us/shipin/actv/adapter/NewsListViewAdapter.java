/*
 * Feeds NewsBean titles into a ListView as one android simple_list_item_1 text row per bean;
 * NewsListView swaps in each loaded list through setBeans.
 */
package com.us.shipin.actv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.shipin.actv.bean.NewsBean;

import java.util.List;

public class NewsListViewAdapter extends BaseAdapter {

	private Context context;
	private List<NewsBean> beans;

	public NewsListViewAdapter(Context context, List<NewsBean> beans) {
		this.context = context;
		this.beans = beans;
	}

	public void setBeans(List<NewsBean> beans) {
		this.beans = beans;
		// Tells the attached ListView to query getCount and getView again, so the new list shows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of simple_list_item_1 is a TextView, which is why the row can be cast
			// directly; a recycled row is reused as it is.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1,
					parent, false);
		}
		((TextView) convertView).setText(beans.get(position).getTitle());
		return convertView;
	}
}
