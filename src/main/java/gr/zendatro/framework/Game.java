/*
 * Contract that screens call on the app shell. It hands out the input, file, graphics and audio
 * services and switches the active Screen. It also exposes the Android context and resources and
 * toggles the loading dialog and ads.
 */
package gr.zendatro.framework;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

public interface Game {

	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	public Handler getHandler();

	/**
	 * Screens switch by passing a newly built Screen, as HelpScreen does with new
	 * MainMenuScreen(game).
	 */
	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();

	public void setContentView(View view);

	public Context getContext();

	public Resources getInternalResources();

	public void showLoadingDialog();

	public void hideLoadingDialog();

	public void showAds(boolean show);

	public void initAds();
}
