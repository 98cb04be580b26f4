/*
 * Plays the adventure mode through the game driver the way a player would, with taps, back presses
 * and waiting. The tests check that a level not yet open stays on the level list, that level 1
 * opens with its help and one gold cart, that reaching the gold target ends the level and opens
 * level 2, and that running out of time ends the level as game over with an analytics line.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import gr.zendatro.wordminer.ui.DrawableElement;

import org.junit.Test;

public class AdventureTest extends GameTestBase {

    private void openLevel(int number) {
        tap(openPlayMode().drawingHelper.adventureModeMenuItemRect);
        waitFor(LevelScreen.class);
        // Items fill rows of three: 260 px caves, 335 px apart, from (20, 280).
        int index = number - 1;
        // Level 5 has index 4, column 1 and row 1, so the tap lands at (20 + 335 + 130, 280 + 335
        // + 130) = (485, 745), the centre of its cave.
        driver.tap(20 + (index % 3) * 335 + 130, 280 + (index / 3) * 335 + 130);
    }

    private void playLevelOne() {
        chooseLanguage("english");
        openLevel(1);
        waitForState(World.State.HELP);
        closeHelp();
        waitForState(World.State.IDLE);
    }

    @Test
    public void onlyUnlockedLevelsOpenAndTheFirstShowsItsHelpAndCarts() {
        chooseLanguage("english");
        openLevel(2);
        // Level 2 is not open yet, so the tap leaves the level list on screen.
        assertTrue(driver.game.getCurrentScreen() instanceof LevelScreen);
        // Two back presses go from the level list to the play mode screen and then to the main
        // menu.
        driver.back();
        waitFor(PlayModeScreen.class);
        driver.back();
        waitFor(MainMenuScreen.class);

        openLevel(1);
        waitForState(World.State.HELP);
        assertTrue(Settings.isLevelMode);
        assertEquals(1, gameScreen().world.currentLevel.getNumber());
        closeHelp();
        waitForState(World.State.IDLE);
        assertEquals(1, gameScreen().world.currentLevel.getGoldCarts().size());
    }

    @Test
    public void reachingTheGoldTargetEndsTheLevelAndUnlocksTheNext() {
        playLevelOne();
        World world = gameScreen().world;
        // With the targets already at the level's goal, one valid word is enough to end the level.
        world.levelTargetsAccomplished = world.currentLevel.getTargetGoldPoints();
        submit(findPath(true));
        waitForState(World.State.LEVEL_TRANSITION);
        // Lets the transition run long enough for the next level to be unlocked and the rank
        // stored.
        driver.run(500);
        assertEquals(2, Settings.maxLevelNumber);
        assertTrue(world.pstats.getLevelRanks().containsKey(1));
        assertTrue(world.lt.newLevelHighScore);
        // The stamp comes down over NEW HIGH SCORE before the text shows.
        DrawableElement text = gameScreen().drawingHelper.levelTransitionMenu.newHighScoreText;
        long end = System.currentTimeMillis() + 20000;
        // Runs in 20 ms steps until the animation has ended and reached frame 3, giving up after
        // 20 seconds.
        while (!(world.lt.transitionAnimationEnded && world.lt.animationFrame >= 3) && System.currentTimeMillis() < end) {
            driver.run(20);
        }
        assertFalse(world.lt.transitionStampAnimationExiting);
        // The point 200 right and 50 down from the text's corner should be covered by the stamp,
        // which must read as strongly red.
        int stamp = driver.pixel(text.x + 200, text.y + 50);
        assertTrue(Integer.toHexString(stamp), Color.red(stamp) > 150 && Color.green(stamp) < 80 && Color.blue(stamp) < 80);
        assertShown(gameScreen().drawingHelper.levelTransitionMenu.newHighScoreText);

        tap(gameScreen().drawingHelper.levelTransitionMenu.nextLevelButton);
        waitForState(World.State.IDLE);
        assertEquals(2, gameScreen().world.currentLevel.getNumber());
    }

    @Test
    public void timeUpEndsTheLevelAsGameOver() {
        playLevelOne();
        // The count of analytics lines before game over is the index of the first line written
        // after it.
        int hits = GameDriver.analytics().size();
        // A one-second time bar runs out almost at once.
        gameScreen().world.timeBarMaxTime = 1;
        waitForState(World.State.GAME_OVER);
        driver.run(300);
        String sent = GameDriver.analytics().get(hits);
        // The label must name level 1.
        assertTrue(sent, sent.contains("&el=Time expires for: 1,"));
    }
}
