/*
 * Copies the layer frame's open and close events into the activity's layerOpened flag, which the
 * menu and content-panel clicks read to choose between open and close.
 */
package com.ixmerex.jiukuaijiu;

import com.ningfengview.LayerFrame;

final class DetailLayerListener implements LayerFrame.LayerListener {
	final ItemDetailActivity activity;

	DetailLayerListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onOpen() {
		activity.layerOpened = true;
	}

	@Override
	public final void onClose() {
		activity.layerOpened = false;
	}
}
