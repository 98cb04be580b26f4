/*
 * Builds the paints and the positioned image and text elements that the main menu screen draws.
 * These cover the menu backgrounds, a panel with four stacked buttons, a game-saved pop-up, an
 * info button, a four-line low-storage notice, and a first-run dictionary chooser with eight
 * language labels and checkboxes. The constructor computes every coordinate from the surface size,
 * the sizes of the Assets pixmaps and text widths measured with the paints, so Assets must be
 * loaded before construction. Many elements take their y from the element built just before them,
 * so the order of the assignments matters. The public fields are then read by other code.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;

public class MainMenuDrawingHelper
{

	private boolean	noSpace				= false;
	/**
	 * Created at declaration, unlike the other paints; the constructor makes it 16 px black filled
	 * text in the shared typeface.
	 */
	public Paint	blackTextPaint		= new Paint();

	public void setNoSpace(boolean noSpace)
	{
		this.noSpace = noSpace;
	}

	public Paint	yellowTextPaint;
	public Paint	textPaintOrangeBig;
	public Paint	textPaintOrange;
	public Paint	whitePaint;
	public Paint	whitePaintSmall;

	public DrawableElement backgroundMainMenu;
	public DrawableElement backgroundFreshInstallMode;
	public DrawableElement mainTampelaRect;
	public DrawableElement mainTampelaWithContinueRect;
	public DrawableElement continueGameMenuItemRect;
	public DrawableElement newGameMenuItemRect;
	public DrawableElement highscoresMenuItemRect;
	public DrawableElement settingsMenuItemRect;
	public DrawableElement gameSavedPopUp;
	public DrawableElement infoButton;
	public DrawableElement notEnoughSpaceText1;
	public DrawableElement notEnoughSpaceText2;
	public DrawableElement notEnoughSpaceText3;
	public DrawableElement notEnoughSpaceText4;
	public DrawableElement dictionaryTextLine1;
	public DrawableElement dictionaryTextLine2;
	public DrawableElement dictionaryTextLine3;
	public DrawableElement dictionaryTextLine4;
	public DrawableElement greekDictionaryText;
	public DrawableElement englishDictionaryText;
	public DrawableElement frenchDictionaryText;
	public DrawableElement spanishDictionaryText;
	public DrawableElement germanDictionaryText;
	public DrawableElement italianDictionaryText;
	public DrawableElement russianDictionaryText;
	public DrawableElement portugueseDictionaryText;
	public DrawableElement greekDictionaryCheckbox;
	public DrawableElement englishDictionaryCheckbox;
	public DrawableElement frenchDictionaryCheckbox;
	public DrawableElement spanishDictionaryCheckbox;
	public DrawableElement germanDictionaryCheckbox;
	public DrawableElement italianDictionaryCheckbox;
	public DrawableElement russianDictionaryCheckbox;
	public DrawableElement portugueseDictionaryCheckbox;

	/**
	 * The paints are configured first because each text element's x comes from measureText on a
	 * paint, and that width depends on the text size and typeface already being set.
	 */
	public MainMenuDrawingHelper(Graphics g)
	{
		blackTextPaint.setColor(Color.BLACK);
		blackTextPaint.setStyle(Paint.Style.FILL);
		blackTextPaint.setTextSize(16);
		blackTextPaint.setTypeface(Assets.tfRomance);

		yellowTextPaint = new Paint();
		yellowTextPaint.setColor(Color.YELLOW);
		yellowTextPaint.setStyle(Paint.Style.FILL);
		yellowTextPaint.setTextSize(42);
		yellowTextPaint.setTypeface(Assets.tfRomance);

		// Same orange as textPaintOrange but larger, for the welcome line; only the two orange
		// paints have anti-aliasing turned on here.
		textPaintOrangeBig = new Paint();
		textPaintOrangeBig.setColor(Color.rgb(255, 205, 0));
		textPaintOrangeBig.setAntiAlias(true);
		textPaintOrangeBig.setTextSize(48);
		textPaintOrangeBig.setTypeface(Assets.tfRomance);

		textPaintOrange = new Paint();
		textPaintOrange.setColor(Color.rgb(255, 205, 0));
		textPaintOrange.setAntiAlias(true);
		textPaintOrange.setTextSize(28);
		textPaintOrange.setTypeface(Assets.tfRomance);

		whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);
		whitePaint.setTextSize(36);
		whitePaint.setTypeface(Assets.tfRomance);

		whitePaintSmall = new Paint();
		whitePaintSmall.setColor(Color.WHITE);
		whitePaintSmall.setTextSize(32);
		whitePaintSmall.setTypeface(Assets.tfRomance);

		// Both backgrounds are drawn from the top-left corner, one for the normal menu and one for
		// the fresh-install dictionary chooser.
		backgroundMainMenu = new DrawablePixmap(Assets.backgroundMainMenu, 0, 0, g);
		backgroundFreshInstallMode = new DrawablePixmap(Assets.background, 0, 0, g);
		// The panel is anchored to the bottom edge: its top sits 720 px above it, e.g. at y 80 on
		// an 800 px tall surface; the variant with a continue entry uses the same spot.
		mainTampelaRect = new DrawablePixmap(Assets.mainTampela, TAMPELA_START_X, (g.getHeight() - 720), g);
		mainTampelaWithContinueRect = new DrawablePixmap(Assets.mainTampelaWithContinue, TAMPELA_START_X, (g.getHeight() - 720), g);
		// Buttons hang 10 px past the left edge and stack downward from 700 px above the bottom;
		// e.g. on an 800 px surface with a 100 px tall button image, continue is at 100 and new
		// game at 170.
		continueGameMenuItemRect = new DrawablePixmap(Assets.abstractButton, -10, (g.getHeight() - 700), g);
		// Each following button starts at the previous button's bottom minus an overlap: 30 px
		// after continue, then 20 px for highscores and settings, giving 250 and 330 in the
		// example above.
		newGameMenuItemRect = new DrawablePixmap(Assets.abstractButton, -10, (continueGameMenuItemRect.y + continueGameMenuItemRect.pixmap.getHeight() - 30), g);
		highscoresMenuItemRect = new DrawablePixmap(Assets.abstractButton, -10, (newGameMenuItemRect.y + newGameMenuItemRect.pixmap.getHeight() - 20), g);
		settingsMenuItemRect = new DrawablePixmap(Assets.abstractButton, -10, (highscoresMenuItemRect.y + highscoresMenuItemRect.pixmap.getHeight() - 20), g);
		// The integer division comes before rounding, so on an 800 px surface the pop-up top is
		// 133 + 60 = 193.
		gameSavedPopUp = new DrawablePixmap(Assets.gameSavedPopUp, Commons.getCenteredX(Assets.gameSavedPopUp, g), Math.round(g.getHeight() / 6) + 60, g);
		// Placed flush in the bottom-right corner by subtracting the button image's own width and
		// height from the surface size.
		infoButton = new DrawablePixmap(Assets.infoButton, g.getWidth() - Assets.infoButton.getWidth(), g.getHeight() - Assets.infoButton.getHeight(), g);
		String notEnoughSpaceLine1 = "There is not enough space";
		String notEnoughSpaceLine2 = " on the disk!";
		String notEnoughSpaceLine3 = " Please free up at least";
		String notEnoughSpaceLine4 = noSpace ? "1" : "5MB to be able to play";

		notEnoughSpaceText1 = new DrawableText(notEnoughSpaceLine1, Math.round(Commons.getCenteredX(whitePaint.measureText(notEnoughSpaceLine1), g)), 500, whitePaint, g);
		notEnoughSpaceText2 = new DrawableText(notEnoughSpaceLine2, Math.round(Commons.getCenteredX(whitePaint.measureText(notEnoughSpaceLine2), g)), notEnoughSpaceText1.y + 50, whitePaint, g);
		notEnoughSpaceText3 = new DrawableText(notEnoughSpaceLine3, Math.round(Commons.getCenteredX(whitePaint.measureText(notEnoughSpaceLine3), g)), notEnoughSpaceText2.y + 50, whitePaint, g);
		notEnoughSpaceText4 = new DrawableText(notEnoughSpaceLine4, Math.round(Commons.getCenteredX(whitePaint.measureText(notEnoughSpaceLine4), g)), notEnoughSpaceText3.y + 50, whitePaint, g);

		String dicText1 = "Welcome to WordMine!"; //TODO translate
		String dicText2 = "Choose a dictionary";
		String dicText3 = "(This option can be changed";
		String dicText4 = "any time from Settings menu)";
		String greekDic = "GREEK"; //TODO translate
		String englishDic = "ENGLISH"; //TODO translate
		String frenchDic = "FRENCH"; //TODO translate
		String spanishDic = "SPANISH"; //TODO translate
		String germanDic = "GERMAN"; //TODO translate
		String italianDic = "ITALIAN"; //TODO translate
		String russianDic = "RUSSIAN"; //TODO translate
		String portugueseDic = "PORTUGUESE"; //TODO translate
		// The header lines chain downward from y 400: line two is DISTANCE_BETWEEN_DIC_TEXTS (120)
		// lower at 520, and lines three and four each add 60, giving 580 and 640.
		dictionaryTextLine1 = new DrawableText(dicText1, Math.round(Commons.getCenteredX(textPaintOrangeBig.measureText(dicText1), g)), 400, textPaintOrangeBig, g);
		dictionaryTextLine2 = new DrawableText(dicText2, Math.round(Commons.getCenteredX(whitePaint.measureText(dicText2), g)), dictionaryTextLine1.y + DISTANCE_BETWEEN_DIC_TEXTS, whitePaint, g);
		dictionaryTextLine3 = new DrawableText(dicText3, Math.round(Commons.getCenteredX(whitePaintSmall.measureText(dicText3), g)), dictionaryTextLine2.y + 60, whitePaintSmall, g);
		dictionaryTextLine4 = new DrawableText(dicText4, Math.round(Commons.getCenteredX(whitePaintSmall.measureText(dicText4), g)), dictionaryTextLine3.y + 60, whitePaintSmall, g);
		// Labels form a 4×2 grid with column centres at 1/8, 3/8, 5/8 and 7/8 of the width, using
		// integer division; e.g. 480 px wide gives 60, 180, 300 and 420. Half the label width
		// measured with whitePaint is subtracted, then 20 px added. The first row sits 180 px
		// below header line four, at 820 in the chain above.
		greekDictionaryText = new DrawableText(greekDic, Math.round(g.getWidth() / 8 - Math.round(whitePaint.measureText(greekDic)) / 2 + 20), dictionaryTextLine4.y + 100 + 60 + 20,
				textPaintOrange, g);
		englishDictionaryText = new DrawableText(englishDic, Math.round((g.getWidth() * 3) / 8 - Math.round(whitePaint.measureText(englishDic)) / 2 + 20), dictionaryTextLine4.y
				+ 100 + 60 + 20, textPaintOrange, g);
		frenchDictionaryText = new DrawableText(frenchDic, Math.round((g.getWidth() * 5) / 8 - Math.round(whitePaint.measureText(frenchDic)) / 2 + 20), dictionaryTextLine4.y
				+ 100 + 60 + 20, textPaintOrange, g);
		spanishDictionaryText = new DrawableText(spanishDic, Math.round((g.getWidth() * 7) / 8 - Math.round(whitePaint.measureText(spanishDic)) / 2 + 20), dictionaryTextLine4.y
				+ 100 + 60 + 20, textPaintOrange, g);
		// Second row of labels, 300 px below header line four, which puts it 120 px under the
		// first row (940 in the example).
		germanDictionaryText = new DrawableText(germanDic, Math.round(g.getWidth() / 8 - Math.round(whitePaint.measureText(germanDic)) / 2 + 20), dictionaryTextLine4.y + 360
				- 60, textPaintOrange, g);
		italianDictionaryText = new DrawableText(italianDic, Math.round((g.getWidth() * 3) / 8 - Math.round(whitePaint.measureText(italianDic)) / 2 + 20), dictionaryTextLine4.y
				+ 360 - 60, textPaintOrange, g);
		russianDictionaryText = new DrawableText(russianDic, Math.round((g.getWidth() * 5) / 8 - Math.round(whitePaint.measureText(russianDic)) / 2 + 20), dictionaryTextLine4.y
				+ 360 - 60, textPaintOrange, g);
		portugueseDictionaryText = new DrawableText(portugueseDic, Math.round((g.getWidth() * 7) / 8 - Math.round(whitePaint.measureText(portugueseDic)) / 2 + 20), dictionaryTextLine4.y
				+ 360 - 60, textPaintOrange, g);
		// Each checkbox is centred on the same column centre as its label, using half the
		// unchecked image width, and placed 30 px below the label's y; every checkbox starts with
		// the unchecked image.
		greekDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round(g.getWidth() / 8 - Math.round(Assets.unchecked.getWidth() / 2)), greekDictionaryText.y + 30, g);
		englishDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round((g.getWidth() * 3) / 8 - Math.round(Assets.unchecked.getWidth() / 2)), englishDictionaryText.y + 30, g);
		frenchDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round((g.getWidth() * 5) / 8 - Math.round(Assets.unchecked.getWidth() / 2)), frenchDictionaryText.y + 30, g);
		spanishDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round((g.getWidth() * 7) / 8 - Math.round(Assets.unchecked.getWidth() / 2)), spanishDictionaryText.y + 30, g);
		germanDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round(g.getWidth() / 8 - Math.round(Assets.unchecked.getWidth() / 2)), germanDictionaryText.y + 30, g);
		italianDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round((g.getWidth() * 3) / 8 - Math.round(Assets.unchecked.getWidth() / 2)), italianDictionaryText.y + 30, g);
		russianDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round((g.getWidth() * 5) / 8 - Math.round(Assets.unchecked.getWidth() / 2)), russianDictionaryText.y + 30, g);
		portugueseDictionaryCheckbox = new DrawablePixmap(Assets.unchecked, Math.round((g.getWidth() * 7) / 8 - Math.round(Assets.unchecked.getWidth() / 2)), portugueseDictionaryText.y + 30, g);

	}

	/**
	 * Fixed vertical positions for menu items, kept as constants so that other classes can read
	 * them.
	 */
	public static final int	MAIN_MENU_START_Y			= 144;
	private static final int	TAMPELA_START_X				= 10;
	private static final int	DISTANCE_BETWEEN_DIC_TEXTS	= 120;
	public static final int		MAIN_MENU_CONTINUE_BTN_Y	= 90;
	public static final int		MAIN_MENU_HIGHSCORES_BTN_Y	= 205;
	public static final int		MAIN_MENU_SETTINGS_BTN_Y	= 255;
	private static final int	SHIFT_Y_FOR_4_LANGUAGES		= 100;
}
