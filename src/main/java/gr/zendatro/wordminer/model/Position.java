package gr.zendatro.wordminer.model;

import java.io.Serializable;

/**
 * A cell's place in the grid (row, column) and where it is drawn (x, y in frame-buffer pixels).
 */
public class Position implements Serializable {

	private static final long serialVersionUID = 1L;
	public int row;
	public int column;
	public int x;
	public int y;

	public Position(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
