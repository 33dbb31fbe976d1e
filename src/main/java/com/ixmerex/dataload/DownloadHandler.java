/*
 * Acts on the status messages that DownloadApkService.downloadFile sends, running them on the
 * handler's thread. Code -1 shows a failure toast, cancels notification 0 and stops the service.
 * Code 1 passes arg1 to updateProgress. Code 2 shows a completion toast, opens the downloaded file
 * with the package-archive viewer and stops the service.
 */
package com.ixmerex.dataload;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * 此类是Apk下载进度界面设置的类
 *
 */
final class DownloadHandler extends Handler 
{
	final DownloadApkService service;
	
	/**
	 * 此类是Apk下载进度界面设置的类
	 * 
	 * @param service
	 */
	DownloadHandler(DownloadApkService service)
	{
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		switch (msg.what)
		{
			case -1:
			{
				// Each case does nothing if the handling thread has been interrupted.
				if (!Thread.currentThread().isInterrupted())
				{
					Toast.makeText(this.service, "文件下载失败，请重试……", Toast.LENGTH_SHORT).show();
					
					this.service.nm.cancel(0);
					this.service.stopSelf();
				}
				
				break;
			}
			case 1:
			{
				if (!Thread.currentThread().isInterrupted())
				{
					this.service.updateProgress(msg.arg1);
				}
				
				break;
			}
			case 2:
			{
				if (!Thread.currentThread().isInterrupted())
				{
					Toast.makeText(this.service, "文件下载完成！", Toast.LENGTH_SHORT).show();
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Same external-storage path that downloadFile writes to.
					intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "NightMan.apk")), "application/vnd.android.package-archive");
					this.service.startActivity(intent);
					
					this.service.stopSelf();
				}
			}
		}
		
		// Every message, whatever its code, is also passed to the base Handler after the switch.
		super.handleMessage(msg);
	}
}
