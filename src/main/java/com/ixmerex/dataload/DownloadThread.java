/*
 * Runs DownloadApkService.downloadFile with the service's downloadUrl on a separate thread, so the
 * blocking download stays off the thread that started it.
 */
package com.ixmerex.dataload;

/**
 * 下载Apk进程
 * 
 */
final class DownloadThread extends Thread 
{
	final DownloadApkService service;
	
	/**
	 * 下载进程
	 * 
	 * @param service
	 */
	DownloadThread(DownloadApkService service) 
	{
		this.service = service;
	}
	
	@Override
	public final void run() { this.service.downloadFile(this.service.downloadUrl); }
}
