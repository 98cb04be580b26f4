/*
 * Keeps a square board of cells as a list of rows, filled at construction from a random letter
 * string through a cell factory chosen by Settings.language. Callers read and replace single
 * cells, rows or columns, test adjacency between two cells, and store a per-column shift count in
 * maxShifts. The fields rowIndex and columnIndex are loop counters shared by the constructor,
 * getColumn, setColumn and toString. getRowIndex reports whatever the last of those loops left.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.util.Constants;
import gr.zendatro.wordminer.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordGrid implements Grid, Serializable {

	private static final long serialVersionUID = -6640449060354528841L;
	/**
	 * Transient, so a deserialized grid has no factory until initGridFactory runs again.
	 */
	private transient CellFactory cellFactory;
	public Cell selectedCell;

	int[] maxShifts = new int[Constants.GRID_SIZE];

	private int size;

	private ArrayList<ArrayList<Cell>> cells;

	private int rowIndex;
	private int columnIndex;

	public WordGrid() {
		
	}
	
	public WordGrid(int size) {
		
		// the cell factory decides the cell type for each letter
		initGridFactory();
		this.size = size;
		cells = new ArrayList<ArrayList<Cell>>(size);
		
		String input;
		
		input = Utils.createRandomArray(size, size);	
		for (rowIndex = 0; rowIndex < size; rowIndex++) {
			ArrayList<Cell> row = new ArrayList<Cell>(size);
			for (columnIndex = 0; columnIndex < size; columnIndex++) {
				// Letters are read row by row: with size 7, row 2, column 3 takes character 2*7+3
				// = 17, so the string needs size*size characters.
				String letter = String.valueOf(input.charAt(rowIndex * size
						+ columnIndex));
				row.add(cellFactory.createCell(letter, rowIndex, columnIndex));
			}
			cells.add(row);
		}
	}
	
	@Override
	public void initGridFactory() {

		// An unmatched language leaves cellFactory unchanged, which is null on a new grid.
		if (Settings.language.equals("greek"))
			cellFactory = new GreekCellFactory();
		else if (Settings.language.equals("spanish"))
			cellFactory = new SpanishCellFactory();
		else if (Settings.language.equals("french"))
			cellFactory = new FrenchCellFactory();
		else if (Settings.language.equals("italian"))
			cellFactory = new ItalianCellFactory();
		else if (Settings.language.equals("german"))
			cellFactory = new GermanCellFactory();
		else if (Settings.language.equals("russian"))
			cellFactory = new RussianCellFactory();
		else if (Settings.language.equals("portuguese"))
			cellFactory = new PortugueseCellFactory();
		else if (Settings.language.equals("english"))
			cellFactory = new EnglishCellFactory();
	}

	@Override
	public int getMaxShiftsInRow(int column) {
		return maxShifts[column];
	}

	@Override
	public void setMaxShiftsInRow(int shiftCells, int column) {
		maxShifts[column] = shiftCells;
	}

	@Override
	public int removeCell(Position pos) {
		Cell cell = retrieveCell(pos);
		cell.setLetter(" ");
		return 0;
	}

	@Override
	public Cell retrieveCell(Position pos) {
		// Only rows above 6 give null; other rows and columns are looked up directly.
		return pos.row > 6 ? null : getRow(pos.row).get(pos.column);
	}

	@Override
	public void setCellAtPosition(Cell cell, Position pos) {
		int row = pos.row;
		int column = pos.column;
		// Removing and then inserting at the same column replaces the cell and keeps the row
		// length; the cell's own position is not updated here.
		cells.get(row).remove(column);
		cells.get(row).add(column, cell);
	}

	@Override
	public boolean isCellAdjacent(Cell cell, Cell lastCell) {
		// Row and column may each differ by at most 1, so diagonal neighbours and the cell itself
		// pass: (2,3) and (3,4) are adjacent, (2,3) and (4,3) are not.
		return cell != null && lastCell != null
				&& (Math.abs(lastCell.position.getRow() - cell.position.getRow()) < 2)
				&& (Math.abs(lastCell.position.getColumn()
						- cell.position.getColumn()) < 2);
	}

	@Override
	public boolean isCellAdjacentVerticalOrHorizontal(Cell cell, Cell lastCell) {
		// The summed distance must be under 2, so only the cell itself or its four straight
		// neighbours pass; (2,3) and (3,4) sum to 2 and fail.
		return cell != null
				&& lastCell != null
				&& (Math.abs(lastCell.position.getRow() - cell.position.getRow())
						+ Math.abs(lastCell.position.getColumn()
								- cell.position.getColumn()) < 2);
	}

	@Override
	public ArrayList<ArrayList<Cell>> getCells() {
		return cells;
	}

	@Override
	public void setCells(ArrayList<ArrayList<Cell>> cells) {
		this.cells = cells;
	}

	@Override
	public int getSize() {
		return size;
	}

	@Override
	public void setSize(int size) {
		this.size = size;
	}

	@Override
	public boolean isCellInPosition(Cell cell, Position pos) {
		return cell.position.row == pos.row
				&& cell.position.column == pos.column;
	}

	@Override
	public ArrayList<Cell> getColumn(int index) {
		// Builds a new list with each row's cell at that column; the cells themselves are shared
		// with the grid.
		ArrayList<Cell> column = new ArrayList<Cell>();
		for (List<Cell> row : this.cells) {
			for (columnIndex = 0; columnIndex < size; columnIndex++) {
				Cell tempCell = row.get(columnIndex);
				if (columnIndex == index)
					column.add(tempCell);
			}
		}
		return column;
	}

	@Override
	public void setColumn(ArrayList<Cell> column, int index) {
		// Row r receives entry r of the given list, so the list needs at least size entries.
		for (rowIndex = 0; rowIndex < size; rowIndex++) {
			ArrayList<Cell> row = this.cells.get(rowIndex);
			for (columnIndex = 0; columnIndex < size; columnIndex++) {
				if (columnIndex == index) {
					row.set(index, column.get(rowIndex));
				}
			}
		}
	}

	@Override
	public ArrayList<Cell> getRow(int index) {
		return this.cells.get(index);
	}

	@Override
	public int getRowIndex() {
		return rowIndex; // loop index.
	}

	@Override
	public boolean isGoldBelowGoldGoingToCart(Cell cell) {
		// Rows under 6 have a cell below them; the gold letter comes from the factory, so
		// cellFactory must be set.
		if (cell.position.getRow() < 6) {
			ArrayList<Cell> column = getColumn(cell.position.getColumn());
			Cell cellBelow = column.get(cell.position.getRow() + 1);
			if (cellBelow.isGoldCellGoingToCart(getCellFactory()
					.getLetterFromType("gold"))) {
				return true;
			}
		}

		return false;
	}

	@Override
	public CellFactory getCellFactory() {
		return cellFactory;
	}

	@Override
	public String toString() {
		String grid = "";
		for (List<Cell> row : this.cells) {
			for (columnIndex = 0; columnIndex < size; columnIndex++) {
				Cell tempCell = row.get(columnIndex);
				grid = grid + " " + tempCell.getLetter() + " ";
			}
			grid = grid + "\n";
		}
		return grid;
	}

}
