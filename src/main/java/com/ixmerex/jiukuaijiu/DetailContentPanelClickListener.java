/*
 * Click handler on the detail content that closes the layer only while layerOpened is true;
 * DetailLayerListener keeps that flag in step with the layer's open and close callbacks.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailContentPanelClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailContentPanelClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		if (activity.layerOpened)
			activity.layerFrame.closeLayer();
	}
}
