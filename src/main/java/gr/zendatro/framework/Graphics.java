/*
 * Declares what the game draws with: pixmaps loaded by file name in one of three pixel formats,
 * screen clears, filled or painted rectangles, whole or partial pixmaps, and text, plus the
 * drawing surface's size.
 */
package gr.zendatro.framework;

import android.graphics.Paint;

/**
 * Draws into the game's frame buffer; coordinates are frame-buffer pixels.
 */
public interface Graphics {
	/**
	 * ARGB8888 keeps 32 bits per pixel, ARGB4444 and RGB565 keep 16, and RGB565 has no alpha
	 * channel.
	 */
	public static enum PixmapFormat {
		ARGB8888, ARGB4444, RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void clear(int color);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawRect(int x, int y, int width, int height, Paint paint);

	/**
	 * The Android implementation copies the source region at its own size, with no scaling.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight, Paint paint);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawText(String text, int x, int y, Paint paint);

	public int getWidth();

	public int getHeight();
}
