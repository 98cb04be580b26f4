/*
 * Handles one touch on the in-game pause menu, reading and writing the WordMinerGameScreen's
 * fields directly. When screenNumber is 0, this is the main panel: resume, save and return to the
 * main menu, toggle sound, or open help. Any other value is a yes/no panel, where yes retries the
 * game and no resumes play.
 */
package gr.zendatro.wordminer;

import gr.zendatro.framework.Input;
import gr.zendatro.wordminer.ui.Commons;

public class PauseMenuView {

	public static void updateTouchedPauseMenu(Input.TouchEvent event,
			final WordMinerGameScreen screen) {
		if (screen.screenNumber == 0) {
			if (Commons.inBounds(event,
					screen.drawingHelper.pauseMenu.resumeGameMenuItemRect)) {
				
				
				screen.game.showAds(false);
				
			    screen.drawingHelper.pauseMenu.overlayDrawn = 0;
				screen.world.currentState = World.State.CONTINUE;

				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
					screen.music.play();
				}
			} else if (Commons.inBounds(event,
					screen.drawingHelper.pauseMenu.mainMenuItemRect)) {
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
				}

				// Game stats are computed before the world is saved. The reminder flag is set
				// before Settings.save, so it persists and the new main menu shows its two-second
				// pop-up.
				screen.world.calculateGameStats();
				screen.gameSaver.saveWorld(screen.game.getFileIO(), screen.world);
				Settings.reminderForSavedGame = true;

				Settings.save(screen.game.getFileIO());
				screen.saveAndExitButtonIsTouched = true;
				screen.game.setScreen(new MainMenuScreen(screen.game));
			} else if (Commons.inBounds(event,
					screen.drawingHelper.pauseMenu.soundSettingsMode)) {
				// Turning sound on plays the click before the flag is set to true, so the click is
				// heard regardless of the old setting.
				if (Settings.soundEnabled) {
					screen.music.stop();
					Settings.soundEnabled = false;
				} else {
					Assets.selectButton.play(1);
					screen.music.play();
					Settings.soundEnabled = true;
				}
			} else if (Commons.inBounds(event,
					screen.drawingHelper.pauseMenu.helpbutton)) {
				// When no help drawing is set yet, one is chosen from the current level's number.
				if (screen.gameHelpDrawing.getHelpDrawing() == null) {
					screen.gameHelpDrawing.setPreviousHelpDrawing(screen.world.currentLevel.getNumber());
				}
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
				}
				screen.gameHelpDrawing.setShouldDisplay(true);
				screen.gameHelpDrawing.initialize();
				screen.world.currentState = World.State.HELP;
			}
		} else {
			if (Commons.inBounds(event,
					screen.drawingHelper.pauseMenu.yesButtonWooden)) {
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
				}
				screen.retryGame();
				screen.screenNumber = 0;
				// Reads and discards the pending touch events after the retry.
				screen.game.getInput().getTouchEvents();
			} else if (Commons.inBounds(event,
					screen.drawingHelper.pauseMenu.noButtonWooden)) {
				
				screen.game.showAds(false);
				
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
					screen.music.play();
				}
				screen.screenNumber = 0;
				screen.world.currentState = World.State.CONTINUE;
				// Pending touch events are read and dropped here as well before play continues.
				screen.game.getInput().getTouchEvents();
			}
		}
	}

}
