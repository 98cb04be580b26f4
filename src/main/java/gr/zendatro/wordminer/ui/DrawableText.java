/*
 * Draws a string at x,y with its Paint through g.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Paint;

import gr.zendatro.framework.Graphics;

public class DrawableText extends DrawableElement {

    public DrawableText(String text, int x, int y, Paint paint, Graphics g) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.paint = paint;
        this.g = g;
    }

    /**
     * Text and paint stay null until the caller sets them before draw.
     */
    public DrawableText(Graphics g) {
        this.g = g;
    }

    @Override
    public void draw() {
        g.drawText(text, x, y, paint);
    }
}
