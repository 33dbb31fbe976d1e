/*
 * Negative-button handler of the cache-clear dialog. Its onClick is empty, so pressing the button
 * only closes the dialog.
 */
package com.ixmerex.category;

import android.content.DialogInterface;

final class CancelClearListener implements DialogInterface.OnClickListener
{
	final ClearCacheListener clearListener;

	CancelClearListener(ClearCacheListener clearListener)
	{
		this.clearListener = clearListener;
	}

	public final void onClick(DialogInterface dialog,int which)
	{
	}
}
