/*
 * Builds board cells from single-character codes: 8, $, 5 and 6 make bomb, star, sand and gold
 * cells. Any other string is treated as an uppercase letter whose point value comes from
 * Constants.portugueseArrayValue. The Position overload first maps type names to those codes, and
 * isSpecialCell recognises the same four codes, so all three must change together.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.util.Constants;

import java.io.Serializable;

public class PortugueseCellFactory extends CellFactory implements Serializable {
	
	private static final long serialVersionUID = -4874449514537888974L;


	@Override
	public Cell createCell(String letter,int row, int col) {

		DefaultCell tmpCell;
		if (letter.contentEquals("8"))
			tmpCell = new Bomb(new Position(row,col),letter);
		else if (letter.contentEquals("$"))
			tmpCell = new Star(new Position(row,col),letter);
		else if (letter.contentEquals("5"))
			tmpCell = new SandCell(new Position(row,col),letter);
		else if (letter.contentEquals("6"))
			tmpCell = new Gold(new Position(row,col),letter);
		else {

			// A letter outside A to Z gives index -1, which makes the array lookup throw; 'C'
			// gives index 2.
			int indValue = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
			int value = Constants.portugueseArrayValue[indValue];
			tmpCell = new DefaultCell(new Position(row,col),letter,value);
		}
		return tmpCell;

	}

	@Override
	public boolean isSpecialCell(Cell cell) {
		return (
				cell.getLetter().contentEquals("5") ||
						cell.getLetter().contentEquals("$") ||
						cell.getLetter().contentEquals("8") ||
						cell.getLetter().contentEquals("6"));
	}


	@Override
	public Cell createCell(Position pos, String letter) {
		return createCell(getLetterFromType(letter), pos.getRow(), pos.getColumn());
	}

	/**
	 * Strings other than the four type names pass through unchanged, so plain letters reach
	 * createCell as they are.
	 */
	@Override
	public String getLetterFromType(String type) {

		if (type.equals("bomb")) {
			type = "8";
		} else if (type.equals("star")) {
			type = "$";
		} else if (type.equals("sand")) {
			type = "5";
		} else if (type.equals("gold")) {
			type = "6";
		}
		return type;
	}

}
