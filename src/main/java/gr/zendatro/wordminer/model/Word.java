/*
 * Holds the chain of grid cells a player has picked and checks the letters they spell against the
 * dictionary. Letters are joined in cell order into a string. checkIfWordExists encodes and looks
 * up that string and sets the valid flag. clearWordFromIndex trims the chain back and repeats that
 * check.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.service.DictionaryService;
import gr.zendatro.wordminer.util.StringToBinaryUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class Word implements Serializable {

	private static final long serialVersionUID = 2206298853402819296L;
	

	boolean isTouched;
	
	boolean isValidWord = false;

	boolean isRedCell = false;
	ArrayList<Cell> cells = new ArrayList<Cell>();

	public ArrayList<Cell> getCells() {
		return cells;
	}

	public void setCells(ArrayList<Cell> cells) {
		this.cells = cells;
	}

	public String getWordAsString() {
		StringBuffer sb = new StringBuffer();
		for (Cell cell : cells) {
			sb.append(cell.getLetter());
		}
		return sb.toString();
	}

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

	public int size() {
		return cells.size();
	}

	public void addCell(Cell cell) {
		cells.add(cell);
	}

	public Cell getLastCell() {
		return cells.get(size() - 1);
	}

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

	public boolean getIsValidWord() {
		return isValidWord;
	}

	public void setIsValidWord(boolean validWord) {
		this.isValidWord = validWord;
	}

	public boolean getIsRedCell() {
		return isRedCell;
	}

	public void setIsRedCell(boolean redCell) {
		this.isRedCell = redCell;
	}
	
	public long checkIfWordExists() {
		String wordAsString = getWordAsString();
		long index;
		
		if (wordAsString.length() >= 3) { // binary search on the array of words
			// The encoder yields a string of binary digits that is parsed base 2 into a long.
			// Arrays.binarySearch needs DictionaryService.arrayOfWords sorted ascending. A
			// non-negative result means the word was found, and anything shorter than three
			// letters returns -1 without a lookup.
			long longTestValue = Long.valueOf(StringToBinaryUtils.capilalToBinEncoding(wordAsString), 2);
			index = Arrays.binarySearch(DictionaryService.arrayOfWords,
					longTestValue);
			if (index >= 0) {
				setIsValidWord(true);
			} else {
				setIsValidWord(false);
			}
		} else {
			index = -1;
			setIsValidWord(false);
		}
		return index;
	}


	
	
	public void clearWordFromIndex(int index) {
		Cell cell;
		// Walks from the last cell down to index+1 so each removal leaves the indices not yet
		// visited in place; with five cells and index 1, cells 4, 3 and 2 are reset and removed
		// while 0 and 1 stay.
		for (int i = size() - 1; i > index; i--) {
			cell = cells.get(i);
			cell.setCellIsTouched(false);
			cell.setLastTouchUpCell(false);
			cell.setLastTouchDragCell(false);
			cell.setLastTouchDownCell(false);
			cell.setCellIsTouchedDragForSwap(false);
			cell.setCellIsTouchedUpForSwap(false);
			isValidWord = false;
			isRedCell = false;
			removeAt(i);
		}
		// Runs even when nothing was removed, so the valid flag always reflects the remaining
		// letters.
		checkIfWordExists();
	}
}
