/*
 * Each start command speaks the current time by playing up to five asset clips one after another,
 * then calls Statics.checkSpeakHourAndSetAlarm. speak prepares every clip synchronously and starts
 * only the first. Completion callbacks play the rest, and either the last clip's completion or a
 * failure releases all players and stops the service.
 */
package com.jalvivio.taghvim.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.utils.Utils;

import java.util.Calendar;

public class ServiceSpeakHour extends Service
{

	public ServiceSpeakHour()
	{ }

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// speak returns as soon as the first clip starts, so the alarm call runs while the speech
		// is still playing.
		speak();
		Statics.checkSpeakHourAndSetAlarm();

		// The service stops once spoken, and is not restarted to speak again if its process is
		// killed.
		return START_NOT_STICKY;
	}

	public void speak()
	{
		// All five players are created before the try, so the catch can release them together,
		// including any that were never prepared.
		MediaPlayer player = new MediaPlayer();
		MediaPlayer hour = new MediaPlayer();
		MediaPlayer minute = new MediaPlayer();
		MediaPlayer period = new MediaPlayer();
		MediaPlayer mibashadPlayer = new MediaPlayer();
		try
		{
			String strTypeVoice = "man/";
			// "f" picks the woman/ folder; any other value, including the default "n", keeps man/.
			String speakerVoice = App.preferences.getString("speaker_type", "n");
			if(speakerVoice.equals("f"))
				strTypeVoice = "woman/";
			Calendar c = Calendar.getInstance();
			float vol = 0.5f;
			// Levels 0 to 4 map to 0.1 to 0.9 in steps of 0.2; the default level 1 gives 0.3, and
			// any other stored value gives 0.5.
			int speakerValume = App.preferences.getInt("speaker_volume", 1);
			switch (speakerValume)
			{
				case 0:
					vol = 0.1f;
					break;
				case 1:
					vol = 0.3f;
					break;
				case 2:
					vol = 0.5f;
					break;
				case 3:
					vol = 0.7f;
					break;
				case 4:
					vol = 0.9f;
					break;
				default:
					vol = 0.5f;
					break;
			}
			AssetFileDescriptor afd = getAssets().openFd(strTypeVoice + "saat.mp3");
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The caller may close the asset descriptor once setDataSource has returned; the same
			// pattern repeats for each clip.
			afd.close();
			player.prepare();
			player.setVolume(vol, vol);
			player.setLooping(false);
			AssetFileDescriptor afdm = getAssets().openFd(strTypeVoice +"mibashad.mp3");
			mibashadPlayer.setDataSource(afdm.getFileDescriptor(), afdm.getStartOffset(), afdm.getLength());
			afdm.close();
			mibashadPlayer.prepare();
			mibashadPlayer.setVolume(vol, vol);
			mibashadPlayer.setLooping(false);
			String strMinute = null;
			// On the hour, the clip is "<hour> e" with no minute clip; otherwise it is "<hour> o"
			// plus a "<minute>" clip. E.g. 14:05 plays "14 o.mp3" and "5.mp3", while 14:00 plays
			// only "14 e.mp3".
			String strHour = c.get(Calendar.HOUR_OF_DAY) +" o";
			if(c.get(Calendar.MINUTE) < 1)
			{
				strHour = c.get(Calendar.HOUR_OF_DAY) +" e";
			}
			else
			{
				strMinute = c.get(Calendar.MINUTE) +"" ;
			}
			AssetFileDescriptor afdh = getAssets().openFd(strTypeVoice + strHour + ".mp3");
			hour.setDataSource(afdh.getFileDescriptor(), afdh.getStartOffset(), afdh.getLength());
			afdh.close();
			hour.prepare();
			hour.setVolume(vol, vol);
			hour.setLooping(false);
			if(strMinute != null)
			{
				AssetFileDescriptor afdmi = getAssets().openFd(strTypeVoice + strMinute + ".mp3");
				minute.setDataSource(afdmi.getFileDescriptor(), afdmi.getStartOffset(), afdmi.getLength());
				afdmi.close();
				minute.prepare();
				minute.setVolume(vol, vol);
				minute.setLooping(false);
			}
			// A final copy of strMinute for the completion listener, since strMinute itself is
			// reassigned.
			final String minutePath = strMinute;
			String strTime;
			// With minutes, hours below 7, 13 and 20 pick three "daghighe" clips, and later hours
			// pick "daghighe.mp3". On the hour, hours below 7 and 13 pick two clips, and from 13
			// this default stays. E.g. 14:05 gives "daghighe bad az zohr.mp3" and 21:00 gives "bad
			// az zohr.mp3".
			strTime = "bad az zohr.mp3";
			if (strMinute != null)
			{
				if(c.get(Calendar.HOUR_OF_DAY) < 7)
					strTime = "daghighe bamdad.mp3";
				else if(c.get(Calendar.HOUR_OF_DAY) < 13)
					strTime = "daghighe gabl  az zohr.mp3";
				else if(c.get(Calendar.HOUR_OF_DAY) < 20)
					strTime = "daghighe bad az zohr.mp3";
				else
					strTime = "daghighe.mp3";
			}
			else
			{
				if(c.get(Calendar.HOUR_OF_DAY) < 7)
					strTime = "bamdad.mp3";
				else if(c.get(Calendar.HOUR_OF_DAY) < 13)
					strTime = "ghabl az zohr.mp3";
			}
			AssetFileDescriptor afdTime = getAssets().openFd(strTypeVoice + strTime);
			period.setDataSource(afdTime.getFileDescriptor(), afdTime.getStartOffset(), afdTime.getLength());
			afdTime.close();
			period.prepare();
			period.setVolume(vol, vol);
			period.setLooping(false);

			// Chain the clips: "saat" -> hour -> minute (if any) -> period -> "mibashad"
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					hour.start();
				}
			});

			hour.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					// minute is prepared only when minutePath is set, so a time on the hour goes
					// straight to the period clip.
					if(minutePath != null)
						minute.start();
					else
						period.start();
				}
			});

			minute.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					period.start();
				}
			});

			period.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					mibashadPlayer.start();
				}
			});

			// The last clip releases all five players and stops the service.
			mibashadPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					Utils.release(player, hour, minute, period, mibashadPlayer);
					stopSelf();
				}
			});

			player.start();
			c = Calendar.getInstance();
			DateConverter.civilToPersian(new CivilDate(c));

		} catch (Exception e)
		{
			// Any failure, e.g. a missing clip for the current hour or minute, ends here, and the
			// service releases every player and stops.
			e.printStackTrace();
			Utils.release(player, hour, minute, period, mibashadPlayer);
			stopSelf();
		}
	}  // speak

}	 // class
