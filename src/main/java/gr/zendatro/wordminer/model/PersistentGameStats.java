/*
 * Saved player record shared by classic and adventure play. For classic games it holds
 * per-language best words, best scores and top-five score lists. For adventure it holds running
 * totals and a map from language name to LevelStats. Most accessors act on the language in
 * Settings.language, and score updates are mirrored into static fields of Settings. Java
 * deserialization runs neither this class's constructor nor its field initializers, so fields
 * absent from a stored stream come back null; checkGameStats fills them in, and the three
 * level-map getters rebuild the language map. The reset methods replace objects instead of
 * clearing them, so references held elsewhere keep the old data.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PersistentGameStats implements Serializable {

	/**
	 * Length cap that saveHighScore applies to each language's classic score list.
	 */
	private static final int MAX_HIGH_SCORES = 5;
	private static final long serialVersionUID = 7704435125647038059L;
	
	public WordStat longestWordGreek = new WordStat();
	public WordStat mostExpensiveWordGreek = new WordStat();
	public WordStat longestWordEnglish = new WordStat();
	public WordStat mostExpensiveWordEnglish = new WordStat();
	public WordStat longestWordSpanish = new WordStat();
	public WordStat mostExpensiveWordSpanish = new WordStat();
	public WordStat longestWordFrench = new WordStat();
	public WordStat mostExpensiveWordFrench = new WordStat();
	public WordStat longestWordItalian = new WordStat();
	public WordStat mostExpensiveWordItalian = new WordStat();
	public WordStat longestWordGerman = new WordStat();
	public WordStat mostExpensiveWordGerman = new WordStat();
	public WordStat longestWordRussian = new WordStat();
	public WordStat mostExpensiveWordRussian = new WordStat();
	public WordStat longestWordPortuguese = new WordStat();
	public WordStat mostExpensiveWordPortuguese = new WordStat();
	public long totalWords = 0;
	public long highScoreGreek = 0;
	public long highScoreEnglish = 0;
	public long highScoreFrench = 0;
	public long highScoreSpanish = 0;
	public long highScoreGerman = 0;
	public long highScoreItalian = 0;
	public long highScoreRussian = 0;
	public long highScorePortuguese = 0;
	public long currentClassicScore = 0;
	public long totalScore = 0;
	public long totalTime = 0;
    public boolean AdvScoreMustSubmit = false;
	
	/**
	 * Keyed by the language names in Constants.languages, matching the values held in
	 * Settings.language. It is read through getLevelTimes, getLevelScores and getLevelRanks.
	 */
	public HashMap<String, LevelStats> levelStatsByLang = new HashMap<String, LevelStats>();

	/**
	 * Descending defaults, restored by the constructor, by resetClassicStats, and by
	 * checkGameStats when the array is null.
	 */
	public long[] highscores = {25L, 20L, 15L, 10L, 5L};

		/**
		 * Top classic scores per language. saveHighScore keeps each list sorted highest first and
		 * lets it grow to five entries.
		 */
		public List<Long> greekClassicHighScores;
		public List<Long> englishClassicHighScores;
		public List<Long> frenchClassicHighScores;
		public List<Long> spanishClassicHighScores;
		public List<Long> germanClassicHighScores;
		public List<Long> italianClassicHighScores;
		public List<Long> russianClassicHighScores;
		public List<Long> portugueseClassicHighScores;


		/**
		 * Repeats the field defaults and builds one LevelStats per language through
		 * populateStatsByLang.
		 */
		public PersistentGameStats() {
		longestWordGreek = new WordStat();
		mostExpensiveWordGreek = new WordStat();
		longestWordEnglish = new WordStat();
		mostExpensiveWordEnglish = new WordStat();
		longestWordFrench = new WordStat();
		mostExpensiveWordFrench = new WordStat();
		longestWordSpanish = new WordStat();
		mostExpensiveWordSpanish = new WordStat();
		longestWordGerman = new WordStat();
		mostExpensiveWordGerman = new WordStat();
		longestWordItalian = new WordStat();
		mostExpensiveWordItalian = new WordStat();
		longestWordRussian = new WordStat();
		mostExpensiveWordRussian = new WordStat();
		longestWordPortuguese = new WordStat();
		mostExpensiveWordPortuguese = new WordStat();
		
		totalWords = 0;
		highScoreGreek = 0;
		highScoreEnglish = 0;
		highScoreFrench = 0;
		highScoreSpanish = 0;
		highScoreGerman = 0;
		highScoreRussian = 0;
		highScoreItalian = 0;
		highScorePortuguese = 0;

		totalScore = 0;
		currentClassicScore = 0;
        AdvScoreMustSubmit = false;
		totalTime = 0;
		
		populateStatsByLang();
			
		highscores = new long[]{25L, 20L, 15L, 10L, 5L};

		greekClassicHighScores = new ArrayList<Long>();
		englishClassicHighScores = new ArrayList<Long>();
		frenchClassicHighScores = new ArrayList<Long>();
		spanishClassicHighScores = new ArrayList<Long>();
		germanClassicHighScores = new ArrayList<Long>();
		italianClassicHighScores = new ArrayList<Long>();
		russianClassicHighScores = new ArrayList<Long>();
		portugueseClassicHighScores = new ArrayList<Long>();
		
	}
	
	/**
	 * Replaces the whole map, dropping any existing entries, with a fresh LevelStats for each
	 * language in Constants.languages.
	 */
	private void populateStatsByLang() {

		this.levelStatsByLang = new HashMap<String, LevelStats>();
		for (String lang : Constants.languages) {
			this.levelStatsByLang.put(lang, new LevelStats());
		}
	}


	/**
	 * Clears classic-mode data only: best words, per-language best scores, the current classic
	 * score and the top-five lists. Adventure totals, level stats and the Settings copies of the
	 * per-language high scores keep their values.
	 */
	public void resetClassicStats() {
        longestWordGreek = new WordStat();
        mostExpensiveWordGreek = new WordStat();
        longestWordEnglish = new WordStat();
        mostExpensiveWordEnglish = new WordStat();
        longestWordSpanish = new WordStat();
        mostExpensiveWordSpanish = new WordStat();
        longestWordFrench = new WordStat();
        mostExpensiveWordFrench = new WordStat();
        longestWordGerman = new WordStat();
        mostExpensiveWordGerman = new WordStat();
        longestWordItalian = new WordStat();
        mostExpensiveWordItalian = new WordStat();
        longestWordRussian = new WordStat();
        mostExpensiveWordRussian = new WordStat();
        longestWordPortuguese = new WordStat();
        mostExpensiveWordPortuguese = new WordStat();

        totalWords = 0;
        highScoreGreek = 0;
        highScoreEnglish = 0;
        highScoreFrench = 0;
        highScoreSpanish = 0;
        highScoreItalian = 0;
        highScoreGerman = 0;
        highScoreRussian = 0;
        highScorePortuguese = 0;

        currentClassicScore = 0;

        highscores = new long[]{25L, 20L, 15L, 10L, 5L};

        greekClassicHighScores = new ArrayList<Long>();
        englishClassicHighScores = new ArrayList<Long>();
        frenchClassicHighScores = new ArrayList<Long>();
        spanishClassicHighScores = new ArrayList<Long>();
        germanClassicHighScores = new ArrayList<Long>();
        italianClassicHighScores = new ArrayList<Long>();
        russianClassicHighScores = new ArrayList<Long>();
        portugueseClassicHighScores = new ArrayList<Long>();
		
	}
	
	/**
	 * Clears adventure progress, including Settings.highScoreAdventure, and replaces each
	 * language's LevelStats. It expects levelStatsByLang to be non-null, as it is after
	 * construction or after checkGameStats.
	 */
	public void resetAdventureStats() {
	    totalScore = 0;
	    totalTime = 0;
        Settings.highScoreAdventure = 0;
        AdvScoreMustSubmit = false;
		
		for (String lang : Constants.languages) {
			this.levelStatsByLang.put(lang, new LevelStats());
		}
	
	}

	/**
	 * Fills each null field with its default and adds a LevelStats for any language missing from
	 * the map. Existing values, including existing map entries, are left as they are.
	 */
	public void checkGameStats() {
		if (this.longestWordGreek == null) this.longestWordGreek = new WordStat();
		if (this.longestWordEnglish == null) this.longestWordEnglish = new WordStat();
		if (this.longestWordFrench == null) this.longestWordFrench = new WordStat();
		if (this.longestWordSpanish == null) this.longestWordSpanish = new WordStat();
		if (this.longestWordGerman == null) this.longestWordGerman = new WordStat();
		if (this.longestWordItalian == null) this.longestWordItalian = new WordStat();
		if (this.longestWordRussian == null) this.longestWordRussian = new WordStat();
		if (this.longestWordPortuguese == null) this.longestWordPortuguese = new WordStat();
		
		if (this.mostExpensiveWordGreek == null) this.mostExpensiveWordGreek = new WordStat();
		if (this.mostExpensiveWordEnglish == null) this.mostExpensiveWordEnglish = new WordStat();
		if (this.mostExpensiveWordFrench == null) this.mostExpensiveWordFrench = new WordStat();
		if (this.mostExpensiveWordItalian == null) this.mostExpensiveWordItalian = new WordStat();
		if (this.mostExpensiveWordSpanish == null) this.mostExpensiveWordSpanish = new WordStat();
		if (this.mostExpensiveWordGerman == null) this.mostExpensiveWordGerman = new WordStat();
		if (this.mostExpensiveWordRussian == null) this.mostExpensiveWordRussian = new WordStat();
		if (this.mostExpensiveWordPortuguese == null) this.mostExpensiveWordPortuguese = new WordStat();
		
		if (this.highscores == null) {
			this.highscores = new long[]{25L, 20L, 15L, 10L, 5L};
		}

		if (this.greekClassicHighScores == null) this.greekClassicHighScores = new ArrayList<Long>();
		if (this.englishClassicHighScores == null) this.englishClassicHighScores = new ArrayList<Long>();
		if (this.frenchClassicHighScores == null) this.frenchClassicHighScores = new ArrayList<Long>();
		if (this.spanishClassicHighScores == null) this.spanishClassicHighScores = new ArrayList<Long>();
		if (this.germanClassicHighScores == null) this.germanClassicHighScores = new ArrayList<Long>();
		if (this.italianClassicHighScores == null)this.italianClassicHighScores = new ArrayList<Long>();
		if (this.russianClassicHighScores == null)this.russianClassicHighScores = new ArrayList<Long>();
		if (this.portugueseClassicHighScores == null)this.portugueseClassicHighScores = new ArrayList<Long>();
		
		if (this.levelStatsByLang == null) {
			populateStatsByLang();			
		}
		
		for (String lang : Constants.languages) {
			if (this.levelStatsByLang.get(lang) == null)
			{
				this.levelStatsByLang.put(lang,new LevelStats());
			}
		}

	}

	/**
	 * Records a finished classic game for the language in Settings.language. That language's best
	 * score and its Settings copy change only when the new score is strictly higher; the score is
	 * then offered to the top-five list. Any language string not matched below, English included,
	 * goes to the English fields. checkGameStats runs first, so the target list cannot be null.
	 */
	public void addScore(long score) {

	    currentClassicScore = score;

		checkGameStats();
			
				if (Settings.language.equals("greek")) {
					if (score > this.highScoreGreek) {
						this.highScoreGreek = score;
						Settings.highScoreGreek = score;
					}
					saveHighScore(score,this.greekClassicHighScores);
				} else if (Settings.language.equals("french")) {

					if (score > this.highScoreFrench) {
						this.highScoreFrench = score;
						Settings.highScoreFrench = score;
					}
					saveHighScore(score,this.frenchClassicHighScores);
				} else if (Settings.language.equals("spanish")) {

					if (score > this.highScoreSpanish) {
						this.highScoreSpanish = score;
						Settings.highScoreSpanish = score;
					}
					saveHighScore(score,this.spanishClassicHighScores);
				} else if (Settings.language.equals("german")) {

					if (score > this.highScoreGerman) {
						this.highScoreGerman = score;
						Settings.highScoreGerman = score;
					}
					saveHighScore(score,this.germanClassicHighScores);
				} else if (Settings.language.equals("italian")) {

					if (score > this.highScoreItalian) {
						this.highScoreItalian = score;
						Settings.highScoreItalian = score;
					}
					saveHighScore(score,this.italianClassicHighScores);
				} else if (Settings.language.equals("russian")) {

					if (score > this.highScoreRussian) {
						this.highScoreRussian = score;
						Settings.highScoreRussian = score;
					}
					saveHighScore(score,this.russianClassicHighScores);
				} else if (Settings.language.equals("portuguese")) {

					if (score > this.highScorePortuguese) {
						this.highScorePortuguese = score;
						Settings.highScorePortuguese = score;
					}
					saveHighScore(score,this.portugueseClassicHighScores);
				} else {
					if (score > this.highScoreEnglish) {
						this.highScoreEnglish = score;
						Settings.highScoreEnglish = score;
					}
					saveHighScore(score,this.englishClassicHighScores);
				}

	}
	
	/**
	 * Ignores scores of 0 or below. A list shorter than five just takes the score. A full list is
	 * sorted descending, so when any stored score is strictly lower, its last (lowest) entry is
	 * swapped for the new score. With [50, 40, 30, 20, 10], a new 25 replaces 10 and the sort
	 * gives [50, 40, 30, 25, 20]; a new 10 only ties the lowest and is dropped.
	 */
	private void saveHighScore(long newScore,List<Long> highScores) {

		if (newScore > 0)
		{
			if (highScores.size() == MAX_HIGH_SCORES) {
				// Full list: replace the lowest entry if the new score beats any stored one
				for (long score : highScores) {
					if (newScore > score) {
						highScores.remove(highScores.size() - 1);
						highScores.add(newScore);
						break;
					}
				}
			} else {
				highScores.add(newScore);
			}
			// Re-sorting after every change keeps the lowest score last, which the replacement
			// step relies on.
			Collections.sort(highScores,Collections.reverseOrder());
		}


	}


    /**
     * Sums the current language's stored level times into a long. The compound assignment
     * truncates after each addition: times 1.7 then 2.6 give 1, then 3.6 cut to 3, rather than
     * 4.3.
     */
    public void calculateTotalTime() {
	    this.totalTime = 0;
			for (float levelTime : this.getLevelTimes().values()) {
				this.totalTime += levelTime;
			}
	}

	/**
	 * Totals only the current language's level scores, each rounded by adjustScore first, so
	 * scores 1250 and 980 add up to 1200 + 900 = 2100. Settings.highScoreAdventure is raised when
	 * the new total exceeds it.
	 */
	public void calculateTotalScore() {
		this.totalScore = 0L;
		for (long levelScore : this.getLevelScores().values()) {
			levelScore = this.adjustScore(levelScore);
			this.totalScore += levelScore;
		}
		if (this.totalScore > Settings.highScoreAdventure)
			Settings.highScoreAdventure = this.totalScore;
	}

	// Rounds the score down to a multiple of 100
	public long adjustScore(long score) {
		// Java's remainder takes the sign of the dividend, so 1234 becomes 1200 while -150 gives
		// remainder -50 and becomes -100, moving toward zero.
		long limitScore = 100L;
		long modScore = score % limitScore;
        score -= modScore;
        return score;
	}
    /**
     * Stores the time under the level's number when none is stored yet or the stored one is
     * smaller. The current language's map therefore keeps the largest time seen for each level.
     */
    public void calculateLevelTime(Level currentLevel,float time) {
        Float previousLevelTime = this.getLevelTimes().get(currentLevel.getNumber());
        if (previousLevelTime == null || previousLevelTime < time ) {
            this.getLevelTimes().put(currentLevel.getNumber(), time);
        }
    }

	
	/**
	 * Lazily creates the map and the current language's LevelStats, then returns the live map.
	 * Writes to it persist, and changing Settings.language switches which map is returned.
	 * getLevelScores and getLevelRanks follow the same pattern.
	 */
	public HashMap<Integer, Float> getLevelTimes() {
		if (this.levelStatsByLang == null)
		{
			populateStatsByLang();
			
			}
		if (levelStatsByLang.get(Settings.language) == null) 
			levelStatsByLang.put(Settings.language,new LevelStats());
		return levelStatsByLang.get(Settings.language).levelTimes;
	}

	public HashMap<Integer, Long> getLevelScores() {
		if (this.levelStatsByLang == null)
		{
			populateStatsByLang();
			
			}
		if (levelStatsByLang.get(Settings.language) == null) 
			levelStatsByLang.put(Settings.language,new LevelStats());
		return levelStatsByLang.get(Settings.language).levelScores;
	}


	public HashMap<Integer, LevelRank> getLevelRanks() {
		if (this.levelStatsByLang == null)
		{
			populateStatsByLang();
			
			}
		if (levelStatsByLang.get(Settings.language) == null) 
			levelStatsByLang.put(Settings.language,new LevelStats());
		return levelStatsByLang.get(Settings.language).levelRanks;
	}
	
	/**
	 * Declared in the order BRONZE, SILVER, GOLD, so ordinal and compareTo follow that order.
	 */
	public enum LevelRank {
		BRONZE,SILVER,GOLD
	}

    /**
     * Unlike the getters, it does not create a missing entry, so the current language's LevelStats
     * must already exist. Only that language's times are replaced.
     */
    public void resetLevelTimes() {
        levelStatsByLang.get(Settings.language).levelTimes = new HashMap<Integer, Float>();
    }


}
