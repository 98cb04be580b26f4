/*
 * Handle to a loaded image that reports its size and pixel format and is released with dispose.
 */
package gr.zendatro.framework;

public interface Pixmap {
	public int getWidth();

	public int getHeight();

	public Graphics.PixmapFormat getFormat();

	public void dispose();
}
