/*
 * Screen listing search keyword rankings. onCreate inflates the layout and hooks the back button,
 * item clicks and pull-to-refresh of an NFListView to helper listeners that each get this
 * activity. It also prepares the loading frame animation and then starts a SearchRankingTask. Only
 * the views and the animation are set here; keywords and adapter stay null after onCreate.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ningfengview.NFListView;
import com.ixmerex.adapter.SearchRankingAdapter;

import java.util.List;

/**
 * 热门搜索关键词
 */
public class SearchRankingActivity extends Activity {
	List keywords = null;
	SearchRankingAdapter adapter = null;
	ListView listView = null;
	NFListView pullListView = null;
	View loadingView = null;
	View emptyView = null;
	AnimationDrawable loadingAnimation = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.aty_search_ranking);

		super.findViewById(R.id.btn_ranking_back).setOnClickListener(new SearchRankingBackListener(this));
		pullListView = (NFListView) super.findViewById(R.id.list_ranking);
		emptyView = super.findViewById(R.id.empty_ranking);
		loadingView = super.findViewById(R.id.loading_image);
		loadingView.setBackgroundResource(R.anim.animation_loading);
		// The background is set from the animation resource first, so getBackground returns that
		// AnimationDrawable; the cast would fail for any other drawable.
		loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		loadingView.getViewTreeObserver().addOnPreDrawListener(new SearchRankingPreDrawListener(this));

		// Two blank views act as header and footer, and they are added before the list gets any
		// adapter.
		pullListView.initialize(new View(this), new View(this), new SearchRankingRefreshListener(this));
		listView = pullListView.getListView();
		listView.setOnItemClickListener(new SearchRankingItemClickListener(this));

		new SearchRankingTask(this, 0, 0).execute();
	}
}
