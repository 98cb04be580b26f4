/*
 * Builds English cells. The markers 8, $, 5 and 6 become Bomb, Star, SandCell and Gold cells. Any
 * other string is located in the A–Z alphabet, and its index selects a value from
 * Constants.englishArrayValue. The position-based createCell first maps the type names bomb, star,
 * sand and gold to those markers through getLetterFromType, then delegates to the letter-based
 * createCell.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.util.Constants;

import java.io.Serializable;

public class EnglishCellFactory extends CellFactory implements Serializable {
    private static final long serialVersionUID = 5806346052269180602L;

    @Override
    public Cell createCell(String letter, int row, int column) {

        DefaultCell cell;
        if(letter.contentEquals("8")) {
            cell = new Bomb(new Position(row, column), letter);

        }
        else if(letter.contentEquals("$")) {
            cell = new Star(new Position(row, column), letter);

        }
        else if(letter.contentEquals("5")) {
            cell = new SandCell(new Position(row, column), letter);

        }
        else if(letter.contentEquals("6")) {
            cell = new Gold(new Position(row, column), letter);

        }
        else {
            // The index is the letter's place in A–Z, so "C" gives 2. A string outside A–Z, or
            // longer than one matching run, gives -1, and the array read then throws
            // ArrayIndexOutOfBoundsException.
            int indValue = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
            int value = Constants.englishArrayValue[indValue];
            cell = new DefaultCell(new Position(row, column), letter, value);
        }

        return cell;
    }

    /**
     * Matches only the four marker strings; plain letters return false.
     */
    @Override
    public boolean isSpecialCell(Cell cell) {
        return cell.getLetter().contentEquals("5") || cell.getLetter().contentEquals("$")
                || cell.getLetter().contentEquals("8") || cell.getLetter().contentEquals("6");
    }

    @Override
    public Cell createCell(Position point, String type) {
        return createCell(getLetterFromType(type), point.getRow(), point.getColumn());
    }

    /**
     * Names other than the four known ones come back unchanged, so a plain letter such as "E" also
     * passes straight through to createCell.
     */
    @Override
    public String getLetterFromType(String type) {
        if(type.equals("bomb")){
            type = "8";
        } else if(type.equals("star")){
            type = "$";
        } else if(type.equals("sand")){
            type = "5";
        } else if(type.equals("gold")) {
            type = "6";
        }
        return type;
    }
}
