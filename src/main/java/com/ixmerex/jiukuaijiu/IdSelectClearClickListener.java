/*
 * Clear button handler on the person-type picker that finishes the picker without setting a
 * result, so the caller receives RESULT_CANCELED.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class IdSelectClearClickListener implements OnClickListener {
	final PersonalIDSelectActivity activity;

	IdSelectClearClickListener(PersonalIDSelectActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// Leaves without a choice: no RESULT_OK, so the row keeps its label.
		activity.finish();
	}
}
