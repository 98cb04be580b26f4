/*
 * Loads sounds and music from the activity's assets. Short sounds are loaded into one SoundPool
 * shared by every AndroidSound, while each music track gets its own AndroidMusic opened from the
 * asset's file descriptor.
 */
package gr.zendatro.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import gr.zendatro.framework.Audio;
import gr.zendatro.framework.Music;
import gr.zendatro.framework.Sound;

import java.io.IOException;

/**
 * Sounds go through one SoundPool, music through a MediaPlayer each; both read the assets.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The hardware volume keys then adjust the music stream, which is the stream both sounds
		// and music play on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// The pool mixes at most 20 streams at once.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception that names the file.
			throw new RuntimeException("Couldn't load music '" + filename + "'");
		}
	}

	@Override
	public Sound newSound(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			// The sound id is the handle AndroidSound later plays and unloads with.
			int soundId = soundPool.load(assetDescriptor, 0);
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'");
		}
	}
}
