/*
 * Base for drawable UI items. Its public position, source-rectangle, size, text and paint fields
 * are set by callers, then draw() renders through g.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Pixmap;

public abstract class DrawableElement {
    public Paint paint;
    public Pixmap pixmap;
    public int x;
    public int y;
    public int srcX;
    public int srcY;
    public int width;
    public int height;
    public String text;
    public int color;
    Graphics g;

    public abstract void draw();
}
