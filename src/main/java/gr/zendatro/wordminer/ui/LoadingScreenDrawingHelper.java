/*
 * Places the loading-text pixmap horizontally centered and 50 pixels above the screen bottom, and
 * records the company logo's width and height when the helper is created.
 */
package gr.zendatro.wordminer.ui;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;

public class LoadingScreenDrawingHelper {

	public DrawableElement loadingDraw;

	public int logoCompanyHeight = Assets.logoCompany.getHeight();
	public int logoCompanyWidth = Assets.logoCompany.getWidth();

	public LoadingScreenDrawingHelper(Graphics gfx) {
		loadingDraw = new DrawablePixmap(Assets.loadingText, Commons.getCenteredX(Assets.loadingText, gfx),
				gfx.getHeight() - Assets.loadingText.getHeight() - 50, gfx);

	}
}
