/*
 * Lays out level icons in a grid of three per row, draws each one with its score, number and lock
 * overlay, draws a page indicator for multi-screen level lists, and maps a touch back to a level
 * number. createLevelDrawingItems builds leveldrawingItems, which holds each item's position and
 * image; drawLevels and inBounds both read that list. The constructor builds it once, and calling
 * the method again replaces it. The number, lock and score elements are single shared objects that
 * are moved before each draw.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Pixmap;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.model.LevelDrawingItem;
import gr.zendatro.wordminer.model.LevelItem;
import gr.zendatro.wordminer.model.PersistentGameStats;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LevelScreenDrawingHelper {

	/**
	 * Grid pitch is the cave pixmap size plus a 75-pixel gap. It is read during static
	 * initialisation, so Assets.levelCave must already be loaded when this class is first used.
	 */
	private static final int X_STEP = Assets.levelCave.getWidth() + 75;
	private static final int Y_STEP = Assets.levelCave.getHeight() + 75;
	private static final int LEVELS_PER_ROW = 3;
	/**
	 * An alpha of 80 out of 255 dims the icons of disabled levels.
	 */
	private static final int ALPHA_BLEND = 80;

	private static final int START_X = 20;
	private static final int START_Y = 280;

	/**
	 * The same paint measures and draws level numbers, so the centering math matches the drawn
	 * width.
	 */
	private Paint whiteTextPaintLargeFont = new Paint();

	private List<LevelDrawingItem> leveldrawingItems;

	public DrawableElement backgroundLevel;
	/**
	 * Each of these shared elements has its x, y and text overwritten for every level before it is
	 * drawn.
	 */
	private DrawableElement levelNumber;
	private DrawableElement levelLock;
	private DrawableText levelScore;
	private Graphics graphics;
	private DecimalFormat fmt;

	private DrawableElement ScreenNo1234_1;
	private DrawableElement ScreenNo1234_2;
	private DrawableElement ScreenNo1234_3;
	private DrawableElement ScreenNo1234_4;

	private DrawableElement ScreenNo123_1;
	private DrawableElement ScreenNo123_2;
	private DrawableElement ScreenNo123_3;

	private DrawableElement ScreenNo12_1;
	private DrawableElement ScreenNo12_2;

	public DrawableElement backButton;
	public DrawableElement nextScreenButton;

	public LevelScreenDrawingHelper(Graphics gfx, List<LevelItem> levelItems) {
		whiteTextPaintLargeFont.setAntiAlias(true);
		whiteTextPaintLargeFont.setTextSize(42);
		whiteTextPaintLargeFont.setTypeface(Assets.tfRomance);
		whiteTextPaintLargeFont.setColor(Color.WHITE);
		fmt = Utils.getNumberFormat();
		graphics = gfx;
		levelScore = new DrawableText(gfx);
		initLevelScoreDrawing();
		backButton = new DrawablePixmap(Assets.buttonPrevious, 0, 0, gfx);
		nextScreenButton = new DrawablePixmap(Assets.buttonNext, gfx.getWidth() - Assets.buttonNext.getWidth(), 0, gfx);
		backgroundLevel = new DrawablePixmap(Assets.background, 0, 0, gfx);
		levelNumber = new DrawableText("", 0, 0, whiteTextPaintLargeFont, gfx);
		levelLock = new DrawablePixmap(Assets.levelLock, 0, 0, gfx);

		// All four indicator images are centered using the width of the first image in their set,
		// so they line up only if the images have equal widths.
		ScreenNo1234_1 = new DrawablePixmap(Assets.ScreenNo1234_1,
				Math.round(Commons.getCenteredX(Assets.ScreenNo1234_1, gfx)), 30, gfx);
		ScreenNo1234_2 = new DrawablePixmap(Assets.ScreenNo1234_2,
				Math.round(Commons.getCenteredX(Assets.ScreenNo1234_1, gfx)), 30, gfx);
		ScreenNo1234_3 = new DrawablePixmap(Assets.ScreenNo1234_3,
				Math.round(Commons.getCenteredX(Assets.ScreenNo1234_1, gfx)), 30, gfx);
		ScreenNo1234_4 = new DrawablePixmap(Assets.ScreenNo1234_4,
				Math.round(Commons.getCenteredX(Assets.ScreenNo1234_1, gfx)), 30, gfx);

		ScreenNo123_1 = new DrawablePixmap(Assets.ScreenNo123_1,
				Math.round(Commons.getCenteredX(Assets.ScreenNo123_1, gfx)), 30, gfx);
		ScreenNo123_2 = new DrawablePixmap(Assets.ScreenNo123_2,
				Math.round(Commons.getCenteredX(Assets.ScreenNo123_1, gfx)), 30, gfx);
		ScreenNo123_3 = new DrawablePixmap(Assets.ScreenNo123_3,
				Math.round(Commons.getCenteredX(Assets.ScreenNo123_1, gfx)), 30, gfx);

		ScreenNo12_1 = new DrawablePixmap(Assets.ScreenNo12_1, Math.round(Commons.getCenteredX(Assets.ScreenNo12_1, gfx)), 30, gfx);
		ScreenNo12_2 = new DrawablePixmap(Assets.ScreenNo12_2, Math.round(Commons.getCenteredX(Assets.ScreenNo12_1, gfx)), 30, gfx);

		createLevelDrawingItems(levelItems);
	}

	/**
	 * Column is i % 3 and the row advances whenever a new row starts. For example, i = 4 gives x =
	 * X_STEP + 20, and because y was bumped at i = 3, it gives y = 280 + Y_STEP.
	 */
	public void createLevelDrawingItems(List<LevelItem> levelItems) {
		leveldrawingItems = new ArrayList<>();
		int x;
		int y = START_Y;
		for (int i = 0; i < levelItems.size(); i++) {
			LevelItem levelItem = levelItems.get(i);
			LevelDrawingItem levelDrawingItem = new LevelDrawingItem(levelItem);
			x = ((i % LEVELS_PER_ROW) * X_STEP) + START_X;
			// The i != 0 check keeps the first row at START_Y instead of pushing it down one step.
			if (((i % LEVELS_PER_ROW) == 0) && i != 0) {
				y += Y_STEP;
			}
			Position pos = new Position(0, 0);
			pos.setX(x);
			pos.setY(y);
			levelDrawingItem.setPosition(pos);

			DrawableElement image = new DrawablePixmap(graphics);
			image.pixmap = setLevelPixmap(levelItem);
			image.x = pos.getX();
			image.y = pos.getY();
			image.height = image.pixmap.getHeight();
			image.width = image.pixmap.getWidth();
			// Each item gets its own Paint so that dimming a locked level does not affect the
			// others.
			Paint paint = new Paint();
			if (!levelItem.isEnabled()) {
				paint.setAlpha(ALPHA_BLEND);
			}
			image.paint = paint;
			levelDrawingItem.setImage(image);
			leveldrawingItems.add(levelDrawingItem);
		}
	}

	/**
	 * A null rank, or any rank other than the three medals, falls back to the plain cave image.
	 */
	private Pixmap setLevelPixmap(LevelItem levelItem) {
		Pixmap pixmap = Assets.levelCave;
		if (levelItem.getLevelRank() != null) {
			switch (levelItem.getLevelRank()) {
			case BRONZE:
				pixmap = Assets.levelCave1Star;
				break;
			case SILVER:
				pixmap = Assets.levelCave2Stars;
				break;
			case GOLD:
				pixmap = Assets.levelCave3Stars;
				break;
			default:
				break;
			}
		}
		return pixmap;
	}

	public void drawLevels() {
		if (leveldrawingItems != null) {
			for (LevelDrawingItem levelDrawingItem : leveldrawingItems) {
				// The icon is drawn first so the score, number and lock are painted on top of it.
				levelDrawingItem.getImage().draw();
				drawScore(levelDrawingItem);
				drawLevelNumber(levelDrawingItem);
				drawLevelLock(levelDrawingItem);
			}
		}
	}

	private void initLevelScoreDrawing() {
		Paint levelScorePaint = new Paint();
		levelScorePaint.setAntiAlias(true);
		levelScorePaint.setTextSize(32);
		levelScorePaint.setTypeface(Assets.tfRomance);
		levelScorePaint.setColor(Color.WHITE);
		levelScore.paint = levelScorePaint;
	}

	private void drawScore(LevelDrawingItem levelDrawingItem) {
		// A score of zero draws no score text at all.
		if (levelDrawingItem.getLevelItem().getScore() != 0) {
			levelScore.text = fmt.format(Utils.cutOffTwoLastDigits(levelDrawingItem.getLevelItem().getScore()));
			// Centers the text under the icon as x + (iconWidth - textWidth) / 2. For example, a
			// 200-wide icon with 60-wide text gives an offset of 70.
			levelScore.x = (int) (levelDrawingItem.getPosition().getX()
					+ ((levelDrawingItem.getImage().width - levelScore.paint.measureText(levelScore.text)) / 2f));
			// The text y is 30 pixels below the icon's bottom edge.
			levelScore.y = levelDrawingItem.getPosition().getY() + levelDrawingItem.getImage().height + 30;
			levelScore.draw();
		}
	}

	private void drawLevelNumber(LevelDrawingItem levelDrawingItem) {
		String numberStr = String.valueOf(levelDrawingItem.getLevelItem().getNumber());
		levelNumber.x = (int) (levelDrawingItem.getPosition().getX()
				+ ((levelDrawingItem.getImage().width - whiteTextPaintLargeFont.measureText(numberStr)) / 2f));
		// Uses a fixed 120-pixel offset from the icon top, independent of the icon's height.
		levelNumber.y = levelDrawingItem.getPosition().getY() + 120;
		levelNumber.text = numberStr;
		levelNumber.draw();
	}

	private void drawLevelLock(LevelDrawingItem levelDrawingItem) {
		if (!levelDrawingItem.getLevelItem().isEnabled()) {
			// Centers the lock horizontally on the icon using integer halves of both widths.
			levelLock.x = (int) (levelDrawingItem.getPosition().getX() + (levelDrawingItem.getImage().width / 2)
					- (Assets.levelLock.getWidth() / 2));
			levelLock.y = levelDrawingItem.getPosition().getY() + 125;
			levelLock.draw();
		}
	}

	/**
	 * Only totals of 2, 3 or 4 screens, with a matching page index starting at 1, draw anything;
	 * every other combination draws nothing.
	 */
	public void drawScreenNumber(int TotalScreenNumber, int getScreenNumber) {
		if (TotalScreenNumber == 2) {
			if (getScreenNumber == 1) {
				ScreenNo12_1.draw();
			} else if (getScreenNumber == 2) {
				ScreenNo12_2.draw();
			}
		} else if (TotalScreenNumber == 3) {
			if (getScreenNumber == 1) {
				ScreenNo123_1.draw();
			} else if (getScreenNumber == 2) {
				ScreenNo123_2.draw();
			} else if (getScreenNumber == 3) {
				ScreenNo123_3.draw();
			}
		} else if (TotalScreenNumber == 4) {
			if (getScreenNumber == 1) {
				ScreenNo1234_1.draw();
			} else if (getScreenNumber == 2) {
				ScreenNo1234_2.draw();
			} else if (getScreenNumber == 3) {
				ScreenNo1234_3.draw();
			} else if (getScreenNumber == 4) {
				ScreenNo1234_4.draw();
			}
		}
	}

	/**
	 * Returns the number of the first enabled level whose icon contains the touch, or -1 if there
	 * is none. Disabled levels can never be selected.
	 */
	public int inBounds(Input.TouchEvent event) {
		int undefined = -1;
		for (int i = 0; i < leveldrawingItems.size(); i++) {
			LevelDrawingItem leveldrawingItem = leveldrawingItems.get(i);
			if (leveldrawingItem.getLevelItem().isEnabled()) {
				if (Commons.inBounds(event, leveldrawingItem.getImage())) {
					undefined = leveldrawingItem.getLevelItem().getNumber();
					break;
				}
			}
		}
		return undefined;
	}
}
