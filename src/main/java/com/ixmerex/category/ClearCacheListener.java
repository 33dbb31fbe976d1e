/*
 * On a tap, builds and shows a confirmation dialog in the fragment's activity. A
 * ConfirmClearListener is attached to the positive button and a CancelClearListener to the
 * negative one. Both keep this listener so they can reach the fragment.
 */
package com.ixmerex.category;

import android.app.AlertDialog;
import android.view.View;

/**
 * Bound to rowClearCache. Nothing is deleted unless the positive button is pressed.
 */
final class ClearCacheListener implements View.OnClickListener
{
	final MineFragment fragment;

	ClearCacheListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		new AlertDialog.Builder(this.fragment.getActivity())
		.setTitle("聚折扣").setMessage("将永久清除缓存、搜索历史记录里面的内容并且不能恢复！这会影响离线模式的正常使用！\n是否清除？")
		.setPositiveButton("是", new ConfirmClearListener(this))
		.setNegativeButton("否", new CancelClearListener(this)).create().show();
	}
}
