/*
 * Builds Greek cells. The lowercase markers b, s, q and g give Bomb, Star, SandCell and Gold, kept
 * apart from the uppercase alphabet string used for letters. Any other string is located in the
 * escaped alphabet string, and its index reads a value from Constants.greekArrayValue.
 * getLetterFromType maps the names bomb, star, sand and gold to these markers, and the Position
 * overload uses it before calling the row and column overload.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.util.Constants;

import java.io.Serializable;

public class GreekCellFactory extends CellFactory implements Serializable {
	private static final long serialVersionUID = 5924542940585191311L;

	@Override
	public Cell createCell(String letter, int row, int column) {

		DefaultCell cell;
		if(letter.contentEquals("b")) {
			cell = new Bomb(new Position(row, column), letter);

		}
		else if(letter.contentEquals("s")) {
			cell = new Star(new Position(row, column), letter);

		}
		else if(letter.contentEquals("q")) {
			cell = new SandCell(new Position(row, column), letter);

		}
		else if(letter.contentEquals("g")) {
			cell = new Gold(new Position(row, column), letter);
		}
		else {
			// The index is the letter's place in this escaped alphabet string, counting from 0. A
			// string not found gives -1, and reading greekArrayValue at -1 throws
			// ArrayIndexOutOfBoundsException.
			int indValue = "\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9".indexOf(letter);
			int value = Constants.greekArrayValue[indValue];
			cell = new DefaultCell(new Position(row, column), letter, value);
		}

		return cell;
	}

	/**
	 * Tests the same four lowercase markers that createCell treats as special.
	 */
	public boolean isSpecialCell(Cell cell) {
		return cell.getLetter().contentEquals("q") || cell.getLetter().contentEquals("s")
				|| cell.getLetter().contentEquals("b") || cell.getLetter().contentEquals("g");
	}

	@Override
	public Cell createCell(Position point, String type) {
		return createCell(getLetterFromType(type), point.getRow(), point.getColumn());
	}

	/**
	 * Names other than bomb, star, sand and gold are returned unchanged.
	 */
	@Override
	public String getLetterFromType(String type) {
		if(type.equals("bomb")){
			type = "b";
		} else if(type.equals("star")){
			type = "s";
		} else if(type.equals("sand")){
			type = "q";
		} else if(type.equals("gold")) {
			type = "g";
		}
		return type;
	}
}
