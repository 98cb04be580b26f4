/*
 * Tests the settings screen of an English install. One test switches the dictionary to Greek, then
 * checks that the word array reloads and that an existing save file is deleted. The other finishes
 * a game to store an English classic high score, then checks that the reset clears it only after
 * Yes. It reads the stats file itself each time rather than the in-memory settings.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.zendatro.wordminer.model.PersistentGameStats;
import gr.zendatro.wordminer.service.DictionaryService;
import gr.zendatro.wordminer.service.GameLoaderSerialization;

import org.junit.Test;

public class SettingsTest extends GameTestBase {

    private SettingsScreen openSettings() {
        MainMenuScreen menu = menu();
        tap(menu.drawingHelper.settingsMenuItemRect);
        waitFor(SettingsScreen.class);
        return (SettingsScreen) driver.game.getCurrentScreen();
    }

    @Test
    public void changingTheLanguageLoadsItsDictionaryAndDropsTheSavedGame() throws Exception {
        chooseLanguage("english");
        long englishFirst = DictionaryService.arrayOfWords[0];
        // Creates an empty save file so that its deletion by the language change can be observed.
        driver.game.openFileOutput("wordminer.sav", 0).close();

        SettingsScreen settings = openSettings();
        tap(settings.drawingHelper.uncheckButtonGREElem);
        // Runs the driver for 1500 ms so the Greek dictionary has finished loading before the
        // checks.
        driver.run(1500);
        assertEquals("greek", Settings.language);
        assertEquals(398797, DictionaryService.arrayOfWords.length);
        assertTrue(DictionaryService.arrayOfWords[0] != englishFirst);
        assertFalse(driver.game.getFileStreamPath("wordminer.sav").exists());

        tap(settings.drawingHelper.checkButtonSmallSoundElem);
        assertFalse(Settings.soundEnabled);
    }

    @Test
    public void resettingClassicScoresNeedsYes() {
        chooseLanguage("english");
        startClassicGame();
        submit(findPath(true));
        // Cuts the time limit to 1 so the running game expires at once and reaches GAME_OVER.
        gameScreen().world.timeBarMaxTime = 1;
        waitForState(World.State.GAME_OVER);
        driver.run(300);
        tap(gameScreen().drawingHelper.gameOverMenu.mainMenuItemRectForGameOver);
        waitFor(MainMenuScreen.class);
        assertTrue(new GameLoaderSerialization().loadStats(driver.game.getFileIO()).highScoreEnglish > 0);

        SettingsScreen settings = openSettings();
        tap(settings.drawingHelper.checkButtonCLAElem);
        // Dismissing the first confirmation with the back button must leave the stored score
        // untouched.
        tap(settings.drawingHelper.backButton);
        assertTrue(new GameLoaderSerialization().loadStats(driver.game.getFileIO()).highScoreEnglish > 0);
        tap(settings.drawingHelper.checkButtonCLAElem);
        assertShown(settings.drawingHelper.resetClassicScores, settings.drawingHelper.yesButtonWooden, settings.drawingHelper.noButtonWooden);
        tap(settings.drawingHelper.yesButtonWooden);
        driver.run(300);
        PersistentGameStats stats = new GameLoaderSerialization().loadStats(driver.game.getFileIO());
        assertEquals(0, stats.highScoreEnglish);
    }
}
