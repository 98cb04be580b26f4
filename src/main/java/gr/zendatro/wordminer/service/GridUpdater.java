/*
 * Contract for grid changes: removing a word's cells and shifting the listed cells down.
 */
package gr.zendatro.wordminer.service;

import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.Word;

import java.util.ArrayList;

public interface GridUpdater {
    public int removeWordFromGrid(Word word);
    public void shiftNonEmptyColumnCellsDown(ArrayList<Cell> list);

}
