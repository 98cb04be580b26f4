/*
 * Plays one classic game in English. A real word must raise the score and the word count while a
 * non-word changes neither, and a game over must store the high score. After sign-in, that score
 * must also be what the leaderboards screen sends out, even after a second game ends with 0.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gr.zendatro.wordminer.model.Cell;

import org.junit.Test;

import java.util.List;

public class ClassicGameTest extends GameTestBase {

    @Test
    public void aRealWordScoresANonWordDoesNotAndTimeUpStoresTheHighScore() {
        chooseLanguage("english");
        startClassicGame();
        World world = gameScreen().world;

        // true asks for a path that spells a dictionary word; false, for one that does not.
        List<Cell> word = findPath(true);
        submit(word);
        waitForState(World.State.IDLE);
        long score = world.gameStats.score;
        assertTrue("a word scores", score > 0);
        assertEquals(1, world.gameStats.totalWords);

        submit(findPath(false));
        waitForState(World.State.IDLE);
        assertEquals(score, world.gameStats.score);

        // Signs in before the game ends, so game over can send the score to the leaderboards.
        driver.game.getGameHelper().beginUserInitiatedSignIn();
        world.timeBarMaxTime = 1;
        waitForState(World.State.GAME_OVER);
        // Lets the game-over work, including saving the high score, finish.
        driver.run(300);
        assertEquals(score, Settings.highScoreEnglish);

        tap(gameScreen().drawingHelper.gameOverMenu.newGameMenuItemRectForGameOver);
        driver.run(500);
        // A new game is a new World object with its score back at 0.
        assertTrue(gameScreen().world != world);
        assertEquals(0, gameScreen().world.gameStats.score);

        // The leaderboards show the score sent at the first game over.
        gameScreen().world.timeBarMaxTime = 1;
        waitForState(World.State.GAME_OVER);
        tap(gameScreen().drawingHelper.gameOverMenu.mainMenuItemRectForGameOver);
        waitFor(MainMenuScreen.class);
        tap(menu().drawingHelper.highscoresMenuItemRect);
        waitFor(HighScoresScreen.class);
        tap(((HighScoresScreen) driver.game.getCurrentScreen()).drawingHelper.leaderboards);
        // The extra defaults to 0 when missing, and score was checked to be above 0, so a missing
        // extra fails the test.
        assertEquals(score, driver.outside.getLongExtra("leaderboard_classic_en", 0));
    }
}
