/*
 * Drives the high scores screen of an English install. One test seeds two stored scores, taps
 * Leaderboards and reads them back as long extras on the intent that leaves the app, then checks
 * that sign-in still holds after Back. The other opens the classic view, switches its language and
 * backs out one level at a time.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;

import org.junit.Test;

public class HighScoresTest extends GameTestBase {

    @Test
    public void leaderboardsSignInPushesTheStoredScoresThenOpens() {
        chooseLanguage("english");
        Settings.highScoreAdventure = 12345;
        Settings.highScoreGreek = 77;
        MainMenuScreen menu = menu();
        tap(menu.drawingHelper.highscoresMenuItemRect);
        waitFor(HighScoresScreen.class);
        HighScoresScreen scores = (HighScoresScreen) driver.game.getCurrentScreen();
        // The game starts signed out, so any sign-in seen later must come from the Leaderboards
        // tap itself.
        assertFalse(driver.game.isSignedIn());

        tap(scores.drawingHelper.leaderboards);
        driver.run(300);
        assertEquals(Games.LeaderboardsApi.ACTION_VIEW_LEADERBOARDS, driver.outside.getAction());
        assertEquals(123L, driver.outside.getLongExtra("leaderboard_adventure", 0));
        assertEquals(77L, driver.outside.getLongExtra("leaderboard_classic_gr", 0));

        driver.back();
        waitFor(HighScoresScreen.class);
        assertTrue("signed in again on return", driver.game.isSignedIn());
    }

    @Test
    public void classicViewSwitchesLanguageAndBackStepsOut() {
        chooseLanguage("english");
        MainMenuScreen menu = menu();
        tap(menu.drawingHelper.highscoresMenuItemRect);
        waitFor(HighScoresScreen.class);
        HighScoresScreen scores = (HighScoresScreen) driver.game.getCurrentScreen();
        tap(scores.drawingHelper.classic);
        assertTrue(scores.showClassic);
        tap(scores.drawingHelper.uncheckButtonFRAElem);
        assertEquals("french", scores.language);
        // Switching language here changes only what the screen shows; the dictionary chosen in
        // Settings stays English.
        assertEquals("english", Settings.language);
        driver.back();
        // The first Back closes only the classic view, and the second leaves the screen for the
        // menu.
        assertFalse(scores.showClassic);
        driver.back();
        waitFor(MainMenuScreen.class);
    }
}
