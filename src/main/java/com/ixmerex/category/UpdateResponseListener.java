/*
 * Receives the update-check result through a and writes one of two messages into the fragment's
 * checkResultText. It reaches the fragment through the CheckUpdateListener that created it.
 */
package com.ixmerex.category;

final class UpdateResponseListener implements com.umeng.update.l
{
	final CheckUpdateListener checkListener;

	UpdateResponseListener(CheckUpdateListener checkListener)
	{
		this.checkListener = checkListener;
	}

	// A result of 0 means a newer version is available
	public final void a(int result)
	{
		// Every nonzero result takes the second message.
		if (result == 0)
		{
			this.checkListener.fragment.checkResultText.setText("发现新版本！");
		}
		else
		{
			this.checkListener.fragment.checkResultText.setText("已是最新版本，无需更新！");
		}
	}
}
