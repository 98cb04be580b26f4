/*
 * Runs the end-of-level screen. Each update first checks for taps on the replay, next-level and
 * show-levels buttons. If no tap leaves the screen, it advances a counting-up score, then a stamp
 * animation, then one-shot rank sounds. Progress is kept in the static flags here and in fields on
 * the screen and on screen.world.lt. reset clears the flags so the opening sounds, the tick
 * computation and the rank sounds can run again for the next transition.
 */
package gr.zendatro.wordminer;

import gr.zendatro.framework.Input;
import gr.zendatro.wordminer.model.LevelFactory;
import gr.zendatro.wordminer.ui.Commons;

import java.util.List;

public class LevelTransitionView {

    /**
     * Set on the first animation update, so the opening sounds and the per-step interval are
     * computed once per transition.
     */
    public static boolean tickCalculated = false;
    /**
     * Counts score steps; the coin sound is replayed every 1600 steps and the count restarts.
     */
    public static int coinCounter = 0;
    /**
     * Each rank flag lets its sound play at most once until reset.
     */
    public static boolean rank1SoundPlayed;
    public static boolean rank2SoundPlayed;
    public static boolean rank3SoundPlayed = false;

    public static void reset() {
        tickCalculated = false;
        coinCounter = 0;
        rank1SoundPlayed = false;
        rank2SoundPlayed = false;
        rank3SoundPlayed = false;
    }

    public static void updateTouchedLevelTransitionButton(List<Input.TouchEvent> touchEvents, float deltaTime, WordMinerGameScreen screen) {

        // Ads stay visible while this screen updates; they are hidden again when leaving through
        // replay or next level.
        screen.game.showAds(true);

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_UP) {

                if (Commons.inBounds(event, screen.drawingHelper.levelTransitionMenu.replayLevelButton)) {
                    stopAllSounds();
                    screen.retryGame();
                    screen.game.showAds(false);
                    return;
                }

                // When the current level number equals the level count, this is the last level and
                // the player goes to the level list. Otherwise the state becomes LEVEL_COMPLETED
                // without returning, so the loop and the animation update still run this frame.
                if (Commons.inBounds(event, screen.drawingHelper.levelTransitionMenu.nextLevelButton)) {
                    stopAllSounds();

                    if (LevelFactory.getLevelsCount(LevelFactory.jsonLevels) == (screen.world.currentLevel.getNumber())) {
                        screen.game.setScreen(new LevelScreen(screen.game));
                        return;
                    } else {
                        screen.world.currentState = World.State.LEVEL_COMPLETED;
                        screen.game.showAds(false);
                    }
                }

                if (Commons.inBounds(event, screen.drawingHelper.levelTransitionMenu.showLevelsButton)) {
                    stopAllSounds();
                    if (Settings.soundEnabled) {
                        Assets.selectButton.play(1);
                    }
                    screen.game.setScreen(new LevelScreen(screen.game));
                    return;
                }
            }
        }

        // Reached only when no button tap returned early.
        updateScoreAndRankValuesTransition(deltaTime, screen);
    }

    private static void stopAllSounds() {
        if (Settings.soundEnabled) {
            Assets.scoreCoin.stop();
            Assets.applause.stop();
        }
    }

    private static void updateScoreAndRankValuesTransition(float deltaTime, WordMinerGameScreen screen) {

        screen.tickTime += deltaTime;

        if (!tickCalculated) {
            if (Settings.soundEnabled) {
                Assets.scoreCoin.play(0.1f);
                Assets.applause.play(1);
            }
            // The interval works out to 300/score seconds per step; a score of 150 gives 500 / (5
            // * 50) = 2.0.
            float targetUpdates = screen.world.gameStats.score / 3f;
            screen.tickTransition = 500 / (5 * targetUpdates);

            tickCalculated = true;
        }

        // Several steps can run in one frame when deltaTime exceeds the interval, so the count
        // keeps pace with real time.
        while (screen.tickTime > screen.tickTransition) {
            screen.tickTime -= screen.tickTransition;
            // The shown score rises by uiScoreStep and may overshoot; the else branch then clamps
            // it to the real score.
            if (screen.world.lt.transitionScore < screen.world.gameStats.score) {
                coinCounter++;
                if (Settings.soundEnabled && coinCounter == 1600) {
                    Assets.scoreCoin.play(0.1f);
                    coinCounter = 0;
                }

                screen.world.lt.transitionScore += screen.world.lt.uiScoreStep;
            } else {
                // Once counting ends, a fixed 0.08 s tick drives the stamp frames instead.
                screen.tickTransition = 0.08f;
                screen.world.lt.transitionScore = screen.world.gameStats.score;
                screen.world.lt.transitionAnimationEnded = true;
                // The stamp frame grows at a spot offset from newHighScoreText. Past frame 25 it
                // switches to exiting, and from then on the frame shrinks while x grows by 30 and
                // y drops by 45 each tick, until the frame goes below 0.
                if (screen.world.lt.transitionStampAnimationExiting) {
                    screen.world.lt.animationFrame--;
                    screen.world.lt.stampX += 30;
                    screen.world.lt.stampY -= 45;
                } else {
                    screen.world.lt.stampX = screen.drawingHelper.levelTransitionMenu.newHighScoreText.x - 16;
                    screen.world.lt.stampY = screen.drawingHelper.levelTransitionMenu.newHighScoreText.y - 47;
                    screen.world.lt.animationFrame++;
                }
                if (screen.world.lt.animationFrame > 25) {
                    screen.world.lt.transitionStampAnimationExiting = true;
                    screen.world.lt.animationFrame--;
                }
                if (screen.world.lt.animationFrame < 0) {
                    screen.world.lt.transitionStampAnimationEnded = true;
                }
            }
        }
        // Rank thresholds are built lazily from the current level; the reads below assume at least
        // three entries.
        if (screen.world.lt.uiTransitonRanks.size() == 0) {
            screen.world.lt.calculateLevelTransitionUIData(screen.world.currentLevel);
        }

        if (Settings.soundEnabled) {
            // Each rank sound fires the first time the shown score reaches its threshold.
            if (screen.world.lt.transitionScore >= screen.world.lt.uiTransitonRanks.get(0) && !rank1SoundPlayed) {
                Assets.rank1.play(1);
                rank1SoundPlayed = true;
            }
            if (screen.world.lt.transitionScore >= screen.world.lt.uiTransitonRanks.get(1) && !rank2SoundPlayed) {
                Assets.rank2.play(1);
                rank2SoundPlayed = true;
            }
            if (screen.world.lt.transitionScore >= screen.world.lt.uiTransitonRanks.get(2) && !rank3SoundPlayed) {
                Assets.rank3.play(1);
                rank3SoundPlayed = true;
            }
        }
    }
}
