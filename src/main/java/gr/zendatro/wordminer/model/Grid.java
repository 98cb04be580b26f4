/*
 * Contract for the game board. It exposes cells as nested lists and by row, column or Position,
 * along with a maximum shift count per row. It also covers adjacency tests between two cells,
 * removal at a position and the CellFactory used to build new cells.
 */
package gr.zendatro.wordminer.model;

import java.util.ArrayList;

public interface Grid {

    public abstract int getRowIndex();

    public abstract ArrayList<ArrayList<Cell>> getCells();

    public abstract void setCellAtPosition(Cell cell, Position position);

    public abstract void setCells(ArrayList<ArrayList<Cell>> cells);

    public abstract Cell retrieveCell(Position position);

    public abstract ArrayList<Cell> getColumn(int index);

    public abstract void setColumn(ArrayList<Cell> values, int index);

    public abstract int getSize();

    /**
     * Per-row maximum shift values, read here and written through setMaxShiftsInRow.
     */
    public abstract int getMaxShiftsInRow(int row);

    public abstract void setSize(int rowsCount);

    public abstract void setMaxShiftsInRow(int row, int newMaxShifts);

    public abstract void initGridFactory();

    /**
     * Two tests are declared: one for adjacency in general and one restricted to vertical or
     * horizontal neighbours.
     */
    public abstract boolean isCellAdjacent(Cell cell1, Cell cell2);

    public abstract boolean isCellAdjacentVerticalOrHorizontal(Cell cell1, Cell cell2);

    public abstract ArrayList<Cell> getRow(int position);

    public abstract int removeCell(Position position);

    public abstract CellFactory getCellFactory();

    boolean isCellInPosition(Cell cell, Position position);

    boolean isGoldBelowGoldGoingToCart(Cell cell);
}
