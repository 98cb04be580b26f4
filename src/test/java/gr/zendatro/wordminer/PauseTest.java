/*
 * Checks the pause, retry and saved-game paths of a classic English game. After Save and Continue,
 * the grid, read as a 49-letter string, and the score must match. On the retry popup, No keeps the
 * same World object while Yes replaces it. A save file holding unreadable text still enables
 * Continue but gives a fresh game.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.ui.gamescreen.PauseMenuDrawingHelper;

import org.junit.Test;

import java.io.FileOutputStream;

public class PauseTest extends GameTestBase {

    /**
     * Reads a 7 by 7 grid row by row, so two grids match only if every letter sits in the same
     * cell.
     */
    private String gridLetters() {
        StringBuilder letters = new StringBuilder();
        for (int row = 0; row < 7; row++)
            for (int column = 0; column < 7; column++)
                letters.append(gameScreen().world.grid.retrieveCell(new Position(row, column)).getLetter());
        return letters.toString();
    }

    @Test
    public void saveAndExitThenContinueResumesTheSameGame() {
        chooseLanguage("english");
        startClassicGame();
        submit(findPath(true));
        waitForState(World.State.IDLE);
        long score = gameScreen().world.gameStats.score;
        String letters = gridLetters();

        tap(gameScreen().drawingHelper.pause);
        waitForState(World.State.PAUSE);
        // Sound starts enabled in the base test, so one tap on the sound toggle must switch it
        // off.
        tap(gameScreen().drawingHelper.pauseMenu.soundSettingsMode);
        assertFalse(Settings.soundEnabled);
        tap(gameScreen().drawingHelper.pauseMenu.mainMenuItemRect);
        waitFor(MainMenuScreen.class);
        MainMenuScreen menu = menu();
        assertTrue(menu.hasSavedGame);
        assertTrue(Settings.reminderForSavedGame);

        tap(menu.drawingHelper.continueGameMenuItemRect);
        waitFor(WordMinerGameScreen.class);
        driver.run(500);
        assertEquals(score, gameScreen().world.gameStats.score);
        assertEquals(letters, gridLetters());
    }

    @Test
    public void retryWithYesStartsAFreshGameAndNoResumes() {
        chooseLanguage("english");
        startClassicGame();
        World first = gameScreen().world;

        tap(gameScreen().drawingHelper.retry);
        waitForState(World.State.PAUSE);
        PauseMenuDrawingHelper popup = gameScreen().drawingHelper.pauseMenu;
        // The popup's message must fit on the screen without overlapping either button.
        assertShown(popup.restartGame, popup.yesButtonWooden, popup.noButtonWooden);
        tap(popup.noButtonWooden);
        driver.run(300);
        assertEquals(World.State.IDLE, gameScreen().world.currentState);
        // Compares by identity, not equality: No must resume the very same World instance.
        assertTrue(first == gameScreen().world);

        tap(gameScreen().drawingHelper.retry);
        waitForState(World.State.PAUSE);
        tap(gameScreen().drawingHelper.pauseMenu.yesButtonWooden);
        driver.run(300);
        assertNotSame(first, gameScreen().world);
    }

    @Test
    public void aSaveThatCannotBeReadLeavesContinueWithAFreshGame() throws Exception {
        chooseLanguage("english");
        // Mode 0 is Context.MODE_PRIVATE, so this overwrites the save with the nine bytes of "cut
        // short", which are not a saved game.
        try (FileOutputStream save = driver.game.openFileOutput("wordminer.sav", 0)) {
            save.write("cut short".getBytes("UTF-8"));
        }
        driver.restart();
        waitFor(MainMenuScreen.class);
        assertTrue(menu().hasSavedGame);
        tap(menu().drawingHelper.continueGameMenuItemRect);
        waitForState(World.State.IDLE);
        // A score of 0 shows that Continue fell back to a new game instead of the unreadable save.
        assertEquals(0, gameScreen().world.gameStats.score);
    }
}
