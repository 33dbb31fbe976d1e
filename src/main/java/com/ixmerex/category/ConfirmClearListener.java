/*
 * Positive-button handler of the cache-clear dialog. It deletes the jkjby folder under the
 * external storage root through AppConfig.deleteDirectory, then shows a long toast. It reaches the
 * activity through the ClearCacheListener's fragment.
 */
package com.ixmerex.category;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.ixmerex.util.AppConfig;

import java.io.File;

final class ConfirmClearListener implements DialogInterface.OnClickListener
{
	final ClearCacheListener listener;

	ConfirmClearListener(ClearCacheListener listener)
	{
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog,int which)
	{
		AppConfig.deleteDirectory(new File(
				Environment.getExternalStorageDirectory().
				toString() + File.separator + "jkjby"));
		Toast.makeText(this.listener.fragment.getActivity(), "缓存已清除！", Toast.LENGTH_LONG).show();
	}
}
