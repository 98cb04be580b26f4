/*
 * Concrete cell holding a letter, a downward shift count and seven touch flags, which are only
 * stored and returned here. Equality compares grid row and column only. copy duplicates the
 * position and shift but not the flags. The gold-to-cart test combines the letter with the row the
 * cell will reach after its pending shift.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.util.Constants;

import java.io.Serializable;

public class DefaultCell extends Cell implements Serializable {
    private static final long serialVersionUID = 4029262083433167876L;
    public enum Type { LETTER, BOMB, STAR, GOLD };
    private int shiftCells;//holds the number of cells the cell will shift down
    protected String letter;
    private boolean isTouched;
    private boolean isNewCell;
    private boolean isTouchedDragForSwap;
    private boolean isTouchedUpForSwap;
    private boolean isTouchedUp;
    private boolean isTouchedDown;
    private boolean isTouchedDrag;


    public DefaultCell(Position position, String letter, int pointsFactor) {

        this.position = position;
        this.letter = letter;

    }

    /**
     * Used by subclass constructors such as Bomb and Gold, which then assign position and letter
     * themselves; until then both are null.
     */
    public DefaultCell() {

    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter){
        this.letter = letter;
    }

    public int getShiftCells() {
        return shiftCells;
    }

    public void setShiftCells(int shiftCells) {
        this.shiftCells = shiftCells;
    }

    public void setCellIsTouched(boolean isTouched){
        this.isTouched = isTouched;
    }

    public boolean getCellIsTouched(){
        return this.isTouched;
    }

    public boolean getNewCell() {
        return isNewCell;
    }

    public void setNewCell(boolean isNewCell) {
        this.isNewCell = isNewCell;
    }

    public void setCellIsTouchedDragForSwap(boolean isTouched) {
        this.isTouchedDragForSwap = isTouched;
    }

    public boolean getCellIsTouchedDragForSwap() {
        return this.isTouchedDragForSwap;
    }

    public void setCellIsTouchedUpForSwap(boolean isTouched) {
        this.isTouchedUpForSwap = isTouched;
    }

    public boolean getCellIsTouchedUpForSwap(){
        return this.isTouchedUpForSwap;
    }

    public void setLastTouchUpCell(boolean lastTouchUpCell) {
        this.isTouchedUp = lastTouchUpCell;
    }

    public boolean getLastTouchUpCell() {
        return this.isTouchedUp;
    }

    public void setLastTouchDownCell(boolean lastTouchDownCell) {
        this.isTouchedDown = lastTouchDownCell;
    }

    public boolean getLastTouchDownCell() {
        return this.isTouchedDown;
    }

    public void setLastTouchDragCell(boolean lastTouchDragCell) {
        this.isTouchedDrag = lastTouchDragCell;
    }

    public boolean getLastTouchDragCell(){
        return this.isTouchedDrag;
    }

    /**
     * Two cells are equal when they occupy the same row and column, whatever their letters or
     * subtypes. A null argument gives false, and both positions must be non-null.
     */
    @Override
    public boolean isEqual(Cell cell) {
        return cell != null &&
                position.getRow() == cell.position.getRow() &&
                position.getColumn() == cell.position.getColumn();
    }

    /**
     * True when the letter matches and the row after shifting is the last one. With a grid size of
     * 8, a cell at row 5 with 2 pending shifts gives 5 + 2 + 1 = 8 and matches. A null letter on
     * this cell throws NullPointerException.
     */
    @Override
    public boolean isGoldCellGoingToCart(String letter) {
        return (getLetter().equals(letter) && position.getRow() + getShiftCells() + 1 == Constants.GRID_SIZE);
    }
    
    @Override
	public Cell copy(){
		// A fresh Position keeps the copy from sharing its position with the original; x and y are
		// assigned separately from the original's.
		Position p = new Position(position.row, position.column);
		p.x = position.x;
		p.y = position.y;
		// Built through the three-argument constructor, so the copy is a DefaultCell even when
		// this is a Bomb or Gold, and all touch flags start false.
		Cell theCell = new DefaultCell(p, this.letter, 0);
    	theCell.setShiftCells(shiftCells);
    	return theCell;
    }

}
