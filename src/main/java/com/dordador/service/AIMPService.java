/*
 * Plays short audio clips for bound clients: bundled resources through one MediaPlayer and remote
 * files through a second, caching each remote file on external storage under its lowercased last
 * URL segment. Every create, start, stop and release of either player runs on a single-thread
 * executor, so these steps happen one at a time in the order they were submitted. A remote URL
 * plays from the cache when its file exists. Otherwise, if a network is active, an AsyncTask
 * downloads it and passes the saved path to play. Unbinding stops and releases both players.
 */
package com.dordador.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.dordador.basis.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AIMPService extends Service {
	
	/**
	 * Player for resource clips, or null when nothing is loaded; it is only assigned inside
	 * executor tasks.
	 */
	private MediaPlayer mPlayer;
	/**
	 * Player for downloaded or cached files, managed the same way as mPlayer.
	 */
	private MediaPlayer mPlayerNet;
	/**
	 * One worker thread keeps all player calls serialized without locks.
	 */
	private ExecutorService pool = Executors.newSingleThreadExecutor();

	public class AIMPBinder extends Binder{
		public AIMPService getService(){
			return AIMPService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new AIMPBinder();
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		stopAudio();
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		// Tasks already queued still run, but any submit after this is rejected.
		pool.shutdown();
		super.onDestroy();
	}
	
	
	/**
	 * 停止播放音频
	 */
	public void stopAudio() {
		// Queued rather than run directly so it cannot overlap a prepare or start already waiting
		// on the executor; afterwards both players are null.
		pool.submit(new Runnable() {
			public void run() {
				if (mPlayer != null) {
					if (mPlayer.isPlaying())
						mPlayer.stop();
					mPlayer.release();
					mPlayer = null;
				}
				if(mPlayerNet != null){
					if(mPlayerNet.isPlaying())
						mPlayerNet.stop();
					mPlayerNet.release();
					mPlayerNet = null;
				}
			}
		});
	}
	
	/**
	 * 播放本地音频
	 */
	public void playAudio(final Context context,final Integer path) {
		pool.submit(new Runnable() {
			public void run() {
				// The previous resource clip is released before a new one is created, so at most
				// one resource player exists.
				if(mPlayer != null){
					mPlayer.stop();
					mPlayer.release();
					mPlayer = null;
				}
				// MediaPlayer.create returns an already prepared player for the raw resource id,
				// so start can follow at once.
				mPlayer = MediaPlayer.create(context, path);
				mPlayer.start();
			}
		});
	}
	
	/**
	 * 播放网络音频，已缓存时直接播放本地文件，否则先下载
	 */
	public void playAudio(final Context context,final String url) {
		System.out.println("音频地址=======================》》》》》"+url);
		// This release is queued before any play task submitted below, so on the single thread it
		// always runs first.
		pool.submit(new Runnable() {
			public void run() {
				if(mPlayerNet != null){
					if(mPlayerNet.isPlaying())
						mPlayerNet.stop();
					mPlayerNet.release();
					mPlayerNet = null;
				}
			}
		});
		// The same URL always maps to the same file; for example, .../Song.MP3 becomes <external
		// storage>/dordador/audio/song.mp3.
		File myFile = new File(getPath(url));  
		if(myFile.exists()) 
			play(getPath(url));
		else{
			ConnectivityManager connectMgr = MainApplication.getConnectivityManager();
			NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();  
			// With no active network, nothing is downloaded and nothing plays.
			if (mNetworkInfo != null) 
				new mTask().execute(new String[]{url});
		}
	}
	
	/**
	 * Downloads params[0] to its cache path off the main thread and returns that path, or null
	 * after any caught failure.
	 */
	class mTask extends AsyncTask<String,Void,String>{
		@Override
		protected String doInBackground(String... params) {
			InputStream is = null;
			FileOutputStream fos = null;
			try{  
				URL myURL = new URL(params[0]);  
				URLConnection conn = myURL.openConnection();  
				conn.connect();  
				is = conn.getInputStream();  
				if (is == null) {  
					throw new RuntimeException("stream is null");  
				} 
				String path = getPath(params[0]);
				fos = new FileOutputStream(path);  
				// Copies in 200 KB chunks until read returns -1 at end of stream.
				byte buf[] = new byte[200 * 1024];
				int numread = 0;  
				do {  
					numread = is.read(buf);  
					if (numread <= 0) {  
						break;  
					}  
					fos.write(buf, 0, numread);  
				} while (true);  
				is.close();  
				fos.close();
				return path;
			}catch (FileNotFoundException e) {  
				e.printStackTrace();  
				return null;
			} catch (MalformedURLException e) {  
				e.printStackTrace();  
				return null;
			} catch (IOException e) {  
				e.printStackTrace();  
				// Removes the partial file so that a later playAudio does not find it in the cache
				// and play a truncated clip.
				new File(getPath(params[0])).delete();
				return null;
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (fos != null)
						fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the main thread; play only queues work, passing along the saved path or null
			// after a failure.
			play(result);
		}
	}
	
	private String getFileExtension(String strFileName) {  
		File myFile = new File(strFileName);  
		String strFileExtension = myFile.getName();  
		// The name from File.getName contains no '/', so lastIndexOf returns -1 and the substring
		// starts at 0, keeping the whole lowercased segment; for example, Song.MP3 becomes
		// song.mp3.
		strFileExtension = strFileExtension.substring(strFileExtension.lastIndexOf("/mp3/")+1).toLowerCase();  
		if ("".equals(strFileExtension)) {  
			strFileExtension = "dat";  
		}  
		return strFileExtension;  
	}  

	public String getPath(String url){
		// Creates the cache directory on each call if it is missing.
		String SDPath = Environment.getExternalStorageDirectory().getPath()+"/dordador/audio/";    
	    File path = new File(SDPath);
	    if (!path.exists())
	       path.mkdirs();
		return SDPath + getFileExtension(url);
	}
	
	public void play(final String path){
		pool.submit(new Runnable() {
			public void run() {
				if(mPlayerNet != null){
					if(mPlayerNet.isPlaying())
						mPlayerNet.stop();
					mPlayerNet.release();
					mPlayerNet = null;
				}
				// A fresh player is built for each path, and reset puts it in the idle state that
				// setDataSource requires.
				mPlayerNet = new MediaPlayer();  
				mPlayerNet.reset(); 
				try {
					mPlayerNet.setDataSource(path);
					// prepare blocks the executor thread until the file is ready, so a stop queued
					// meanwhile runs only after start; on failure the player stays non-null until
					// the next stop or play releases it.
					mPlayerNet.prepare();  
					mPlayerNet.start(); 
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}  
			}
		});
	}
}
