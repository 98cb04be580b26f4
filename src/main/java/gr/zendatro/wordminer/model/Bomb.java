/*
 * Cell subtype that only assigns the position and letter it is given.
 */
package gr.zendatro.wordminer.model;

public class Bomb extends DefaultCell {

    public Bomb(Position position, String letter) {

        this.position = position;
        this.letter = letter;

    }

}
