/*
 * Plain data holder for one entry of a level list, filled by LevelFactory.getLevelItems with a
 * 1-based level number, the stored rank and score for the current language, and an enabled flag.
 * The rank stays null and the score 0 when no result is stored for that level.
 */
package gr.zendatro.wordminer.model;

public class LevelItem {


	private int number;
	private boolean isEnabled;
	private boolean hasCompleted;
	private PersistentGameStats.LevelRank levelRank;
	private long score;

    public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public boolean isEnabled() {
		return isEnabled;
	}
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	public boolean isHasCompleted() {
		return hasCompleted;
	}
	public void setHasCompleted(boolean hasCompleted) {
		this.hasCompleted = hasCompleted;
	}
	public PersistentGameStats.LevelRank getLevelRank() {
		return levelRank;
	}
	public void setLevelRank(PersistentGameStats.LevelRank levelRank) {
		this.levelRank = levelRank;
	}
	public long getScore() {
		return score;
	}
	public void setScore(long score) {
		this.score = score;
	}

}
