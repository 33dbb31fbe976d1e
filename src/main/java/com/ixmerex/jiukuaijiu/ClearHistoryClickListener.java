/*
 * Asks the user to confirm before the search history of SearchInputAty is wiped, wiring the yes
 * button to ClearHistoryConfirmListener and the no button to ClearHistoryCancelListener.
 */
package com.ixmerex.jiukuaijiu;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ClearHistoryClickListener implements OnClickListener {
	final SearchInputAty activity;

	ClearHistoryClickListener(SearchInputAty aty) {
		this.activity = aty;
	}

	/**
	 * A new dialog is built on every tap; each button listener gets this object so it can reach
	 * the activity through owner.activity.
	 */
	@Override
	public final void onClick(View v) {
		// 先生成一个AlertDialog.Builder对象
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// 设置标题
		builder.setTitle("九块九包邮").setMessage("将彻底删除历史记录并且不能恢复！\n是否删除？");
		// 添加确定按钮
		builder.setPositiveButton("是", new ClearHistoryConfirmListener(this));
		// 添加取消按钮
		builder.setNegativeButton("否", new ClearHistoryCancelListener(this));
		// 使用create()方法创建AlertDialog对象
		AlertDialog c = builder.create();
		c.show();
	}
}
