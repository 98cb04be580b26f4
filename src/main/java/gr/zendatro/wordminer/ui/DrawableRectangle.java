/*
 * Draws a rectangle at a fixed place and size with a given paint, using the inherited fields of
 * DrawableElement.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Paint;

import gr.zendatro.framework.Graphics;

public class DrawableRectangle extends DrawableElement {

    public DrawableRectangle(int x, int y, int width, int height, Paint paint, Graphics g) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.paint = paint;
        this.g = g;
    }

    @Override
    public void draw() {
        // Uses the Graphics overload that takes a Paint, so the paint decides fill or stroke.
        g.drawRect(x, y, width, height, paint);
    }
}
