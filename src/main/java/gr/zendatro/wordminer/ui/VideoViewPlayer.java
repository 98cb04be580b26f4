/*
 * Full-screen activity that plays a raw video resource named by the "filename" intent extra, with
 * standard media controls. It reports start and stop to the analytics helper, and on pause stores
 * the position and whether playback was running so resume can restore both.
 */
package gr.zendatro.wordminer.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import gr.zendatro.wordminer.R;
import gr.zendatro.wordminer.util.AnalyticsUtils;

public class VideoViewPlayer extends Activity {

    private VideoView mVideoView;
    private int videoPosition;
    private boolean videoIsPlaying;

	@Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        final String fileName = getIntent().getStringExtra("filename");
        final String URLPrefix = "/raw/";
        final String URL = URLPrefix + fileName;
    	setContentView(R.layout.videoview);
    	// Starts true so the first onResume, right after onCreate, keeps playing from position 0.
    	videoIsPlaying = true;
        mVideoView = (VideoView) findViewById(R.id.myvideoview);
        mVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + URL));
        MediaController mc = new MediaController(this);
        mVideoView.setMediaController(mc);
        mVideoView.requestFocus();
        mVideoView.start();
    }
    
    @Override
	public void onStart() {
		super.onStart();
		AnalyticsUtils.getInstance().startActivity(this);
	}
    
    @Override
	public void onStop() {
		super.onStop();
		AnalyticsUtils.getInstance().stopActivity(this);
	}
    
	@Override
	public void onPause() {
		// Position and playing state are read before pause(), since isPlaying would be false
		// afterwards.
		videoPosition = mVideoView.getCurrentPosition();
		videoIsPlaying = mVideoView.isPlaying();
		mVideoView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume() {
	    // Starts, seeks to the saved position, then pauses again if it was paused, so a paused
	    // video returns at the same frame.
	    mVideoView.start();
		mVideoView.seekTo(videoPosition);
		if (!videoIsPlaying) mVideoView.pause();
		super.onResume();
	}	
	
}
