/*
 * Draws a pixmap through g, either whole or as a cropped source rectangle. srcX acts as the
 * switch: a negative value means the whole image.
 */
package gr.zendatro.wordminer.ui;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Pixmap;

public class DrawablePixmap extends DrawableElement {

    public DrawablePixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight, Graphics g) {
        this.pixmap = pixmap;
        this.x = x;
        this.y = y;
        this.srcX = srcX;
        this.srcY = srcY;
        this.width = srcWidth;
        this.height = srcHeight;
        this.g = g;
    }

    /**
     * Leaves the pixmap and paint null and srcX at 0. The cropped path is therefore taken, and
     * callers must set the pixmap, paint and size before draw.
     */
    public DrawablePixmap(Graphics g) {
        this.g = g;
    }

    public DrawablePixmap(Pixmap pixmap, int x, int y, Graphics g) {
        this.pixmap = pixmap;
        this.g = g;
        this.x = x;
        this.y = y;
        this.srcX = -1; // draw whole image
    }

    public void setPixmap(Pixmap pixmap) {
        this.pixmap = pixmap;
    }

    @Override
    public void draw() {
        // Cropped path: width and height are the source-rectangle size, and dither is turned on
        // for the given paint.
        if (this.srcX >= 0) {
            // depends on the paint being set up
            paint.setDither(true);
            g.drawPixmap(pixmap, x, y, srcX, srcY, width, height, paint);
        } else {
            g.drawPixmap(pixmap, x, y);
        }
    }
}
