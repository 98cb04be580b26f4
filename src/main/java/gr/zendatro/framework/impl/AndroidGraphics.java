/*
 * Implements Graphics by drawing through one Canvas onto the shared frame-buffer bitmap. Pixmaps
 * are decoded from assets into AndroidPixmap objects, whose bitmaps the draw calls reach by
 * casting; a Pixmap of any other class makes those casts throw ClassCastException.
 */
package gr.zendatro.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Graphics over the frame buffer bitmap; pixmaps are decoded from the assets.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	/**
	 * Used only by the color form of drawRect, which sets its color and style on every call.
	 */
	Paint paint;
	/**
	 * Reused by every region draw, so no rectangle is allocated per call.
	 */
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		this.paint = new Paint();
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		// The requested format is only a preference for the decoder.
		Config config;
		if (format == PixmapFormat.RGB565)
			config = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			config = Config.ARGB_4444;
		else
			config = Config.ARGB_8888;

		Options options = new Options();
		options.inPreferredConfig = config;

		InputStream in = null;
		Bitmap bitmap;
		try {
			in = assets.open(fileName);
			// decodeStream returns null for data it cannot decode, which is handled like a read
			// failure.
			bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			if (in != null) {
				try {
					// The stream is closed whether decoding worked or not, and a failure to close
					// is ignored.
					in.close();
				} catch (IOException e) {
				}
			}
		}

		// The format is taken from the bitmap actually decoded, since the decoder may pick a
		// different config than the one asked for.
		if (bitmap.getConfig() == Config.RGB_565)
			format = PixmapFormat.RGB565;
		else if (bitmap.getConfig() == Config.ARGB_4444)
			format = PixmapFormat.ARGB4444;
		else
			format = PixmapFormat.ARGB8888;

		return new AndroidPixmap(bitmap, format);
	}

	@Override
	public void clear(int color) {
		// Only the RGB bytes are used and alpha is dropped: 0xFF336699 clears to red 0x33, green
		// 0x66, blue 0x99.
		canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff));
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		// The shared paint is set up each time, so a style left by earlier calls does not carry
		// over.
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, Paint paint) {
		// The caller's paint decides fill or stroke, color and every other attribute.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight, Paint paint) {
		srcRect.left = srcX;
		srcRect.top = srcY;
		srcRect.right = srcX + srcWidth;
		srcRect.bottom = srcY + srcHeight;

		dstRect.left = x;
		dstRect.top = y;
		// The destination is exactly as large as the source: srcX 64, srcWidth 32 drawn at x 100
		// covers x 100 to 132, so nothing is scaled.
		dstRect.right = x + srcWidth;
		dstRect.bottom = y + srcHeight;

		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, paint);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// A null paint draws the bitmap at its own size with default settings.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawText(String text, int x, int y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
