/*
 * Builds, in one pass, every positioned drawable and paint for the settings screen and exposes
 * them through public fields: background, back button and title, a dictionary section with
 * language labels in two columns and a checked/unchecked pixmap pair for each, a sound row, a
 * reset-score label, mode selector pixmaps, two reset confirmation pop-ups and yes/no buttons.
 * Positions come from the Graphics width and height, from asset pixmap sizes and from the y of
 * elements built earlier, so the order of construction matters. Nothing is drawn or hit-tested
 * here.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;

/**
 * All coordinates are computed once in the constructor and never updated, so a different screen
 * size needs a new instance.
 */
public class SettingsDrawingHelper {
	
	/**
	 * Left x of every left-column label, and the base for the right-column x offsets.
	 */
	private static final int MARGIN_X_FOR_LABELS = 30;
	/**
	 * Top y of the DICTIONARY heading, which every dictionary row is offset from.
	 */
	private static final int START_Y_FOR_LABELS = 340;
	/**
	 * Row spacing unit; integer division turns it into offsets of 60 (/2), 30 (/4) and 90 (*3/4).
	 */
	private static final int DISTANCE_BETWEEN_DIC_TEXTS = 120;
	private static final int START_Y_FOR_POPUPS = 410;
	private static final int DISTANCE_BETWEEN_RESET_TEXTS = 150;
	/**
	 * Despite its name it is used only as a vertical offset, for the sound and reset rows.
	 */
	private static final int PLUS_X_DISTANCE = 230;
	
	public DrawableElement resetAdventureScores;
	public DrawableElement resetScoreElem;
	/**
	 * Colour (255, 205, 0) at size 35 in the Romance typeface; used for the language names.
	 */
	public Paint textPaintOrange;
	public DrawableElement yesButtonWooden;
	public DrawableElement noButtonWooden;
	public DrawableElement backButton;
	public DrawableElement capSelectorElem;
	public DrawableElement backgroundSettingsMode; 
	public DrawableElement settingsLabel; 
	public DrawableElement dictionaryElem;
	public DrawableElement greekDictionaryText;
	public Paint whitePaint;
	/**
	 * Draws white text at size 46 in the Romance typeface; used for the section headings.
	 */
	public Paint yellowTextPaintLargeFont;
	/* Checked mode selectors */
	public DrawableElement checkButtonADVElem;
	public DrawableElement checkButtonCLAElem;
	public DrawableElement dictionaryParcel;
	public DrawableElement variousSettingsParcel;
	public DrawableElement soundElem;
	public DrawableElement checkButtonSmallSoundElem;
	public DrawableElement uncheckButtonSmallSoundElem;
	public DrawableElement classicModeForSettings;
	public DrawableElement adventureModeForSettings;
	public DrawableElement englishDictionaryText;
	public DrawableElement frenchDictionaryText;
	public DrawableElement spanishDictionaryText;
	public DrawableElement germanDictionaryText;
	public DrawableElement italianDictionaryText;
	public DrawableElement russianDictionaryText;
	public DrawableElement portugueseDictionaryText;
	public DrawableElement uncheckButtonGREElem;
	public DrawableElement checkButtonGREElem;
	public DrawableElement uncheckButtonENGElem;
	public DrawableElement checkButtonENGElem;
	public DrawableElement uncheckButtonFRAElem;
	public DrawableElement checkButtonFRAElem;
	public DrawableElement uncheckButtonESPElem;
	public DrawableElement checkButtonESPElem;
	public DrawableElement uncheckButtonDEUElem;
	public DrawableElement checkButtonDEUElem;
	public DrawableElement uncheckButtonITAElem;
	public DrawableElement checkButtonITAElem;
	public DrawableElement uncheckButtonRUSElem;
	public DrawableElement checkButtonRUSElem;
	public DrawableElement uncheckButtonPRTElem;
	public DrawableElement checkButtonPRTElem;
	public DrawableElement resetClassicScorePopUp;
	public DrawableElement dictionaryText;
	public DrawableElement onOffFrame;
	public DrawableElement resetHighscoresButton;
	public DrawableElement dragBar;
	public DrawableElement soundSettingsModeOff;
	public DrawableElement soundSettingsMode;
	/* Unchecked mode selectors */
	public DrawableElement uncheckButtonADVElem;
	public DrawableElement uncheckButtonCLAElem;
	public DrawableElement resetClassicScores;
	public DrawableElement greekDictCheckbox;
	public DrawableElement englishDictCheckbox;
	public DrawableElement frenchDictCheckbox;
	public DrawableElement spanishDictCheckbox;
	public DrawableElement germanDictCheckbox;
	public DrawableElement russianDictCheckbox;
	public DrawableElement italianDictCheckbox;
	public DrawableElement portugueseDictCheckbox;
	public DrawableElement italianDictText;
	public DrawableElement frenchDictText;
	public DrawableElement spanishDictText;
	public DrawableElement portugueseDictText;
	public DrawableElement greekDictText;
	public DrawableElement russianDictText;
	public DrawableElement frenchDictionaryCheckbox;
	public DrawableElement spanishDictionaryCheckbox;
	public DrawableElement italianDictionaryCheckbox;
	public DrawableElement russianDictionaryCheckbox;
	public DrawableElement portugueseDictionaryCheckbox;
	public DrawableElement englishDictText;
	public DrawableElement germanDictText;
	public DrawableElement greekDictionaryCheckbox;
	public DrawableElement englishDictionaryCheckbox;
	public DrawableElement germanDictionaryCheckbox;
	
	/**
	 * Reads Assets typefaces and pixmap sizes directly, so those assets must be loaded before
	 * construction.
	 */
	public SettingsDrawingHelper(Graphics g) {
		 String dictionaryText = "DICTIONARY", soundText = "SOUND", resetScoreText = "RESET SCORE",
				 greekDic = "GREEK", englishDic = "ENGLISH", frenchDic = "FRENCH", spanishDic = "SPANISH",
				 germanDic = "GERMAN", italianDic = "ITALIAN", russianDic = "RUSSIAN", portugueseDic = "PORTUGUESE";
		 
		yellowTextPaintLargeFont = new Paint();
		yellowTextPaintLargeFont.setAntiAlias(true);
		yellowTextPaintLargeFont.setTextSize(46);
		yellowTextPaintLargeFont.setTypeface(Assets.tfRomance);
		yellowTextPaintLargeFont.setColor(Color.WHITE);
		
		textPaintOrange = new Paint();
		textPaintOrange.setColor(Color.rgb(255, 205, 0));
		textPaintOrange.setAntiAlias(true);
		textPaintOrange.setTextSize(35);
		textPaintOrange.setTypeface(Assets.tfRomance);
	
		whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);
		whitePaint.setTextSize(36);
		whitePaint.setTypeface(Assets.tfRomance);
		// Background and back button are both placed at the top-left origin.
		backgroundSettingsMode = new DrawablePixmap(Assets.background, 0, 0, g);
		backButton = new DrawablePixmap(Assets.buttonPrevious, 0, 0, g);
		// Title is horizontally centred and sits 10 pixels from the top.
		settingsLabel = new DrawablePixmap(Assets.settingsLabel,
				Commons.getCenteredX(Assets.settingsLabel, g), 10, g);

		/* DICTIONARIES */
		
		dictionaryElem = new DrawableText(dictionaryText, MARGIN_X_FOR_LABELS, START_Y_FOR_LABELS, yellowTextPaintLargeFont, g);
		
		// Left column rows sit at heading y plus 60 (Greek), 150 (English), 300 (French) and 330
		// (Spanish); the right column reuses the same offsets for German, Italian, Russian and
		// Portuguese.
		greekDictionaryText = new DrawableText(greekDic, MARGIN_X_FOR_LABELS, Math
				.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS / 2), textPaintOrange, g);
		
		englishDictionaryText = new DrawableText(englishDic, MARGIN_X_FOR_LABELS,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS + DISTANCE_BETWEEN_DIC_TEXTS / 4), textPaintOrange, g);
		
		frenchDictionaryText = new DrawableText(frenchDic, MARGIN_X_FOR_LABELS,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS * 2 + DISTANCE_BETWEEN_DIC_TEXTS / 2), textPaintOrange, g);
		
		spanishDictionaryText = new DrawableText(spanishDic, MARGIN_X_FOR_LABELS,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS * 2 + DISTANCE_BETWEEN_DIC_TEXTS * 3 / 4), textPaintOrange, g);
		
		// Right column x is half the width plus 10 for German and Italian, and half the width plus
		// 50 for Russian and Portuguese; on an 800-wide screen that is 410 and 450.
		germanDictionaryText = new DrawableText(germanDic, g.getWidth() / 2 + MARGIN_X_FOR_LABELS / 3,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS / 2), textPaintOrange, g);
		
		italianDictionaryText = new DrawableText(italianDic, g.getWidth() / 2 + MARGIN_X_FOR_LABELS / 3,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS + DISTANCE_BETWEEN_DIC_TEXTS / 4), textPaintOrange, g);
		
		russianDictionaryText = new DrawableText(russianDic, g.getWidth() / 2 + MARGIN_X_FOR_LABELS + 20,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS * 2 + DISTANCE_BETWEEN_DIC_TEXTS / 2), textPaintOrange, g);
		
		portugueseDictionaryText = new DrawableText(portugueseDic, g.getWidth() / 2 + MARGIN_X_FOR_LABELS + 20,
				Math.round(dictionaryElem.y + DISTANCE_BETWEEN_DIC_TEXTS * 2 + DISTANCE_BETWEEN_DIC_TEXTS * 3 / 4), textPaintOrange, g);
		
		/* Not checked */
		uncheckButtonGREElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(greekDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		// Every dictionary checkbox uses x = width - 120 and y = label y - half the unchecked
		// pixmap height + 20; the checked variant also uses the unchecked height, so each pair
		// coincides and either one can be drawn to show the state. With a 60-high pixmap and Greek
		// at heading y + 60, the box lands at heading y + 50.
		checkButtonGREElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(greekDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		uncheckButtonENGElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(englishDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonENGElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(englishDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		uncheckButtonFRAElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(frenchDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonFRAElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(frenchDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		uncheckButtonESPElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(spanishDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonESPElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(spanishDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);
		
		uncheckButtonDEUElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(germanDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonDEUElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(germanDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		uncheckButtonITAElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(italianDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonITAElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(italianDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);
		
		uncheckButtonRUSElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(russianDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonRUSElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(russianDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);
		
		uncheckButtonPRTElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(portugueseDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		checkButtonPRTElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(portugueseDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2) + 20), g);

		
		// Section frame for the dictionaries, fixed at (10, 290).
		dictionaryParcel = new DrawablePixmap(Assets.dictionaryParcel, 10, 290, g);
		// Its y is 340 + the dictionary frame's width - 30, so it moves if that pixmap's width
		// changes.
		variousSettingsParcel = new DrawablePixmap(Assets.variousSettingsParcel, 10, START_Y_FOR_LABELS + Assets.dictionaryParcel.getWidth() - MARGIN_X_FOR_LABELS, g);
		// Sound heading is 290 below the Spanish label (230 + 120 - 60); with Spanish at heading y
		// + 330 it sits at heading y + 620.
		soundElem = new DrawableText(soundText, MARGIN_X_FOR_LABELS, spanishDictionaryText.y + PLUS_X_DISTANCE + DISTANCE_BETWEEN_DIC_TEXTS - 60, yellowTextPaintLargeFont, g);
		// y = Spanish label y + 120 - half the checked pixmap height - 70 + 230; with a 60-high
		// pixmap that is Spanish y + 250. Both sound variants use the checked height, so they
		// overlap exactly.
		checkButtonSmallSoundElem = new DrawablePixmap(Assets.checkButtonSmall, g
				.getWidth()
				- 120, Math
				.round(spanishDictionaryText.y
						+ DISTANCE_BETWEEN_DIC_TEXTS
						- (Assets.checkButtonSmall.getHeight() / 2) - 70) + PLUS_X_DISTANCE, g);
		uncheckButtonSmallSoundElem = new DrawablePixmap(Assets.uncheckButtonSmall, g
				.getWidth()
				- 120, Math
				.round(spanishDictionaryText.y
						+ DISTANCE_BETWEEN_DIC_TEXTS
						- (Assets.checkButtonSmall.getHeight() / 2) - 70) + PLUS_X_DISTANCE, g);
		// Reset heading is again 290 below the sound heading, so it depends on both earlier rows.
		resetScoreElem = new DrawableText(resetScoreText, MARGIN_X_FOR_LABELS, soundElem.y + PLUS_X_DISTANCE + DISTANCE_BETWEEN_DIC_TEXTS - 60, yellowTextPaintLargeFont, g);
		// Sits half the unchecked pixmap height above the Greek label, 20 higher than the Greek
		// checkbox; x is width minus its own width plus the checkbox width minus 120.
		capSelectorElem = new DrawablePixmap(Assets.capSelector, g
				.getWidth()
				- Assets.capSelector.getWidth()
				+ Assets.uncheckButtonSmall.getWidth() - 10 - 110, Math
				.round(greekDictionaryText.y
						- (Assets.uncheckButtonSmall.getHeight() / 2)), g);

		// y is soundElem.y + 120 minus its height, so its y plus its height equals soundElem.y +
		// 120.
		checkButtonCLAElem = new DrawablePixmap(Assets.checkButtonCLA, g
				.getWidth()
				- Assets.checkButtonCLA.getWidth()
				+ Assets.uncheckButtonSmall.getWidth() - 10 - 110, Math
				.round(soundElem.y
						+ DISTANCE_BETWEEN_DIC_TEXTS
						- Assets.checkButtonCLA.getHeight()), g);

		// Subtracts twice its own width and an extra 20, which places it one width plus 20 left of
		// the classic selector when both pixmaps are the same width.
		checkButtonADVElem = new DrawablePixmap(Assets.checkButtonADV, g
				.getWidth()
				- Assets.checkButtonADV.getWidth() * 2
				+ Assets.uncheckButtonSmall.getWidth() - 10 - 110 - 20, Math
				.round(soundElem.y
						+ DISTANCE_BETWEEN_DIC_TEXTS
						- Assets.checkButtonADV.getHeight()), g);

		// Both reset pop-ups are centred, then raised 100 pixels above the vertical middle, so
		// they share one position.
		resetAdventureScores = new DrawablePixmap(
				Assets.resetAdventureScores, Commons.getCenteredX(
						Assets.resetAdventureScores, g), g.getHeight()
						/ 2 - Assets.resetAdventureScores.getHeight() / 2 - 100, g);
		resetClassicScores = new DrawablePixmap(Assets.resetClassicScores,
				Commons.getCenteredX(Assets.resetClassicScores, g), g
						.getHeight()
						/ 2 - Assets.resetClassicScores.getHeight() / 2 - 100, g);
		// Yes and no are shifted a quarter of the width left and right of centre (200 each way on
		// an 800-wide screen); their y uses the restart-game pixmap height, placing them half that
		// height below the middle.
		yesButtonWooden = new DrawablePixmap(Assets.yesButtonWooden, Commons
				.getCenteredX(Assets.yesButtonWooden, g)
				- Math.round(g.getWidth() / 4),
				g.getHeight() / 2 + Assets.restartGame.getHeight() / 2, g);
		noButtonWooden = new DrawablePixmap(Assets.noButtonWooden, Commons
				.getCenteredX(Assets.noButtonWooden, g)
				+ Math.round(g.getWidth() / 4),
				g.getHeight() / 2 + Assets.restartGame.getHeight() / 2, g);
	}

}
