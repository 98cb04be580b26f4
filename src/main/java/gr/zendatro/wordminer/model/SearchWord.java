/*
 * Tracks one target word being searched for on the grid, with per-letter progress arrays and the
 * grid cells matched so far. Each letter position has slots for found and match flags, a match
 * score, an orientation change, an angle, and source and target x/y values. These are read and
 * written through indexed accessors with an upper bound check. clearSearchWord resets everything
 * for a new word. clearSearchWordAttributesForMatchingLetters resets only the matching attempt.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchWord implements Serializable {

	private static final long serialVersionUID = -1308465033214992420L;

	// Class which contains the searchWord information:
	private String searchWord = "";
	private boolean searchWordFound = false;

	/**
	 * Each per-letter array holds 12 entries, so the indexed accessors ignore writes to positions
	 * 12 and above and return -1 for them.
	 */
	private int[] letterFound = new int[12];
	private int[] letterMatch = new int[12];
	private int[] letterMatchScore = new int[12];
	private int[] changeOrientation = new int[12];
	/**
	 * Angle uses -1000 as its cleared value and has 16 entries, so indexed angle access accepts
	 * positions up to 15 while the other arrays stop at 11.
	 */
	private double[] angle = { -1000, -1000, -1000, -1000, -1000, -1000, -1000, -1000, -1000,
			-1000, -1000, -1000, -1000, -1000, -1000, -1000 };
	/**
	 * Matched grid cells are kept apart from the searchWord string; size() counts the string's
	 * letters, not these cells.
	 */
	private ArrayList<Cell> cells = new ArrayList<Cell>();
	private int[] sourceX = new int[12];
	private int[] sourceY = new int[12];
	private int[] targetX = new int[12];
	private int[] targetY = new int[12];

	public String getSearchWord() {
		return searchWord;
	}

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}

	public boolean getSearchWordFound() {
		return searchWordFound;
	}

	public void setSearchWordFound(boolean searchWordFound) {
		this.searchWordFound = searchWordFound;
	}

	public ArrayList<Cell> getCells() {
		return cells;
	}

	public void setCells(ArrayList<Cell> cells) {
		this.cells = cells;
	}

	/**
	 * Whole-array getters hand back the live array, so caller edits change this object, and
	 * whole-array setters replace the reference, so later indexed calls are bounded by the new
	 * array's length.
	 */
	public double[] getAngle() {
		return angle;
	}

	public void setAngle(double[] angle) {
		this.angle = angle;
	}

	public int[] getChangeOrientation() {
		return changeOrientation;
	}

	public void setChangeOrientation(int[] changeOrientation) {
		this.changeOrientation = changeOrientation;
	}

	public int[] getLetterMatch() {
		return letterMatch;
	}

	public void setLetterMatch(int[] letterMatch) {
		this.letterMatch = letterMatch;
	}

	public int[] getLetterMatchScore() {
		return letterMatchScore;
	}

	public void setLetterMatchScore(int[] letterMatchScore) {
		this.letterMatchScore = letterMatchScore;
	}

	public int[] getLetterFound() {
		return letterFound;
	}

	public void setLetterFound(int[] letterFound) {
		this.letterFound = letterFound;
	}

	public void setSourceX(int[] sourceX) {
		this.sourceX = sourceX;
	}

	public int[] getSourceX(){
		return sourceX;
	}

	public void setSourceY(int[] sourceY){
		this.sourceY = sourceY;
	}
	
	public int[] getSourceY() {
		return sourceY;
	}

	public void setTargetX(int[] targetX) {
		this.targetX = targetX;
	}

	public int[] getTargetX(){
		return targetX;
	}

	public void setTargetY(int[] targetY){
		this.targetY = targetY;
	}

	public int[] getTargetY(){
		return targetY;
	}

	/**
	 * Only the upper bound filters positions here and in the indexed accessors below: a position
	 * at or past the array length makes a setter do nothing and a getter return -1.
	 */
	public void setSourceX(int position, int source){
		if (sourceX.length >= 0 & position < sourceX.length)
			sourceX[position] = source;
	}

	public int getSourceX(int position){
		if(sourceX.length >=0 & position < sourceX.length)
			return sourceX[position];
		return -1;
	}

	public void setSourceY(int position, int source){
		if (sourceY.length >= 0 & position < sourceY.length)
			sourceY[position] = source;
	}

	public int getSourceY(int position){
		if(sourceY.length >=0 & position < sourceY.length)
			return sourceY[position];
		return -1;
	}

	public void setTargetX(int position, int target){
		if (targetX.length >= 0 & position < targetX.length)
			targetX[position] = target;
	}

	public int getTargetX(int position){
		if(targetX.length >=0 & position < targetX.length)
			return targetX[position];
		return -1;
	}

	public void setTargetY(int position, int target){
		if (targetY.length >= 0 & position < targetY.length)
			targetY[position] = target;
	}

	public int getTargetY(int position){
		if(targetY.length >=0 & position < targetY.length)
			return targetY[position];
		return -1;
	}

	public int getLetterFound(int position) {
		if (letterFound.length >= 0 & position < letterFound.length)
			return letterFound[position];
		return -1;
	}

	public void setLetterFound(int position, int value) {
		if (letterFound.length >= 0 & position < letterFound.length)
			letterFound[position] = value;
	}

	public int getLetterMatch(int position) {
		if (letterMatch.length >= 0 & position < letterMatch.length)
			return letterMatch[position];
		return -1;
	}

	public void setLetterMatch(int position, int value) {
		if (letterMatch.length >= 0 & position < letterMatch.length)
			letterMatch[position] = value;
	}

	public int getLetterMatchScore(int position) {
		if (letterMatchScore.length >= 0 & position < letterMatchScore.length)
			return letterMatchScore[position];
		return -1;
	}

	public void setLetterMatchScore(int position, int value) {
		if (letterMatchScore.length >= 0 & position < letterMatchScore.length)
			letterMatchScore[position] = value;
	}

	public int getChangeOrientation(int position) {
		if (changeOrientation.length >= 0
				& position < changeOrientation.length)
			return changeOrientation[position];
		return -1;
	}

	public void setChangeOrientation(int position, int value) {
		if (changeOrientation.length >= 0
				& position < changeOrientation.length)
			changeOrientation[position] = value;
	}

	public double getAngle(int position) {
		if (angle.length >= 0 & position < angle.length)
			return angle[position];
		// Out-of-range angles come back as -1, not the -1000 cleared value, so an unset slot stays
		// distinguishable from an invalid position.
		return -1;
	}

	public void setAngle(int position, double value) {
		if (angle.length >= 0 & position < angle.length)
			angle[position] = value;
	}

	/**
	 * For the word "CAT", position 1 gives "A" and position 5 gives a single space.
	 */
	public String getLetter(int position) {
		if (searchWord.length() >= 0 & position < searchWord.length())
			return Character.toString(searchWord.charAt(position));
		return " ";
	}

	public int size() {
		return searchWord.length();
	}

	public SearchWord() {

	}

	public void addCell(Cell cell) {
		cells.add(cell);
	}
	/**
	 * Inserts at the index and shifts the cell there and all later ones one place right.
	 */
	public void addCellIndex(int index, Cell cell){
		cells.add(index, cell);
	}
	/**
	 * Scans the list with Cell.isEqual rather than equals and returns the first matching index, or
	 * -1 if no cell matches.
	 */
	public int findCell(Cell cell) {
		int index = -1;

		Cell tmpCell;

		for (int i = 0; i < cells.size(); i++) {

			tmpCell = cells.get(i);

			if (cell.isEqual(tmpCell)) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Returns null instead of throwing when the index is at or past the end of the list.
	 */
	public Cell getCellAt(int index) {
		Cell cell = null;

		if (index < cells.size()) {
			cell = cells.get(index);
		}

		return cell;

	}

	public void removeAt(int index) {
		cells.remove(index);
	}
	
	public void clearSearchWord() {
		searchWord = "";
		searchWordFound = false;
		// Loops over letterFound's length, 12 by default, so the other arrays must be at least
		// that long; the cells list is left as it is.
		for (int countLF = 0; countLF < letterFound.length; countLF++) {
			sourceX[countLF] = 0;
			sourceY[countLF] = 0;
			targetX[countLF] = 0;
			targetY[countLF] = 0;
			letterFound[countLF] = 0;
			letterMatch[countLF] = 0;
			letterMatchScore[countLF] = 0;
			changeOrientation[countLF] = 0;
			angle[countLF] = -1000;
		}
	}
	
	/**
	 * Unlike clearSearchWord, this keeps searchWord, searchWordFound and letterFound, so a new
	 * matching pass can start over the same word.
	 */
	public void clearSearchWordAttributesForMatchingLetters() {
		for (int countLF = 0; countLF < letterFound.length; countLF++) {
			sourceX[countLF] = 0;
			sourceY[countLF] = 0;
			targetX[countLF] = 0;
			targetY[countLF] = 0;
			letterMatch[countLF] = 0;
			letterMatchScore[countLF] = 0;
			changeOrientation[countLF] = 0;
			angle[countLF] = -1000;
		}
	}
	
}
