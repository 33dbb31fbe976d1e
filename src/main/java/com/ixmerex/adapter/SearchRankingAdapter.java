/*
 * Shows a list of keyword strings as ranked rows, where the rank is the 1-based position rather
 * than any stored value. The list is kept by reference and may be replaced through the public
 * field.
 */
package com.ixmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.R;

import java.util.List;

/**
 * 热门搜索的关键词，一行一个，带排名
 */
public final class SearchRankingAdapter extends BaseAdapter {
	private Context context = null;
	/**
	 * Elements must be Strings, since getView casts each one.
	 */
	public List data = null;

	public SearchRankingAdapter(Context context, List data) {
		this.context = context;
		this.data = data;
	}

	public final int getCount() {
		return data.size();
	}

	public final Object getItem(int position) {
		return data.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 shows rank 1 and position 9 shows rank 10. The number is turned into text by
		// concatenation, so setText receives a CharSequence and not a resource id.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_ranking, parent, false);
		}
		((TextView) convertView.findViewById(R.id.txt_ranking_rank)).setText("" + (position + 1));
		((TextView) convertView.findViewById(R.id.txt_ranking_keyword)).setText((String) data.get(position));
		return convertView;
	}
}
