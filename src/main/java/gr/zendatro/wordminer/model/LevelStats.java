/*
 * Serializable adventure results for one language, each map keyed by level number;
 * PersistentGameStats keeps one instance per language in levelStatsByLang.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;
import java.util.HashMap;

public class LevelStats implements Serializable {
	
	private static final long serialVersionUID = -3001012021077582646L;
	
	
	public HashMap<Integer, Float> levelTimes = new HashMap<Integer, Float>();
	public HashMap<Integer, Long> levelScores = new HashMap<Integer, Long>();
	public HashMap<Integer, PersistentGameStats.LevelRank> levelRanks = new HashMap<Integer, PersistentGameStats.LevelRank>();

}
