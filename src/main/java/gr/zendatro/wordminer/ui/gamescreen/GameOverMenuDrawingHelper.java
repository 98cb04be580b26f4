/*
 * Builds and draws the game-over screen: a background, the reason the game ended, a mode button
 * and, outside level mode, a statistics table. The constructor creates every paint and drawable
 * once and lays out the stats rows from fixed offsets against a Graphics. drawGameOverUI then runs
 * on each draw and refills the stats text from the World's GameStats through setStatTexts before
 * painting it. In Greek the words are painted letter by letter from image assets by
 * drawWordChosen, which reuses one shared pixmap element and moves and resizes it for each piece.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Pixmap;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.GameStats;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;

public class GameOverMenuDrawingHelper {

	private static final int SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS = 50;
	/**
	 * Baseline y of the classic-mode time-up text; the stats title sits two row gaps below it, at
	 * 450.
	 */
	private static final int GAME_OVER_RECTANGLE_START_Y = 350;
	/**
	 * Labels start at STATS_X plus this margin, 80 px from the left edge.
	 */
	private static final int MARGIN_X_FOR_GAME_OVER_LABELS = 70;
	private static final int STATS_X = 10;

	private World world;

	public Paint blackOverlayPaint;
	public Paint orangeTextPaintBig;
	public Paint whiteTextPaintMediumFont;
	public Paint orangeTextPaint;
	public Paint yellowTextPaintLargeFont;

	public DrawableElement backgroundForGameOver;
	public DrawableElement greekWordTemplateForStats;

	/**
	 * One element shared by every image-drawn letter and bracket in drawWordChosen; its pixmap,
	 * position and size are rewritten before each draw.
	 */
	public DrawableElement digitOrCharacterPixmapGameOver;

	public DrawableElement gameoverCla;
	public DrawableElement gameoverAdv;
	private DrawableElement gameoverStalagmite1;
	private DrawableElement gameoverStalagmite2;
	private DrawableElement gameoverStalagmite4;
	private DrawableElement gameoverStalagmite3;

	public DrawableElement statsTitleText;

	public DrawableElement statsScoreLabel;
	public DrawableText statsWordCountLabel;
	public DrawableElement statsLongestWordLabel;
	public DrawableElement statsMostExpensiveWordLabel;
	public DrawableElement statsMostExpensiveWord;

	public DrawableElement statsScoreText;
	public DrawableElement statsWordCountText;
	public DrawableElement statsLongestWordText;
	public DrawableElement statsMostExpensiveScoreText;
	public DrawableElement statsMostExpensiveWordText;

	public DrawableElement newGameMenuItemRectForGameOver;
	public DrawableElement mainMenuItemRectForGameOver;

	public DrawableElement GameOverModeMenuItemRect;

	public DrawableElement screenOverlayRect;

	public int lightGray = 0xffcccccc;

	public GameOverMenuDrawingHelper(Graphics g, World world) {

		this.world = world;

		String timeIsUp = "TIME IS UP!";
		String statisticsText = "STATISTICS";
		String noMovesText1 = "No more moves";
		String noMovesText2 = "The cart is";
		String noMovesText3 = "blocked!";
		String noMovesText4 = "The gold is";

		/*
		 * *********************************************** * BACKGROUND OVERLAY
		 * PAINT
		 * *********************************************
		 */

		blackOverlayPaint = new Paint();
		blackOverlayPaint.setColor(Color.BLACK);
		// Alpha 100 out of 255 makes the black overlay translucent.
		blackOverlayPaint.setAlpha(100);

		/*
		 * *********************************************** * ORANGE BIG TEXT
		 * PAINT
		 * *********************************************
		 */

		orangeTextPaintBig = new Paint();
		orangeTextPaintBig.setAntiAlias(true);
		orangeTextPaintBig.setTextSize(40);
		orangeTextPaintBig.setTypeface(Assets.tfRomance);
		orangeTextPaintBig.setColor(Color.rgb(0xff, 0xcd, 0x00));

		/*
		 * *********************************************** * WHITE TEXT WITH MED
		 * SIZE PAINT
		 * *********************************************
		 */

		whiteTextPaintMediumFont = new Paint();
		whiteTextPaintMediumFont.setAntiAlias(true);
		whiteTextPaintMediumFont.setTextSize(30);
		whiteTextPaintMediumFont.setTypeface(Assets.tfRomance);
		whiteTextPaintMediumFont.setColor(Color.WHITE);

		/*
		 * *********************************************** * ORANGE TEXT PAINT
		 * W/MED SIZE
		 * *********************************************
		 */

		orangeTextPaint = new Paint();
		orangeTextPaint.setAntiAlias(true);
		orangeTextPaint.setTextSize(34);
		orangeTextPaint.setTypeface(Assets.tfRomance);
		orangeTextPaint.setColor(Color.rgb(0xff, 0xcd, 0x00));

		/*
		 * *********************************************** * YELLOW TEXT PAINT
		 * W/BIG SIZE
		 * *********************************************
		 */

		yellowTextPaintLargeFont = new Paint();
		yellowTextPaintLargeFont.setAntiAlias(true);
		yellowTextPaintLargeFont.setTextSize(66);
		yellowTextPaintLargeFont.setTypeface(Assets.tfRomance);
		yellowTextPaintLargeFont.setColor(Color.rgb(0xff, 0xcd, 0x00));

		/*
		 * *********************************************** * RECTANGLE DRAWABLES
		 * FOR TEXTS MESSAGES
		 * *********************************************
		 */

		backgroundForGameOver = new DrawablePixmap(Assets.backgroundGameOver, 0, 0, g);

		greekWordTemplateForStats = new DrawablePixmap(Assets.statisticsGreekVocabulary,
				0, 0, g);

		digitOrCharacterPixmapGameOver = new DrawablePixmap(g);

		// Time-up text for classic mode, centered from its measured width at y 350; the level-mode
		// copy below is identical but sits at y 580.
		gameoverCla = new DrawableText(timeIsUp,
				Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(timeIsUp), g)),
				GAME_OVER_RECTANGLE_START_Y, yellowTextPaintLargeFont, g);
		gameoverAdv = new DrawableText(timeIsUp,
				Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(timeIsUp), g)),
				580, yellowTextPaintLargeFont, g);
		// The no-moves message is three centered lines at y 485, 585 and 685; the cart and gold
		// variants of the middle line share y 585 because only one of them is drawn.
		gameoverStalagmite1 = new DrawableText(noMovesText1,
				Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(noMovesText1), g)),
				485, yellowTextPaintLargeFont, g);

		gameoverStalagmite2 = new DrawableText(noMovesText2,
				Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(noMovesText2), g)),
				585, yellowTextPaintLargeFont, g);

		gameoverStalagmite4 = new DrawableText(noMovesText4,
				Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(noMovesText4), g)),
				585, yellowTextPaintLargeFont, g);

		gameoverStalagmite3 = new DrawableText(noMovesText3,
				Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(noMovesText3), g)),
				685, yellowTextPaintLargeFont, g);

		statsTitleText = new DrawableText(statisticsText,
				Math.round(Commons.getCenteredX(orangeTextPaintBig.measureText(statisticsText), g)),
				gameoverCla.y
						+ SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS
						+ SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS,
				orangeTextPaintBig, g);

		// Labels sit at x 80, while the value texts below share each label's y but start at the
		// screen's horizontal middle.
		statsScoreLabel = new DrawableText("Total Score:", STATS_X + MARGIN_X_FOR_GAME_OVER_LABELS,
				statsTitleText.y + SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS, orangeTextPaint,
				g);
		statsWordCountLabel = new DrawableText("Words Found:", STATS_X + MARGIN_X_FOR_GAME_OVER_LABELS,
				statsScoreLabel.y + SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS,
				orangeTextPaint, g);
		statsLongestWordLabel = new DrawableText("Longest Word:", STATS_X + MARGIN_X_FOR_GAME_OVER_LABELS,
				statsWordCountLabel.y + SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS,
				orangeTextPaint, g);
		statsMostExpensiveWordLabel = new DrawableText("Highest Score:", STATS_X + MARGIN_X_FOR_GAME_OVER_LABELS,
				statsLongestWordLabel.y + SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS,
				orangeTextPaint, g);
		// Empty label that only fixes the row where the most expensive word appears.
		statsMostExpensiveWord = new DrawableText("", STATS_X + MARGIN_X_FOR_GAME_OVER_LABELS,
				statsMostExpensiveWordLabel.y + SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS,
				orangeTextPaint, g);

		statsScoreText = new DrawableText("",
				g.getWidth() / 2, statsScoreLabel.y, whiteTextPaintMediumFont, g);
		statsWordCountText = new DrawableText("",
				g.getWidth() / 2, statsWordCountLabel.y, whiteTextPaintMediumFont, g);
		statsLongestWordText = new DrawableText("",
				g.getWidth() / 2, statsLongestWordLabel.y, whiteTextPaintMediumFont,
				g);
		statsMostExpensiveScoreText = new DrawableText("",
				g.getWidth() / 2, statsMostExpensiveWordLabel.y, whiteTextPaintMediumFont, g);
		statsMostExpensiveWordText = new DrawableText("",
				g.getWidth() / 2, statsMostExpensiveWord.y, whiteTextPaintMediumFont,
				g);

		// New-game button is centered with its top one button height below mid-screen; the
		// main-menu button follows it with a 30 px overlap.
		newGameMenuItemRectForGameOver = new DrawablePixmap(Assets.abstractButton,
				Commons.getCenteredX(Assets.abstractButton, g),
				g.getHeight() / 2 + Assets.abstractButton.getHeight(), g);

		mainMenuItemRectForGameOver = new DrawablePixmap(Assets.abstractButton,
				Commons.getCenteredX(Assets.abstractButton, g),
				newGameMenuItemRectForGameOver.y
						+ newGameMenuItemRectForGameOver.pixmap.getHeight() - 30, g);

		// Centered by its own width, with its top at mid-screen plus abstractButton's height minus
		// 40.
		GameOverModeMenuItemRect = new DrawablePixmap(Assets.GameOverModeButton,
				Commons.getCenteredX(Assets.GameOverModeButton, g), (g.getHeight() / 2)
						+ (Assets.abstractButton.getHeight() - 40), g);
	}

	/**
	 * A longest word of two letters or fewer shows as a dash. The expensive word is wrapped in
	 * parentheses, so an empty word yields "()" of length 2, which is why the draw code tests
	 * length > 2.
	 */
	public void setStatTexts(GameStats stats) {
		if (stats.longestWord.wordString.length() > 2) {
			statsLongestWordText.text = stats.longestWord.wordString;
		} else {
			statsLongestWordText.text = "-";
		}

		statsMostExpensiveScoreText.text = Integer.toString(stats.mostExpensiveWord.score);
		statsMostExpensiveWordText.text = "(" + stats.mostExpensiveWord.wordString + ")";
		statsScoreText.text = Long.toString(stats.score);
		statsWordCountText.text = Long.toString(stats.totalWords);
	}

	/**
	 * Paints both words from the vocabulary image at 28 px per letter, starting at mid-screen and
	 * shifting left one letter when a word exceeds 11 letters; a shift made for the longest word
	 * carries over to the expensive word. Example: width 720 gives startX 360, and a 12-letter
	 * word moves it to 332.
	 */
	public void drawWordChosen(GameStats stats, Graphics g) {
		String textWordLongest = stats.longestWord.wordString;
		String textWordExpensive = stats.mostExpensiveWord.wordString;
		Pixmap currentWordImage = Assets.statisticsGreekVocabulary;
		int letterForWordLength = 28;
		int spaceBetweenLettersInAsset = 94;
		int startX = g.getWidth() / 2;

		if (textWordLongest.length() > 11) {
			startX = (g.getWidth() / 2) - letterForWordLength;
		}

		digitOrCharacterPixmapGameOver.pixmap = currentWordImage;

		// The helper returns the element to draw with, which replaces the shared field, so the
		// pixmap has to be set before the call.
		digitOrCharacterPixmapGameOver = Commons.startSpecificpositionTextFromAsset(
				digitOrCharacterPixmapGameOver, textWordLongest,
				letterForWordLength, startX, statsLongestWordLabel.y - 30,
				spaceBetweenLettersInAsset);
		digitOrCharacterPixmapGameOver.draw();

		if (textWordExpensive.length() > 11) {
			startX = (g.getWidth() / 2) - letterForWordLength;
		}

		digitOrCharacterPixmapGameOver.pixmap = Assets.statisticsGreekLeftBracket;
		// Left bracket sits 20 px left of the word's start and is drawn as a 28 px wide slice from
		// the top-left of the bracket image.
		digitOrCharacterPixmapGameOver.x = startX - letterForWordLength + 8;
		digitOrCharacterPixmapGameOver.y = statsMostExpensiveWord.y - 28;
		digitOrCharacterPixmapGameOver.srcX = 0;
		digitOrCharacterPixmapGameOver.srcY = 0;
		digitOrCharacterPixmapGameOver.width = letterForWordLength;
		digitOrCharacterPixmapGameOver.height = Assets.statisticsGreekLeftBracket.getHeight();
		digitOrCharacterPixmapGameOver.draw();

		digitOrCharacterPixmapGameOver.pixmap = currentWordImage;
		digitOrCharacterPixmapGameOver = Commons.startSpecificpositionTextFromAsset(
				digitOrCharacterPixmapGameOver, textWordExpensive,
				letterForWordLength, startX,
				statsMostExpensiveWord.y - 30, spaceBetweenLettersInAsset);
		digitOrCharacterPixmapGameOver.draw();

		digitOrCharacterPixmapGameOver.pixmap = Assets.statisticsGreekRightBracket;
		// Right bracket sits after the last letter, pulled back 8 px: a 5-letter word at startX
		// 360 puts it at 5 * 28 + 360 - 8 = 492.
		digitOrCharacterPixmapGameOver.x = textWordExpensive
				.length() * letterForWordLength + startX - 8;
		digitOrCharacterPixmapGameOver.y = statsMostExpensiveWord.y - 28;
		digitOrCharacterPixmapGameOver.srcX = 0;
		digitOrCharacterPixmapGameOver.srcY = 0;
		digitOrCharacterPixmapGameOver.width = letterForWordLength;
		digitOrCharacterPixmapGameOver.height = Assets.statisticsGreekRightBracket.getHeight();
		digitOrCharacterPixmapGameOver.draw();
	}

	public void drawGameOverUI(Graphics g) {
		// Background goes first so every other element is painted over it.
		backgroundForGameOver.draw();

		if (!Settings.isLevelMode) {
			statsScoreLabel.draw();
			statsWordCountLabel.draw();
			statsLongestWordLabel.draw();
			statsMostExpensiveWordLabel.draw();

			// Stats text is refilled from the world on every draw, so it follows the current
			// game's numbers.
			setStatTexts(world.gameStats);

			statsScoreText.draw();
			statsWordCountText.draw();
			statsMostExpensiveScoreText.draw();

			// Outside Greek both words are plain text; in Greek a non-empty expensive word
			// switches both words to image letters, otherwise only the longest-word text is drawn.
			if (!Settings.language.equals("greek")) {
				statsLongestWordText.draw();

				if (statsMostExpensiveWordText.text.length() > 2) {
					statsMostExpensiveWordText.draw();
				}
			} else {
				if (statsMostExpensiveWordText.text.length() > 2) {
					drawWordChosen(world.gameStats, g);
				} else {
					statsLongestWordText.draw();
				}
			}
			statsTitleText.draw();
		}

		GameOverModeMenuItemRect.draw();
		// A blocked cart or blocked gold takes precedence over the time-up message, and the cart
		// flag picks which middle line appears.
		if (world.NoMoreMovesForGold || world.stalgmiteAboveCartGameOver) {
			gameoverStalagmite1.draw();
			if (world.stalgmiteAboveCartGameOver) {
				gameoverStalagmite2.draw();
			} else {
				gameoverStalagmite4.draw();
			}
			gameoverStalagmite3.draw();
		}

		else {
			if (Settings.isLevelMode)
				gameoverAdv.draw();
			else
				gameoverCla.draw();
		}
	}

}
