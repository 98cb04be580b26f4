/*
 * Plays one sound loaded into the shared SoundPool and keeps the stream id of the latest play,
 * which stop uses.
 */
package gr.zendatro.framework.impl;

import android.media.SoundPool;

import gr.zendatro.framework.Sound;

public class AndroidSound implements Sound {
	int soundId;
	int streamId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		// Plays once, with no loop, at normal rate and priority 0.
		streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	@Override
	public void stop() {
		soundPool.stop(streamId);
	}

	@Override
	public void dispose() {
		// Unloads the sound from the shared pool.
		soundPool.unload(soundId);
	}
}
