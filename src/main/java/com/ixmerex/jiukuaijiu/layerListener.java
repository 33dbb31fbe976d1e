package com.ixmerex.jiukuaijiu;

import com.ningfengview.LayerFrame;

final class layerListener implements LayerFrame.LayerListener {
	final ItemDetailActivity activity;

	layerListener(ItemDetailActivity aty) {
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
