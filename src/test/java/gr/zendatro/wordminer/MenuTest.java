package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class MenuTest extends GameTestBase {

    private MainMenuScreen menu() {
        return (MainMenuScreen) driver.game.getCurrentScreen();
    }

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
        driver.tap(help.drawingHelper.helpText5.x + 20, help.drawingHelper.helpText5.y - 10);
        assertTrue(driver.outside != null && Intent.ACTION_VIEW.equals(driver.outside.getAction()));
        driver.back();
        waitFor(HelpScreen.class);
    }

    @Test
    public void modeAndDictionaryButtonsSendAnalyticsEventsWhileTheGameIsTracked() {
        EasyTracker tracker = EasyTracker.getInstance(driver.game);
        assertTrue(tracker.getStartedActivities().contains(WordMinerGame.class.getName()));
        int hits = tracker.getHits().size();
        chooseLanguage("spanish");
        tap(openPlayMode().drawingHelper.classicModeMenuItemRect);
        waitFor(WordMinerGameScreen.class);
        List<Map<String, String>> sent = tracker.getHits().subList(hits, tracker.getHits().size());
        assertEquals("SPANISH_EN", sent.get(0).get("&el"));
        assertEquals("ClassicMode", sent.get(1).get("&el"));
    }
}
