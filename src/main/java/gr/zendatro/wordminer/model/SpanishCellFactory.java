/*
 * Turns grid letters into cell objects for the Spanish letter set. The characters "8", "$", "5"
 * and "6" produce bomb, star, sand and gold cells. Every other letter gets a default cell scored
 * from a Constants table by its index in a Spanish alphabet string. The position-and-type overload
 * maps type names to those characters and then reuses the letter path.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.util.Constants;

import java.io.Serializable;

public class SpanishCellFactory extends CellFactory implements Serializable {

	private static final long serialVersionUID = -4517363300700305672L;

	@Override
	public Cell createCell(String letter, int rowIndex, int columnIndex) {

		DefaultCell cell;
		int indValue;
		int value;
		
		if (letter.contentEquals("8")) {
			cell = new Bomb(new Position(rowIndex, columnIndex), letter);
		} else if (letter.contentEquals("$")) {
			cell = new Star(new Position(rowIndex, columnIndex), letter);
		} else if (letter.contentEquals("5")) {
			cell = new SandCell(new Position(rowIndex, columnIndex), letter);
		} else if (letter.contentEquals("6")){
			cell = new Gold(new Position(rowIndex, columnIndex), letter);
		} else {
			// The index into this alphabet string selects the score, so "C" gives 2 and reads
			// spanishArrayValue[2]; a letter absent from the string gives -1.
			indValue = "ABCDEFGHIJLMN\u00d1OPQRSTUVXYZ".indexOf(letter);
			value = Constants.spanishArrayValue[indValue];
			cell = new DefaultCell(new Position(rowIndex, columnIndex), letter, value);
		}

		return cell;
	}
	
	@Override
	public boolean isSpecialCell(Cell cell) {
		return cell.getLetter().contentEquals("5") || cell.getLetter().contentEquals("$") || cell.getLetter().contentEquals("8") || cell.getLetter().contentEquals("6");
	}

	@Override
	public Cell createCell(Position pos, String type) {
		return createCell(getLetterFromType(type), pos.getRow(), pos.getColumn());
	}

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
