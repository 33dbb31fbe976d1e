/*
 * Keeps the clear button of SearchInputAty in step with the search box: visible while the box
 * holds text, gone when it is empty.
 */
package com.ixmerex.jiukuaijiu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final SearchInputAty activity;

	SearchTextWatcher(SearchInputAty aty) {
		this.activity = aty;
	}

	@Override
	public final void afterTextChanged(Editable s) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Checked on every change, so deleting the last character or calling setText("") hides the
		// button at once.
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.GONE);
		}
	}
}
