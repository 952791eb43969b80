/*
 * Bound service that plays audio through two MediaPlayers, one for bundled resources and one for
 * local files; a remote URL is first downloaded into a cache folder and then played from there.
 * All player work is queued on one single-thread executor, so stop, release and creation run in
 * submission order off the main thread. Downloads run in an AsyncTask whose result step queues
 * playback. The callback passed with the latest URL request fires when that playback ends or its
 * download fails. Unbinding stops both players, and destroying the service shuts the queue down.
 */
package com.torvebex.dordador.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.torvebex.dordador.R;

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

public class AIMPService extends Service implements OnCompletionListener{
	/**
	 * mPlayer plays resources; mPlayerNet plays cached files and is the only player wired to
	 * onCompletion.
	 */
	private MediaPlayer mPlayer;
	private MediaPlayer mPlayerNet;
	/**
	 * Replaced by each URL playAudio call, so only the latest requester is told of completion.
	 */
	private PlayCompletion playCompletion;
	/**
	 * One worker thread, so a release queued by playAudio always runs before the creation queued
	 * later by play.
	 */
	private ExecutorService pool = Executors.newSingleThreadExecutor();

	
	@Override
	public IBinder onBind(Intent intent) {
		// A fresh binder per bind; its getService hands clients this instance so they can call it
		// directly.
		return new AIMPBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		stopAudio();
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		// Tasks already queued still finish, but later submissions are rejected with
		// RejectedExecutionException.
		pool.shutdown();
		super.onDestroy();
	}

	public void stopAudio() {
		pool.submit(new Runnable() {

			@Override
			public void run() {
				if (mPlayer != null) {
					if (mPlayer.isPlaying()) {
						mPlayer.stop();
					}
					mPlayer.release();
					mPlayer = null;
				}
				
				if (mPlayerNet != null) {
					if (mPlayerNet.isPlaying()) {
						mPlayerNet.stop();
					}
					mPlayerNet.release();
					mPlayerNet = null;
				}
			}
		});
		
	}

	public void playAudio(final Context context, final Integer path) {

		pool.submit(new Runnable() {

			@Override
			public void run() {
				if (mPlayer != null) {
					mPlayer.stop();
					mPlayer.release();
					mPlayer = null;
				}
				// create returns a player that is already prepared, so start can follow directly.
				mPlayer = MediaPlayer.create(context, path);
				mPlayer.start();
			}
		});
	}
	

	public void playAudio(final Context context, final String url,final PlayCompletion playCompletion) {

		System.out.println("音频地址=======================》》》》》" + url);

		this.playCompletion = playCompletion;
		
		pool.submit(new Runnable() {

			@Override
			public void run() {
				if (mPlayerNet != null) {
					if (mPlayerNet.isPlaying()) {
						mPlayerNet.stop();
					}
					mPlayerNet.release();
					mPlayerNet = null;
				}
			}
		});
		
		// 已缓存则直接播放，否则先下载
		File myFile = new File(getPath(url));
		// Checked on the caller's thread; play's task still queues behind the release submitted
		// above.
		if (myFile.exists()) {
			play(getPath(url));
		} else {
		
			new mTask().execute(url);
			
		}
	}
	
	private String getFileExtension(String strFileName) {
        File myFile = new File(strFileName);
        String strFileExtension = myFile.getName();
        // A file name holds no '/', so lastIndexOf gives -1 and the substring keeps the whole
        // name, lowercased: Word.MP3 becomes word.mp3.
        strFileExtension = strFileExtension.substring(strFileExtension.lastIndexOf("/mp3/") + 1).toLowerCase();
        if (strFileExtension == "") {
        	strFileExtension = "dat";
        }
        return strFileExtension;
    }

	
	public String getPath(String url) {
		String SDPath = Environment.getExternalStorageDirectory().getPath()
				+ "/dordador/audio/";
		File path = new File(SDPath);
		if (!path.exists()) {
			path.mkdirs();
		}
			
		// The cache path is the external storage root plus /dordador/audio/ plus that name, so
		// URLs ending in the same segment share one cache file.
		return SDPath + getFileExtension(url);
			

	}

	public void play(final String path) {
		Log.v("TAG", "BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB--->+path--->"+path);

		pool.submit(new Runnable() {

			@Override
			public void run() {
				if (mPlayerNet != null) {
					Log.v("TAG", "CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC");
					if (mPlayerNet.isPlaying()) {
						Log.v("TAG", "DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
						mPlayerNet.stop();
					}
					mPlayerNet.release();
					mPlayerNet = null;
				}
				Log.v("TAG", "EEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
				mPlayerNet = new MediaPlayer();
				mPlayerNet.setOnCompletionListener(AIMPService.this);
				mPlayerNet.reset();
				try {
					Log.v("TAG", "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF---->"+path);
					mPlayerNet.setDataSource(path);
					Log.v("TAG", "ggggggggggggggggggggggg");
					// prepare blocks the executor thread until the file is ready, holding back any
					// later queued tasks.
					mPlayerNet.prepare();
					Log.v("TAG", "hhhhhhhhhhhhhhhhhhhhhhhhh");
					mPlayerNet.start();
					Log.v("TAG", "VVVVVVVVVVVVVVVVVVVVVVVVVVV");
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
	/**
	 * Downloads params[0] to its cache path and returns that path, or null when a caught exception
	 * ends the download.
	 */
	class mTask extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			URL myURL;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				Log.v("TAG", "1111111111111111111111111111111111111111");

				myURL = new URL(params[0]);
				URLConnection conn = myURL.openConnection();
			    conn.connect();
			    is = conn.getInputStream();
			    Log.v("TAG", "22222222222222222222222222222222222222222222");
			    if (is == null) {
			    	Log.v("TAG", "3333333333333333333333333333333333333");
			    	throw new RuntimeException("stream is null");
			    }
			    Log.v("TAG", "aaaaaaaaaaa啊啊啊啊啊啊啊啊啊啊啊啊");

			    String path = getPath(params[0]);
			    Log.v("TAG", "aaaaaaaaaaa啊啊啊啊啊啊啊啊啊啊啊啊---》path----------->"+path);

			    fos = new FileOutputStream(path);
			    Log.v("TAG", "OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");

			    // Copies in 204800-byte chunks until read returns -1 at the end of the stream.
			    byte[] buf = new byte[1024*200];
			    int numread;  
			    
			    Log.v("TAG", "PPPPPPPPPPPPPPPPPPPPPPPPPPPPPPPP");

			    while(true){
			    	
			    	Log.v("TAG", "QQQQQQQQQQQQQQQQQQQQQQQQQQQQQQ");
			        numread = is.read(buf);
			        if(numread <= 0){
			        	break;
			        }
			        fos.write(buf, 0, numread);
			    }
			    is.close();
			    fos.close();
			    
			    Log.v("TAG", "WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");

			    return path;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// Removes the partial file so that a later playAudio call does not take it as
				// cached.
				new File(getPath(params[0])).delete();
			} finally {
				// Closes streams that an exception left open; on success they are closed a second
				// time.
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.v("TAG", "444444444444444444444444444--->RESULT--->"+result);
			// A failed download has nothing to play: it is reported and ends at once.
			if (result == null) {
				Toast.makeText(AIMPService.this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
				// Going through onCompletion tells the requester the attempt is over, even though
				// no player ran.
				onCompletion(null);
				return;
			}
			play(result);
		}
		
	}

	public class AIMPBinder extends Binder {
		public AIMPService getService() {
			return AIMPService.this;
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Null until the first URL request sets a callback.
		if (playCompletion != null) {
			playCompletion.completion();			
		}
	}
	
	public interface PlayCompletion {
		public void completion();
	}

}
