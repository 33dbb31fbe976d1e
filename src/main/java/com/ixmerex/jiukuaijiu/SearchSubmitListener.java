/*
 * Runs a search from SearchInputAty. Empty input is rejected with a toast; otherwise the text is
 * recorded in the history with the current time, SortItemListActivity opens with it as keywords
 * and title, and the input screen closes.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ixmerex.model.RankedItem;

final class SearchSubmitListener implements OnClickListener {
	final SearchInputAty activity;

	SearchSubmitListener(SearchInputAty aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// Only zero length is rejected; input of just spaces passes through as a search.
		if (activity.searchEdit.getText().toString().length() == 0) {
			Toast.makeText(activity, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			RankedItem search = new RankedItem(activity.searchEdit.getText()
					.toString(), System.currentTimeMillis());
			// History is saved before navigating, so the entry is recorded even though the
			// activity finishes right after.
			activity.saveHistory(search);
			Intent intent = new Intent(activity, SortItemListActivity.class);
			intent.putExtra("keywords", activity.searchEdit.getText().toString());
			intent.putExtra("title", activity.searchEdit.getText().toString());
			intent.putExtra("mode", 6);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
