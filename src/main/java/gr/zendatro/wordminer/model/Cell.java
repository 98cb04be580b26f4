/*
 * Abstract grid cell that holds a public Position and declares accessors for the letter, the
 * downward shift count and several touch and swap flags. It also declares equality by place,
 * copying and the gold-to-cart test, all supplied by subclasses.
 */
package gr.zendatro.wordminer.model;

import java.io.Serializable;

public abstract class Cell implements Serializable {
    private static final long serialVersionUID = 3399946618723652233L;
    /**
     * Public, and assigned directly by subclass constructors such as Bomb and Gold. isEqual and
     * copy in DefaultCell dereference it, so it must be non-null before they are called.
     */
    public Position position;

    public abstract String getLetter();

    public abstract void setLetter(String letter);

    public abstract int getShiftCells();

    public abstract void setShiftCells(int shiftCells);

    public abstract void setCellIsTouched(boolean b);

    public abstract boolean getCellIsTouched();

    public abstract boolean getNewCell();

    public abstract void setNewCell(boolean newCell);

    public abstract void setCellIsTouchedDragForSwap(boolean b);

    public abstract boolean getCellIsTouchedDragForSwap();

    public abstract void setCellIsTouchedUpForSwap(boolean b);

    public abstract boolean getCellIsTouchedUpForSwap();

    public abstract void setLastTouchUpCell(boolean lastTouchUpCell);

    public abstract boolean getLastTouchUpCell();

    public abstract void setLastTouchDownCell(boolean lastTouchDownCell);

    public abstract boolean getLastTouchDownCell();

    public abstract void setLastTouchDragCell(boolean lastTouchDragCell);

    public abstract boolean getLastTouchDragCell();

    public abstract boolean isEqual(Cell c);

    /**
     * In DefaultCell the copy keeps position and shift count only, and always comes back as a
     * DefaultCell.
     */
    public abstract Cell copy();

    public abstract boolean isGoldCellGoingToCart(String letter);
}
