/*
 * Star cell whose constructor sets only the inherited position and letter fields.
 */
package gr.zendatro.wordminer.model;

public class Star extends DefaultCell {

	public Star(Position pos, String letter) {
		position = pos;
		this.letter = letter;
	}

}
