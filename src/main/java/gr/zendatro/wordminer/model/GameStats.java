/*
 * Result of one level: time taken, score, word count, rank and two notable words.
 * calculateLevelRank compares levelTime with each Level threshold scaled by 1000.
 * calculateLevelScore takes one step off the level's maximum score for each unit of levelTime,
 * clamps that at zero, then adds a bonus for every unit between levelTime and the bronze limit.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;

public class GameStats implements Serializable{
	private static final long serialVersionUID = -2028056700385545322L;
	public long levelTime;	
	public long score = 0;
	public long totalWords = 0;
	public PersistentGameStats.LevelRank levelRank;
	public WordStat mostExpensiveWord;
	public WordStat longestWord;
	
	/**
	 * Checked from gold downward, so the best band that fits wins. A time past the bronze limit
	 * leaves levelRank as it was, which is null on a new object. With gold 30 and silver 60, a
	 * levelTime of 45000 fails 30000, passes 60000 and gives SILVER.
	 */
	public void calculateLevelRank(gr.zendatro.wordminer.model.Level currentLevel){
		if (levelTime <= currentLevel.getGoldThreshold()*1000){
			levelRank = PersistentGameStats.LevelRank.GOLD;
		}else if (levelTime <= currentLevel.getSilverThreshold()*1000){
			levelRank = PersistentGameStats.LevelRank.SILVER;
		}else if (levelTime <= currentLevel.getBronzeThreshold()*1000){
			levelRank = PersistentGameStats.LevelRank.BRONZE;
		}
	}
	
	public void calculateLevelScore(gr.zendatro.wordminer.model.Level currentLevel){
		long tempLevelTime = levelTime;
		score = currentLevel.getMaxScore();
		long tempDecreaseStep = currentLevel.getScoreDecreaseStep();
		// Takes off one step per unit of time, matching maxScore - levelTime * step. With max
		// 1000, step 1 and levelTime 300, this leaves 700.
		while (tempLevelTime > 0){
			score -= tempDecreaseStep;
			tempLevelTime -=1;
		}
		tempLevelTime = levelTime;
		long timeForextraScoreSilver = 0;
		long timeForextraScoreBronze = 0;
		long timeForextraScoreGold = 0;
		// Walks each unit from levelTime up to the bronze limit and adds that band's factor times
		// the step. With gold 1, silver 1, bronze 2, levelTime 1500, step 1 and bronze factor 2,
		// the 500 units from 1500 to 1999 all fall in bronze and add 1000.
		while (tempLevelTime < currentLevel.getBronzeThreshold()*1000){
			if (tempLevelTime < currentLevel.getGoldThreshold()*1000){
				timeForextraScoreGold +=  currentLevel.getGoldScoreFactor() * tempDecreaseStep;
			}else  if (tempLevelTime < currentLevel.getSilverThreshold()*1000){
				timeForextraScoreSilver +=  currentLevel.getSilverScoreFactor() * tempDecreaseStep;
			}else  if (tempLevelTime < currentLevel.getBronzeThreshold()*1000){
				timeForextraScoreBronze = timeForextraScoreBronze + currentLevel.getBronzeScoreFactor()*tempDecreaseStep;
			}	
			tempLevelTime +=1;
		}
		// The clamp runs before the bonus is added, so the base part never goes below zero while
		// the bonus still counts in full.
		score = (score > 0) ? score : 0;
		score = score + timeForextraScoreGold + timeForextraScoreSilver + timeForextraScoreBronze;
	}
}
