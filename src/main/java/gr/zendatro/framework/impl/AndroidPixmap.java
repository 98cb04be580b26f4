/*
 * Ties a decoded bitmap to the pixel format recorded for it; AndroidGraphics records the format of
 * the bitmap actually decoded.
 */
package gr.zendatro.framework.impl;

import android.graphics.Bitmap;

import gr.zendatro.framework.Graphics.PixmapFormat;
import gr.zendatro.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;
	PixmapFormat format;

	public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
		this.bitmap = bitmap;
		this.format = format;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public PixmapFormat getFormat() {
		return format;
	}

	@Override
	public void dispose() {
		// A recycled bitmap can no longer be drawn, so the pixmap must not be drawn after this.
		bitmap.recycle();
	}
}
