/*
 * Negative-button handler of the clear-history dialog; it leaves the history untouched.
 */
package com.ixmerex.jiukuaijiu;

import android.content.DialogInterface;

final class ClearHistoryCancelListener implements
		DialogInterface.OnClickListener {
	final ClearHistoryClickListener owner;

	ClearHistoryCancelListener(ClearHistoryClickListener c) {
		this.owner = c;
	}

	/**
	 * Empty body: the dialog closes on its own when a button is pressed, so nothing more is
	 * needed.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
