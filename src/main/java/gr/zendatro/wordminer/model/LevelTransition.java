/*
 * Serializable state for the screen shown between levels: score targets for each rank, plus flags
 * and coordinates for its animations, which callers set directly. calculateLevelTransitionUIData
 * fills uiTransitonRanks from a Level's score settings.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LevelTransition implements Serializable {

    private static final long serialVersionUID =  -5154106424486466199L;


    public List<Long> uiTransitonRanks = new ArrayList<Long>();
    public long transitionScore = 0;
    public long uiScoreStep = 0;
    public Long prevLevelHighScore = 0L;

    public boolean newLevelHighScore = false;
    public boolean transitionAnimationEnded = false;
    public boolean transitionStampAnimationEnded = false;
    public boolean transitionStampAnimationExiting = false;
    public int stampPosition = 0;
    public int animationFrame = -1; // Current frame of the transition animation
    public int stampX = 0;
    public int stampY = 0;

    /**
     * Appends three scores, built from the bronze, silver and gold thresholds in that order. The
     * list is never cleared, so a second call leaves six entries. Example: maxScore 100000,
     * scoreDecreaseStep 1, thresholds gold 10, silver 20, bronze 30, bronze factor 2 and silver
     * factor 3. That gives extraScoreBronze 20000 and extraScoreSilver 30000, and the entries
     * 70000, 100000 and 140000.
     */
    public void calculateLevelTransitionUIData(Level currentLevel) {
        long extraScoreBronze;
        long extraScoreSilver;
        uiScoreStep = 110L;

        extraScoreSilver =  currentLevel.getSilverScoreFactor() * currentLevel.getScoreDecreaseStep() *
                (currentLevel.getSilverThreshold() - currentLevel.getGoldThreshold()) * 1000L;

        extraScoreBronze =  currentLevel.getBronzeScoreFactor() * currentLevel.getScoreDecreaseStep() *
                (currentLevel.getBronzeThreshold() - currentLevel.getSilverThreshold()) * 1000L;

        uiTransitonRanks.add(currentLevel.getMaxScore() - currentLevel.getBronzeThreshold() * currentLevel.getScoreDecreaseStep()
                * 1000L);
        uiTransitonRanks.add(currentLevel.getMaxScore() + extraScoreBronze - currentLevel.getSilverThreshold() *
                currentLevel.getScoreDecreaseStep() * 1000L);
        uiTransitonRanks.add(currentLevel.getMaxScore() + extraScoreSilver + extraScoreBronze - currentLevel.getGoldThreshold() *
                currentLevel.getScoreDecreaseStep() * 1000L);

    }

}
