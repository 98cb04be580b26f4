package gr.zendatro.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Runs the game loop on its own thread: each frame updates and presents the current screen, then
 * shows the frame buffer scaled to the view.
 */
public class AndroidRenderView extends View implements Runnable {
	private static final long FRAME_NANOS = 1000000000L / 60;

	AndroidGame game;
	final Bitmap frameBuffer;
	Thread renderThread = null;
	volatile boolean running = false;
	Rect dstRect = new Rect();

	public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this, "game-loop");
		renderThread.start();
	}

	@Override
	public void run() {
		long startTime = System.nanoTime();
		while (running) {
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			// The view may draw the buffer at any time, but never half presented.
			synchronized (frameBuffer) {
				game.getCurrentScreen().present(deltaTime);
			}
			postInvalidate();

			long sleepNanos = FRAME_NANOS - (System.nanoTime() - startTime);
			if (sleepNanos > 0) {
				try {
					Thread.sleep(sleepNanos / 1000000, (int) (sleepNanos % 1000000));
				} catch (InterruptedException e) {
					// checked again by the loop
				}
			}
		}
	}

	public void pause() {
		running = false;
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		dstRect.set(0, 0, getWidth(), getHeight());
		synchronized (frameBuffer) {
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
		}
	}
}
