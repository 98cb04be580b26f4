/*
 * Pairs a word with its score; the no-argument constructor starts from an empty word and a score
 * of zero.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;

public class WordStat implements Serializable {

	private static final long serialVersionUID = 1219203295647862877L;
	public String wordString;
	public int score = 0;
	
	public WordStat () {
		wordString = "";
		score = 0;
	}
	
	public WordStat(String word, int score) {
		this.wordString = word;
		this.score = score;
	}
}
