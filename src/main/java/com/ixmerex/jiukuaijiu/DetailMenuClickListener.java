/*
 * Menu button handler that opens or closes the layer according to layerOpened.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailMenuClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailMenuClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// When the similar-items panel is GONE there is nothing to reveal, so the click is
		// ignored.
		if (activity.similarPanel.getVisibility() == View.GONE)
			return;
		if (activity.layerOpened)
			activity.layerFrame.closeLayer();
		else
			activity.layerFrame.openLayer();
	}
}
