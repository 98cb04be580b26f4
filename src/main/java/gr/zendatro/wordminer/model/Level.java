/*
 * Serializable settings for one level. It carries time bar limits, rank thresholds and score
 * factors that GameStats reads, the gold target, and lists of positions for gold, bombs,
 * stalagmites and carts. The constructor starts all four lists empty, and the setters replace them
 * by reference. The bomb and stalagmite getters treat a first entry at row 8, column 8 as meaning
 * the level has none, and return null.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Level implements Serializable{
	
	private static final long serialVersionUID = 3773192041370737807L;
    private int timeBarMaxTime;
	private int timeBarStepTime;
    private int number;
    private int targetGoldPoints;
    /**
     * Rank limits that GameStats multiplies by 1000 before comparing with its levelTime. Its
     * checks run gold, then silver, then bronze, so the bands only make sense when gold <= silver
     * <= bronze.
     */
    private long bronzeThreshold;
    private long silverThreshold;
    private long goldThreshold;
    /**
     * Multipliers that GameStats.calculateLevelScore applies to scoreDecreaseStep for each unit of
     * time left inside the matching rank band.
     */
    private long bronzeScoreFactor;
    private long silverScoreFactor;
    private long goldScoreFactor;
    /**
     * Points that calculateLevelScore removes from maxScore for each unit of levelTime.
     */
    private long scoreDecreaseStep;
    private long maxScore;
    private ArrayList<Position> goldPoints;
    private ArrayList<Position> bombPoints;
    private ArrayList<Position> stalagmitePoints;
    private ArrayList<Position> goldCarts;

    /**
     * Only the number is fixed here. Every threshold, factor, time and target stays zero until its
     * setter runs.
     */
    public Level(int number){
        this.number = number;
        this.goldPoints = new ArrayList<Position>();
        this.bombPoints = new ArrayList<Position>();
        this.stalagmitePoints = new ArrayList<Position>();
        this.goldCarts = new ArrayList<Position>();
    }
    
    public int getNumber() {
        return number;
    }


	public int getTimeBarStepTime() {
		return timeBarStepTime;
	}

	public void setTimeBarStepTime(int timeBarStepTime) {
		this.timeBarStepTime = timeBarStepTime;
	}

	public int getTimeBarMaxTime() {
		return timeBarMaxTime;
	}

	public void setTimeBarMaxTime(int timeBarMaxTime) {
		this.timeBarMaxTime = timeBarMaxTime;
	}
    
    /**
     * Returns the live list, so changes made by callers alter the level itself.
     */
    public ArrayList<Position> getGoldPoints() {
        return goldPoints;
    }

    public void setGoldPoints(ArrayList<Position> goldPoints) {
        this.goldPoints = goldPoints;
    }
    
    /**
     * The list is read at get(0), so the empty list left by the constructor throws
     * IndexOutOfBoundsException; a list must be set first. The sentinel yields null rather than an
     * empty list, so callers must check for null.
     */
    public ArrayList<Position> getBombPoints() {
        //a first position of (8,8) marks that the level has no bomb points
        if (bombPoints.get(0).getColumn() == 8 && bombPoints.get(0).getRow() == 8){
            return null;
        }else{
            return bombPoints;
        }
    }
    
    public void setBombPoints(ArrayList<Position> bombPoints) {
        this.bombPoints = bombPoints;
    }
    
	public ArrayList<Position> getStalagmitePoints() {
        // The same rule as for bomb points applies: a first entry at column 8, row 8 gives null,
        // and an empty list throws on get(0).
        if (stalagmitePoints.get(0).getColumn() == 8 && stalagmitePoints.get(0).getRow() == 8){
            return null;
        }else{
            return stalagmitePoints;
        }
	}

	public void setStalagmitePoints(ArrayList<Position> stalagmitePoints) {
		this.stalagmitePoints = stalagmitePoints;
	}

	public int getTargetGoldPoints() {
		return targetGoldPoints;
	}

	public void setTargetGoldPoints(int targetGoldPoints) {
		this.targetGoldPoints = targetGoldPoints;
	}

	/**
	 * Unlike the bomb and stalagmite getters, this one has no sentinel check and returns the list
	 * as stored.
	 */
	public ArrayList<Position> getGoldCarts() {
		return goldCarts;
	}

	public void setGoldCarts(ArrayList<Position> goldCarts) {
		this.goldCarts = goldCarts;
	}

	public long getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(long maxScore) {
		this.maxScore = maxScore;
	}

	public long getBronzeThreshold() {
		return bronzeThreshold;
	}

	public void setBronzeThreshold(long bronzeThreshold) {
		this.bronzeThreshold = bronzeThreshold;
	}

	public long getSilverThreshold() {
		return silverThreshold;
	}

	public void setSilverThreshold(long silverThreshold) {
		this.silverThreshold = silverThreshold;
	}

	public long getGoldThreshold() {
		return goldThreshold;
	}

	public void setGoldThreshold(long goldThreshold) {
		this.goldThreshold = goldThreshold;
	}

	public long getBronzeScoreFactor() {
		return bronzeScoreFactor;
	}

	public void setBronzeScoreFactor(long bronzeScoreFactor) {
		this.bronzeScoreFactor = bronzeScoreFactor;
	}

	public long getSilverScoreFactor() {
		return silverScoreFactor;
	}

	public void setSilverScoreFactor(long silverScoreFactor) {
		this.silverScoreFactor = silverScoreFactor;
	}

	public long getGoldScoreFactor() {
		return goldScoreFactor;
	}

	public void setGoldScoreFactor(long goldScoreFactor) {
		this.goldScoreFactor = goldScoreFactor;
	}

	public long getScoreDecreaseStep() {
		return scoreDecreaseStep;
	}

	public void setScoreDecreaseStep(long scoreDecreaseStep) {
		this.scoreDecreaseStep = scoreDecreaseStep;
	}
    
}
