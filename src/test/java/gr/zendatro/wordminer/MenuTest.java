/*
 * Walks the main menu of a fresh install. Each item opens its screen and Back returns from it,
 * Back during play saves the game, and the info page link launches a view intent. Picking a
 * dictionary and a mode logs analytics hits. Every test starts from chooseLanguage, but the
 * analytics test first reads the log entry written at start-up.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.util.List;

public class MenuTest extends GameTestBase {

    @Test
    public void eachMenuItemOpensItsScreenAndBackReturns() {
        chooseLanguage("english");
        tap(menu().drawingHelper.highscoresMenuItemRect);
        waitFor(HighScoresScreen.class);
        driver.back();
        waitFor(MainMenuScreen.class);

        tap(menu().drawingHelper.settingsMenuItemRect);
        waitFor(SettingsScreen.class);
        driver.back();
        waitFor(MainMenuScreen.class);

        tap(menu().drawingHelper.infoButton);
        waitFor(HelpScreen.class);
        driver.back();
        waitFor(MainMenuScreen.class);

        tap(menu().drawingHelper.newGameMenuItemRect);
        waitFor(PlayModeScreen.class);
        driver.back();
        waitFor(MainMenuScreen.class);

        // The app must still be running before this last Back, so the finish comes from that key
        // and not from an earlier step.
        assertFalse(driver.game.isFinishing());
        driver.back();
        assertTrue("back on the main menu leaves the app", driver.game.isFinishing());
    }

    @Test
    public void theBackKeyDuringPlaySavesTheGameAndOpensTheMenu() {
        chooseLanguage("english");
        startClassicGame();
        driver.back();
        waitFor(MainMenuScreen.class);
        assertTrue(menu().hasSavedGame);
    }

    @Test
    public void theInfoScreenLinkOpensTheBrowser() {
        chooseLanguage("english");
        tap(menu().drawingHelper.infoButton);
        waitFor(HelpScreen.class);
        HelpScreen help = (HelpScreen) driver.game.getCurrentScreen();
        // Taps a point just right of and above helpText5's anchor, where the link is expected to
        // catch the touch.
        driver.tap(help.drawingHelper.helpText5.x + 20, help.drawingHelper.helpText5.y - 10);
        assertTrue(driver.outside != null && Intent.ACTION_VIEW.equals(driver.outside.getAction()));
        driver.back();
        waitFor(HelpScreen.class);
    }

    @Test
    public void modeAndDictionaryButtonsSendAnalyticsEventsWhileTheGameIsTracked() {
        // Entry 0 is logged when the activity starts, before any tap, so the dictionary choice
        // lands at index 1 and the mode choice at index 2.
        assertEquals("activityStart " + WordMinerGame.class.getName(), GameDriver.analytics().get(0));
        chooseLanguage("spanish");
        tap(openPlayMode().drawingHelper.classicModeMenuItemRect);
        waitFor(WordMinerGameScreen.class);
        List<String> sent = GameDriver.analytics();
        assertTrue(sent.get(1), sent.get(1).contains("&el=SPANISH_EN"));
        assertTrue(sent.get(2), sent.get(2).contains("&el=ClassicMode"));
    }
}
