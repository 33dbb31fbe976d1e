/*
 * Downloads a file from the URL passed in the starting intent to a fixed name in external storage,
 * and shows the download's progress in a notification. onStart reads the "url" extra and starts a
 * DownloadThread, which calls downloadFile away from the main thread. downloadFile reports its
 * status as messages to a DownloadHandler: 1 for progress, 2 for done and -1 for failure. The
 * handler processes them on the thread that built the service and calls updateProgress, cancels
 * the notification or stops the service. The fields nm, progress and first_notifi are shared by
 * onCreate, updateProgress and the handler, so nm must be set in onCreate before any progress
 * arrives.
 */
package com.ixmerex.dataload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.ixmerex.jiukuaijiu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载Apk的服务，在运行后台创建线程下载
 * 
 */
public class DownloadApkService extends Service 
{
	/**
	 * Set in onCreate; DownloadHandler also reads it to cancel notification id 0 on failure.
	 */
	NotificationManager nm;
	/**
	 * Highest percentage shown so far; updateProgress only redraws the notification when a larger
	 * value arrives.
	 */
	private int progress = 0; 
	/**
	 * True from onCreate until the first progress notification is posted, so only that first one
	 * (plus the 98 and 99 percent ones) plays sound and vibrates.
	 */
	private boolean first_notifi = false;
	
	/**
	 * Set in onStart before the thread starts, then read by DownloadThread.run.
	 */
	String downloadUrl = null;
	/**
	 * Created when the service object is constructed, so its messages are processed on that
	 * thread's looper, not on the download thread.
	 */
	private Handler handler = new DownloadHandler(this);
	
	// 发送状态信息
	private void sendStatus(int what, int byte_read) 
	{
        // what carries the status code and arg1 the percentage; non-progress statuses send 0.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = byte_read;
        handler.sendMessage(msg);
    }
	
	/**
	 * 更新当前进度信息
	 * 
	 * @param updateProgress
	 */
	protected final void updateProgress(int updateProgress)
	{
		// At 100 or above the notification is removed instead of redrawn; the completion toast
		// comes from the handler's status 2.
		if (updateProgress > 99) { nm.cancel(0); }
		else if (updateProgress > this.progress)
		{
		    Intent intent = new Intent(DownloadApkService.this, this.getClass());
		    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    PendingIntent pending = PendingIntent.getActivity(DownloadApkService.this, 0, intent, 0);
			
			// 改变通知
		    Notification n = new Notification(R.drawable.icon_jiukuaiju, "聚折扣 正在下载文件……", System.currentTimeMillis());
		    // The first notification and the ones at 98 or 99 percent get default sound and
		    // vibration.
		    if(first_notifi || updateProgress > 97)
			{
		    	n.defaults |= Notification.DEFAULT_SOUND;
				n.defaults |= Notification.DEFAULT_VIBRATE;
			}
			// Marks the notification as ongoing while the download runs.
			n.flags |= Notification.FLAG_ONGOING_EVENT;
			RemoteViews view = new RemoteViews(this.getPackageName(), R.layout.download_notification_layout);
			view.setTextViewText(R.id.content_view_text1, "正在下载文件,当前进度：" + updateProgress + "% ");
			view.setProgressBar(R.id.content_view_progress, 100, updateProgress, false);
			n.contentView = view;
			n.contentIntent = pending;
			// Every update uses id 0, the same id cancelled here and in DownloadHandler, so each
			// post replaces the previous one.
			nm.notify(0, n);
			
			first_notifi = false;
			// Values not above this are dropped; for example, chunks giving 5, 5, 6 redraw the
			// notification only twice.
			this.progress = updateProgress;
		}
	}
	
	/**
	 * 下载文件(传入下载链接地址)
	 * 
	 * @param serverPath
	 */
	public final void downloadFile(String serverPath)
	{
		// Blocks on network and file I/O, so it is run from DownloadThread rather than from the
		// thread that handles the service's callbacks.
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(serverPath);
		FileOutputStream fileOutputStream = null;
		
		try
		{
			HttpResponse response = client.execute(get);
			// 服务器出错（如404）时不把错误页当作安装包
			if (response.getStatusLine().getStatusCode() != 200) { throw new Exception(); }
			HttpEntity entity = response.getEntity();
			
			// Held as a float so the percentage below uses floating-point division.
			float length  = entity.getContentLength();  
			
			InputStream is = entity.getContent();
			  
			if (is != null)
			{  
			    // DownloadHandler opens this same name on completion, so the two must match.
			    File file = new File(Environment.getExternalStorageDirectory(), "NightMan.apk");
			  
			    fileOutputStream = new FileOutputStream(file);  
			    byte[] buf = new byte[1024];
			    
			    float count = 0;
			    int ch;
			    while ((ch = is.read(buf)) != -1) 
			    {  
			        fileOutputStream.write(buf, 0, ch);
			        
			        count += ch;
			        // For example, 512000 of 1024000 bytes gives 50; a status is sent for every
			        // 1024-byte chunk, and updateProgress discards repeats.
			        int progress = (int) (100.0F * count / length);
			        sendStatus(1, progress);
			    }  
			}  
			
			sendStatus(2, 0);
			  
			fileOutputStream.flush();  
			
			if (fileOutputStream != null) { fileOutputStream.close(); }
		}
		catch(Exception e) { sendStatus(-1, 0); }
		finally
		{
			// 出错时也关闭文件和连接
			try { if (fileOutputStream != null) { fileOutputStream.close(); } } catch (Exception e) { }
			// Runs on success and failure alike and releases the client's connections.
			client.getConnectionManager().shutdown();
		}
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returns null because the service is only started, never bound.
		return null;
	}
	
	@Override
	public void onCreate()   
	{
		super.onCreate();
		
		// Reset on creation so the first notification of this service instance is audible.
		first_notifi = true;
		nm = (android.app.NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		
		// umeng统计
		com.umeng.analytics.MobclickAgent.onEvent(this, "file_download");
	}
	
	@Override
	public void onStart(Intent intent, int startId)  
	{
		super.onStart(intent, startId);
		
		// A missing or empty "url" extra stops the service without starting a download.
		downloadUrl = intent.getStringExtra("url");
		
		try 
		{
			if (downloadUrl == null || downloadUrl.length() == 0) 
			{
				this.stopSelf();
			} 
			else { new DownloadThread(DownloadApkService.this).start(); }
		} 
		catch (Exception e) { this.stopSelf(); }
	} 
}
