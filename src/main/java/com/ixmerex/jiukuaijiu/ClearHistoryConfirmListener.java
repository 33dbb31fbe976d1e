/*
 * On confirmation, empties the history list of SearchInputAty and swaps the history view for the
 * empty placeholder.
 */
package com.ixmerex.jiukuaijiu;

import android.content.DialogInterface;
import android.view.View;

final class ClearHistoryConfirmListener implements
		DialogInterface.OnClickListener {
	final ClearHistoryClickListener owner;

	ClearHistoryConfirmListener(ClearHistoryClickListener c) {
		this.owner = c;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.historyList.clear();
		// GONE rather than INVISIBLE frees the history view's space for the placeholder shown
		// next.
		owner.activity.historyView.setVisibility(View.GONE);
		owner.activity.emptyHistoryView.setVisibility(View.VISIBLE);
	}
}
