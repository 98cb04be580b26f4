/*
 * Game-over handling for WordMinerGameScreen. Static helpers submit the finished score to Google
 * Play Games leaderboards and react to taps on the game-over menu. Classic scores go to a
 * leaderboard chosen by Settings.language; adventure totals go to one shared board, scaled down by
 * 100. Submission needs the AndroidGame's GameHelper to be signed in, and the adventure path keeps
 * AdvScoreMustSubmit set until then so that a later call can still send it. Both menu choices save
 * pstats through gameSaver before leaving or retrying.
 */
package gr.zendatro.wordminer;

import com.google.android.gms.games.Games;

import gr.zendatro.framework.Input;
import gr.zendatro.framework.impl.AndroidGame;
import gr.zendatro.gameservice.GameHelper;
import gr.zendatro.wordminer.ui.Commons;

/**
 * Keeps no state of its own; every value is read from or written to the passed gameScreen,
 * Settings or Assets.
 */
public class GameOverView {

	/**
	 * Sends pstats.currentClassicScore to the current language's classic board. A score of 0 or
	 * less is skipped, and a signed-out player's score is dropped with nothing kept for retry.
	 */
	public static void updateScoreOnClassicModeGooglePlay(
			WordMinerGameScreen gameScreen) {
		// which score to submit
		long scoreToSend = gameScreen.world.pstats.currentClassicScore;
		// submit score if available
		if (scoreToSend > 0) {
			// get the leaderboard id according to language
			AndroidGame game = (AndroidGame) gameScreen.game;
			GameHelper gameHelper = game.getGameHelper();
			// greek, french and spanish have their own boards; german, italian, russian,
			// portuguese and any other value use the English board. equals is called on
			// Settings.language, so it has to be non-null here.
			int leaderboardID;
			if (Settings.language.equals("greek")) {
				leaderboardID = R.string.leaderboard_classic_gr;
			} else if (Settings.language.equals("french")) {
				leaderboardID = R.string.leaderboard_classic_fr;
			} else if (Settings.language.equals("spanish")) {
				leaderboardID = R.string.leaderboard_classic_sp;
			} else if (Settings.language.equals("german")) {
				leaderboardID = R.string.leaderboard_classic_en;
			} else if (Settings.language.equals("italian")) {
				leaderboardID = R.string.leaderboard_classic_en;
			} else if (Settings.language.equals("russian")) {
				leaderboardID = R.string.leaderboard_classic_en;
			} else if (Settings.language.equals("portuguese")) {
				leaderboardID = R.string.leaderboard_classic_en;
			} else {
				leaderboardID = R.string.leaderboard_classic_en;
			}
			// The branch yields a string resource id, and getString turns it into the leaderboard
			// id passed to submitScore.
			String id = game.getString(leaderboardID);
			if (gameHelper.isSignedIn()) {
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), id,
						scoreToSend);
			}
		}
	}

	/**
	 * Acts only while AdvScoreMustSubmit is true, so calls after a completed pass do nothing.
	 */
	public static void updateScoreOnEachLevelGooglePlay(
			WordMinerGameScreen gameScreen) {
		if (gameScreen.world.pstats.AdvScoreMustSubmit) {
			long scoreToSend = gameScreen.world.pstats.totalScore;
			// Assigned even when signed out: levelsCompleted becomes the number of entries in
			// getLevelRanks().
			Settings.levelsCompleted = gameScreen.world.pstats.getLevelRanks()
					.size();
			AndroidGame game = (AndroidGame) gameScreen.game;
			GameHelper gameHelper = game.getGameHelper();
			String id = game.getString(R.string.leaderboard_adventure);
			if (gameHelper.isSignedIn()) {
				// Totals are sent in hundreds by integer division, so 12345 is sent as 123; a
				// total under 100 is never sent.
				if (scoreToSend >= 100) {
					scoreToSend /= 100;
					Games.Leaderboards.submitScore(gameHelper.getApiClient(),
							id, scoreToSend);
				}
				// Cleared only inside the signed-in branch, so a signed-out score stays pending. A
				// total under 100 is also marked done here without being sent.
				gameScreen.world.pstats.AdvScoreMustSubmit = false;
			}
		}
	}

	static long setScore(long calculatedScore) {
		return calculatedScore;
	}

	/**
	 * Handles one touch on the game-over menu. Only a TOUCH_UP inside one of the two menu
	 * rectangles acts, and the result is true exactly when one did.
	 */
	public static boolean updateGameOver(Input.TouchEvent event,
			WordMinerGameScreen gameScreen, boolean GameOverstateflag) {
		// Ads are switched on at every call, whatever the event type.
		gameScreen.game.showAds(true);
		// touch up
		if (event.type == Input.TouchEvent.TOUCH_UP) {
			// return to the main menu
			if (Commons.inBounds(event,
					gameScreen.drawingHelper.gameOverMenu.mainMenuItemRectForGameOver)) {
				// click sound
				if (Settings.soundEnabled)
					Assets.selectButton.play(1);
				// save stats
				gameScreen.gameSaver.saveStats(gameScreen.game.getFileIO(),
						gameScreen.world.pstats);
				// move to main menu
				gameScreen.game.setScreen(new MainMenuScreen(gameScreen.game));
				// Returns right after setScreen, so no further code here runs against the old
				// screen.
				return true;
			}
			// new game
			else if (Commons.inBounds(event,
					gameScreen.drawingHelper.gameOverMenu.newGameMenuItemRectForGameOver)) {
				// save stats
				gameScreen.gameSaver.saveStats(gameScreen.game.getFileIO(),
						gameScreen.world.pstats);
				// retryGame is called on the same gameScreen rather than building a new screen;
				// ads are then hidden for the new round.
				gameScreen.retryGame();
				gameScreen.game.showAds(false);
				return true;
			}
		}
		// Any other event or position changes nothing beyond the ad call above.
		return false;
	}

}
