/*
 * Sets up the game activity. onCreate builds one fixed-size frame buffer and shares it between the
 * render view, which shows it, and the graphics, which draw into it; input, audio and file access
 * are built around the same view and assets, and then the start screen is taken. The lifecycle
 * methods start and stop the render thread and forward pause, resume and dispose to the current
 * screen. setScreen swaps screens while the loop keeps reading the volatile screen field. Sign-in
 * and analytics follow onStart and onStop.
 */
package gr.zendatro.framework.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;

import gr.zendatro.framework.Audio;
import gr.zendatro.framework.FileIO;
import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.gameservice.GameHelper;
import gr.zendatro.wordminer.util.AnalyticsUtils;

/**
 * The activity that runs a game: it creates the Android side (frame buffer, render view, input,
 * audio, files) and the game service helper, and switches the screens.
 */
public abstract class AndroidGame extends Activity implements Game, GameHelper.GameHelperListener {
	/**
	 * The frame buffer is portrait; the drawing code is laid out for these sizes.
	 */
	public static final int FRAME_BUFFER_WIDTH = 1080;
	/**
	 * Other code maps view pixels to these sizes, for example the touch scaling.
	 */
	public static final int FRAME_BUFFER_HEIGHT = 1920;

	AndroidRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	/**
	 * Volatile because the game loop thread reads it each frame while the UI thread replaces it.
	 */
	volatile Screen screen;
	Handler handler;
	ProgressDialog loadingDialog;
	FrameLayout layout;
	View adView;
	GameHelper gameHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// RGB_565 has no alpha, so every frame is drawn fully opaque.
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT, Config.RGB_565);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Frame-buffer pixels per view pixel: on a 540 by 960 display scaleX is 1080 / 540 = 2.0,
		// so a touch at view x 100 becomes x 200.
		float scaleX = (float) FRAME_BUFFER_WIDTH / metrics.widthPixels;
		float scaleY = (float) FRAME_BUFFER_HEIGHT / metrics.heightPixels;

		handler = new Handler(Looper.getMainLooper());
		gameHelper = new GameHelper(this, this);
		renderView = new AndroidRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(getAssets(), this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, scaleX, scaleY);

		layout = new FrameLayout(this);
		layout.addView(renderView);
		setContentView(layout);
		// initAds adds its banner to layout, so layout must already exist and hold the render
		// view; the banner is added second and lies on top.
		initAds();
		renderView.requestFocus();

		// Taken last, because a screen may ask the game for graphics, input, audio or files as it
		// is built.
		screen = getStartScreen();
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsUtils.getInstance().startActivity(this);
		gameHelper.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		gameHelper.onStop();
		AnalyticsUtils.getInstance().stopActivity(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen resumes before the loop thread starts, so the first update sees a resumed
		// screen.
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// pause joins the loop thread, so the screen is neither updated nor presented while it is
		// paused or disposed.
		renderView.pause();
		screen.pause();
		// Only a finishing activity disposes the screen; a plain pause keeps it for the next
		// resume.
		if (isFinishing()) {
			screen.dispose();
		}
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	/**
	 * The old screen is disposed before the new one is initialized, as screens share the static
	 * Assets fields. The start screen initializes itself.
	 */
	@Override
	public void setScreen(Screen screen) {
		if (screen == null) {
			throw new IllegalArgumentException("Screen must not be null");
		}
		this.screen.pause();
		this.screen.dispose();
		screen.initialize();
		screen.resume();
		// The field changes last, so the loop goes on using the old screen until the new one is
		// initialized and resumed.
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Resources getInternalResources() {
		return getResources();
	}

	@Override
	public void showLoadingDialog() {
		// The dialog is built once, indeterminate and not cancelable, and reused by later calls.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setIndeterminate(true);
			loadingDialog.setCancelable(false);
		}
		loadingDialog.show();
	}

	@Override
	public void hideLoadingDialog() {
		// Does nothing if the dialog was never shown.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The ads slot: a plain stand-in banner along the bottom, hidden until shown. No ad service is
	 * reached.
	 */
	@Override
	public void initAds() {
		TextView banner = new TextView(this);
		banner.setText("Ad");
		banner.setTextSize(24);
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		// GONE keeps the banner out of the layout until showAds makes it visible.
		banner.setVisibility(View.GONE);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM);
		layout.addView(banner, params);
		adView = banner;
	}

	@Override
	public void showAds(final boolean show) {
		// The change is posted to the main-looper handler, so the view is changed on the UI thread
		// whichever thread calls.
		handler.post(new Runnable() {
			public void run() {
				adView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public GameHelper getGameHelper() {
		return gameHelper;
	}

	public boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	public GoogleApiClient getApiClient() {
		return gameHelper.getApiClient();
	}
}
