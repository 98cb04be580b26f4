package gr.zendatro.wordminer.service;

import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.Grid;
import gr.zendatro.wordminer.model.Word;
import gr.zendatro.wordminer.util.Utils;

import java.util.ArrayList;

public class DefaultGridUpdater implements GridUpdater {

    private Grid grid;

    public DefaultGridUpdater(Grid grid) {
        this.grid = grid;
    }

    @Override
    public int removeWordFromGrid(Word word) {
        for (Cell cell : word.getCells()) {
            grid.removeCell(cell.position);
        }
        return 0;
    }


    @Override
    public void shiftNonEmptyColumnCellsDown(ArrayList<Cell> column) {

        int shiftCells = markCellsToShift(column);
        shiftCellLettersDown(column);
        setRandomLettersAbove(column, shiftCells);

        grid.setColumn(column, column.get(0).position.getColumn());
    }

    /**
     * Walks the column from the bottom (index 6) to the top and gives each letter the number of
     * blanks below it. The return value is the total number of blanks. Example: blanks at 6 and 4
     * give the letter at 5 a shift of 1 and letters 0–3 a shift of 2, and the method returns 2.
     */
    private int markCellsToShift(ArrayList<Cell> column) {

        int shiftCells = 0;
        for (int i = 6; i >= 0; i--) {
            Cell cell = column.get(i);

            if (cell.getLetter().equals(" ")) {
                shiftCells++;
            } else {
                cell.setShiftCells(shiftCells);
            }
        }
        return shiftCells;
    }

    private void shiftCellLettersDown(ArrayList<Cell> column) {
        // Works from the bottom up, so the target cell i + shift has already passed on its own
        // letter before it is overwritten.
        for (int i = 6; i >= 0; i--) {
            Cell cell = column.get(i);
            if (!cell.getLetter().equals(" ")) {

                int numberOfShifts = cell.getShiftCells();

                Cell cellToModify = column.get(i + numberOfShifts);
                cellToModify.setLetter(cell.getLetter());

                // Clears the target's count. A letter with shift 0 lands on its own cell.
                cellToModify.setShiftCells(0);
            }
        }
    }

    private void setRandomLettersAbove(ArrayList<Cell> column, int shiftCells) {
        // The top shiftCells cells were vacated by the shift and get fresh random letters.
        for (int i = shiftCells - 1; i >= 0; i--) {
            Cell cell = column.get(i);
            cell.setLetter(Utils.createRandomChar(0));
        }
    }
}
