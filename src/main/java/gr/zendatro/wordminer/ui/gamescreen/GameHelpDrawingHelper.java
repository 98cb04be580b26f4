/*
 * Holds at most one help-tip drawing at a time, chosen from a numeric help screen ID, and passes
 * drawing, display flags and touches on to it. Choosing a drawing disposes the previous one and
 * clears the initialized flag, so initialize must run again before the new drawing is drawn.
 * initialize and handleTouchEvent dereference the drawing and need one to be set. The display
 * flags live on the drawing itself, and the start-up flag is kept in step with
 * Settings.showHelpTips.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Music;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;

public class GameHelpDrawingHelper {

	private HelpDrawingBase helpDrawing;
	private boolean isInitialized;
	private Game game;
	private Music music;

	public GameHelpDrawingHelper(Game game, Music music) {
		this.game = game;
		this.music = music;
	}

	/**
	 * Returns true only for the IDs -1, 1, 4, 6, 12, 13 and 20; any other ID, 0 included, yields
	 * false.
	 */
	public static boolean hasHelpLevel(int helpScreenID) {
		boolean hasHelp = true;
		if (helpScreenID != -1
				&& helpScreenID != 1
				&& helpScreenID != 4
				&& helpScreenID != 6
				&& helpScreenID != 12
				&& helpScreenID != 13
				&& helpScreenID != 20)
			hasHelp = false;

		return hasHelp;
	}

	public void drawUI() {
		if (this.getHelpDrawing() != null) {
			this.getHelpDrawing().draw();
		}
	}

	public HelpDrawingBase getHelpDrawing() {
		return helpDrawing;
	}

	/**
	 * Disposes the outgoing drawing before the swap and clears isInitialized so the next
	 * initialize call sets up the new one; passing null still disposes the old drawing.
	 */
	private void setHelpDrawing(HelpDrawingBase newHelpDrawing) {
		if (helpDrawing != null)
			helpDrawing.dispose();
		isInitialized = false;
		helpDrawing = newHelpDrawing;
	}

	/**
	 * Steps the ID down by one per recursion until some ID yields a drawing: for 10, ID 10 maps to
	 * null, the nested call tries 9, which sets the scoreloop help, and both loops then end.
	 */
	public void setPreviousHelpDrawing(int currentHelpScreenID) {
		int previousHelpScreenID = currentHelpScreenID - 1;
		setHelpDrawing(currentHelpScreenID);
		while (this.getHelpDrawing() == null) {
			setPreviousHelpDrawing(previousHelpScreenID);
		}
	}

	public void setHelpDrawing(int helpScreenID) {

		HelpDrawingBase helpDrawingNo;
		switch (helpScreenID) {
		case -1:
			helpDrawingNo = new HelpDrawingClassicGame(game);
			break;

		case 1:
			helpDrawingNo = new HelpDrawingAdvIntro(game);
			break;

		case 4:
			helpDrawingNo = new HelpDrawingAdvSwap(game);
			break;

		case 7:
			helpDrawingNo = new HelpDrawingAdvMoreGolds(game);
			break;

		case 9:
			helpDrawingNo = new HelpDrawingAdvScoreloop(game);
			break;

		case 12:
			helpDrawingNo = new HelpDrawingAdvRocks(game);
			break;

		case 15:
			helpDrawingNo = new HelpDrawingAdvDynamite(game);
			break;

		default:
			helpDrawingNo = null;
		}

		setHelpDrawing(helpDrawingNo);
	}

	/**
	 * Runs the drawing's own setup at most once per drawing, guarded by the flag that
	 * setHelpDrawing resets.
	 */
	public void initialize() {
		if (!isInitialized) {
			helpDrawing.initialize();
			isInitialized = true;
		}
	}

	public boolean isShouldDisplay() {
		return (helpDrawing == null) ? false
				: helpDrawing.shouldDisplay;
	}

	public void setShouldDisplay(boolean shouldDisplay) {
		if (this.getHelpDrawing() != null) {
			helpDrawing.shouldDisplay = shouldDisplay;
		}
	}

	/**
	 * Copies Settings.showHelpTips into the drawing's start-up flag and returns it, so each call
	 * refreshes the drawing from settings.
	 */
	public boolean isShouldDisplayAtStartup() {
		return (helpDrawing == null) ? false
				: (helpDrawing.shouldDisplayAtStart = Settings.showHelpTips);
	}

	/**
	 * Tapping OK hides the tip and resumes the music if sound is on; the help toggle flips the
	 * start-up flag and stores it in Settings.showHelpTips; the video button is tested only when
	 * the drawing has one.
	 */
	public void handleTouchEvent(Input.TouchEvent event) {
		if (Commons.inBounds(event, helpDrawing.okButton)) {
			game.showAds(false);
			if (Settings.soundEnabled)
				Assets.selectButton.play(1);
			helpDrawing.shouldDisplay = false;

			if (Settings.soundEnabled && !(music.isPlaying())) {
				music.play();
			}

		} else if (Commons.inBounds(event, helpDrawing.helpEnabled)) {
			if (Settings.soundEnabled)
				Assets.selectButton.play(1);
			helpDrawing.shouldDisplayAtStart = (!helpDrawing.shouldDisplayAtStart) ? true
					: false;
			Settings.showHelpTips = helpDrawing.shouldDisplayAtStart;
		} else if (helpDrawing.showVideo != null
				&& Commons.inBounds(event, helpDrawing.showVideo)) {
			helpDrawing.displayVideo();
		}
	}
}
