/*
 * Sand cell whose constructor sets only the inherited position and letter fields.
 */
package gr.zendatro.wordminer.model;

public class SandCell extends DefaultCell {

	public SandCell(Position pos, String letter) {
		position = pos;
		this.letter = letter;
	}

}
