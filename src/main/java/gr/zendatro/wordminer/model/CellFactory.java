/*
 * Abstract factory that turns a marker letter or a type name into a Cell placed at a grid row and
 * column.
 */
package gr.zendatro.wordminer.model;

public abstract class CellFactory {

    public abstract Cell createCell(String letter, int i, int j);

    public abstract boolean isSpecialCell(Cell cell);

    public abstract Cell createCell(Position position, String string);

    public abstract String getLetterFromType(String string);
}
