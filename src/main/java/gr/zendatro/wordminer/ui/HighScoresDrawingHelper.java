package gr.zendatro.wordminer.ui;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.model.WordStat;
import gr.zendatro.wordminer.util.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class HighScoresDrawingHelper {

	/**
	 * Shown in place of the list when there are no scores; it is centred horizontally at y 650.
	 */
	private static final String No_GAME_TEXT = "No highscores";
	/**
	 * Added to 370 for the first row of language buttons, which puts that row at y 420, 50 pixels
	 * above the second row at 470.
	 */
	private static final int SHIFT_Y_FOR_4_LANGUAGES = 50;


	/* Classic / Adventure gui */
	private static final int LABEL_START_Y = 350;
	private static final int DISTANCE_BETWEEN_TEXTS_BUTTONS = 100;
	private static final String ADVENTURE_TEXT1 = "ADVENTURE";
	private static final String ADVENTURE_TEXT2 = "TOTAL SCORE";
	private static final String CLASSIC_TEXT = "CLASSIC";

	/**
	 * Row i is drawn at START_Y_FOR_SCORE + i * SPACE_BETWEEN_SCORES, and i starts at 1, so rows
	 * land at 620, 680, 740 and so on.
	 */
	private static final int SPACE_BETWEEN_SCORES = 60;
	private static final int START_Y_FOR_SCORE = 560;
	private static final int START_X_FOR_SCORE = 280;
	private static final int START_Y_FOR_BUTTONS = 420;

	/**
	 * Vertical step between the four stacked stats lines (label, value, label, value).
	 */
	private static final int SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS = 55;

	private static final String LONGEST_WORD_TEXT2 = "LONGEST WORD";;
	private static final String HIGHEST_WORD_TEXT2 = "HIGHEST WORD SCORE";;


	/**
	 * These three are reassigned for every row drawHighscores draws, so afterwards they hold only
	 * the last row's elements, and they are null until the first non-empty draw.
	 */
	public DrawableElement separator;
	public DrawableElement highScoreEntry;
	public DrawableElement highScorePlace;

	/**
	 * The orange paints share rgb(255, 205, 0); the "large" paints are 46 pixels and
	 * orangeTextPaintBig is 60.
	 */
	public Paint whiteTextPaintLargeFont;
	public Paint orangeTextPaintLargeFont;
	public Paint orangeTextPaintBig;
	/**
	 * Unlike the other paints it keeps the default typeface and uses synthetic bold; it renders
	 * the word and score values in the stats block.
	 */
	public Paint whiteTextPaintLargeFontValuableWords;
	public DrawableElement highscoresLabel;
	public DrawableElement backButton;
	public DrawableElement backgroundPlayMode;
	public DrawableElement adventure;
	public DrawableElement emptyTampela;
	public DrawableElement adventureLabel1;
	public DrawableElement adventureLabel2;
	public DrawableElement classic;
	public DrawableElement classicLabel;
	public DrawableElement leaderboards;

	/**
	 * Each language has a checked and an unchecked element at the same position, so a caller draws
	 * one of each pair. Centres fall at width/8, 3/8, 5/8 and 7/8, e.g. 90, 270, 450 and 630 for a
	 * width of 720.
	 */
	public DrawableElement highscoresChoices;
	public DrawableElement uncheckButtonGREElem;
	public DrawableElement checkButtonGREElem;
	public DrawableElement uncheckButtonENGElem;
	public DrawableElement checkButtonENGElem;
	public DrawableElement uncheckButtonFRAElem;
	public DrawableElement checkButtonFRAElem;
	public DrawableElement uncheckButtonESPElem;
	public DrawableElement checkButtonESPElem;
	public DrawableElement checkButtonDEUElem;
	public DrawableElement uncheckButtonDEUElem;
	public DrawableElement uncheckButtonITAElem;
	public DrawableElement checkButtonITAElem;
	public DrawableElement uncheckButtonRUSElem;
	public DrawableElement checkButtonRUSElem;
	public DrawableElement checkButtonPRTElem;
	public DrawableElement uncheckButtonPRTElem;

	public DrawableElement noGameText;

	/**
	 * Number format applied to every score string drawn by drawHighscores.
	 */
	private DecimalFormat fmt = Utils.getNumberFormat();
	public DrawableElement statsLongestWordLabel;
	public DrawableElement statsLongestWordText;
	public DrawableElement statsMostExpensiveWordLabel;
	public DrawableElement statsMostExpensiveScoreText;

	/**
	 * Reads pixmap sizes from Assets, so those assets must be loaded before construction; every x
	 * centred with Commons.getCenteredX uses g's width at this moment.
	 */
	public HighScoresDrawingHelper(Graphics g) {
		 
		whiteTextPaintLargeFont = new Paint(); 
		whiteTextPaintLargeFont.setAntiAlias(true);
		whiteTextPaintLargeFont.setTextSize(46);
		whiteTextPaintLargeFont.setTypeface(Assets.tfRomance);
		whiteTextPaintLargeFont.setColor(Color.WHITE);

		orangeTextPaintLargeFont = new Paint();
		orangeTextPaintLargeFont.setAntiAlias(true);
		orangeTextPaintLargeFont.setTextSize(46);
		orangeTextPaintLargeFont.setTypeface(Assets.tfRomance);
		orangeTextPaintLargeFont.setColor(Color.rgb(255, 205, 0));

		orangeTextPaintBig = new Paint();
		orangeTextPaintBig.setAntiAlias(true);
		orangeTextPaintBig.setTextSize(60);
		orangeTextPaintBig.setTypeface(Assets.tfRomance);
		orangeTextPaintBig.setColor(Color.rgb(255, 205, 0));

		whiteTextPaintLargeFontValuableWords = new Paint();
		whiteTextPaintLargeFontValuableWords.setTextSize(46);
		whiteTextPaintLargeFontValuableWords.setFakeBoldText(true);
		whiteTextPaintLargeFontValuableWords.setTypeface(null);
		whiteTextPaintLargeFontValuableWords.setColor(Color.WHITE);

		/**
		 * Initializations
		 */
		highscoresLabel = new DrawablePixmap(Assets.highscoresLabel, Commons.getCenteredX(Assets.highscoresLabel, g), 10, g);
		backButton = new DrawablePixmap(Assets.buttonPrevious, 0, 0, g);

		backgroundPlayMode = new DrawablePixmap(Assets.background, 0, 0, g);

		// Example: height 1280 and a 200-pixel button give y = 640 + 200 - 210 = 630.
		adventure = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g),
				g.getHeight() / 2 + Assets.abstractButton.getHeight() - 210, g);
		 
		// Vertically centred, then raised 100 pixels; drawHighscores draws it behind the adventure
		// score list.
		emptyTampela = new DrawablePixmap(Assets.emptyTampela, Commons.getCenteredX(Assets.emptyTampela, g), g.getHeight() / 2
				- Assets.emptyTampela.getHeight() / 2 - 100, g);
		 
		// Each label's x comes from its text width measured with its own paint, so changing the
		// paint or text keeps it centred.
		adventureLabel1 = new DrawableText(ADVENTURE_TEXT1, Math.round(Commons.getCenteredX(orangeTextPaintBig
				.measureText(ADVENTURE_TEXT1), g)), 450, orangeTextPaintBig, g);
		
		adventureLabel2 = new DrawableText(ADVENTURE_TEXT2, Math.round(Commons.getCenteredX(orangeTextPaintLargeFont
				.measureText(ADVENTURE_TEXT2), g)), 540, orangeTextPaintLargeFont, g);

		// Placed 30 pixels less than one button height below adventure, so the two overlap; with
		// the numbers above, y = 630 + 200 - 30 = 800.
		classic = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g),
				adventure.y + adventure.pixmap.getHeight() - 30, g);

		// Fixed at LABEL_START_Y (350) rather than derived from the classic button's position.
		classicLabel = new DrawableText(CLASSIC_TEXT, Math.round(Commons.getCenteredX(orangeTextPaintBig.measureText(CLASSIC_TEXT), g)),
				LABEL_START_Y, orangeTextPaintBig, g);
		
		// 20 pixels below classic; in the example, 800 + 200 + 20 = 1020.
		leaderboards = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g), classic.y
				+ classic.pixmap.getHeight() + 20, g);

		// Its y uses the height of abstractButton, not of scoreChoicesButton.
		highscoresChoices = new DrawablePixmap(Assets.scoreChoicesButton, Commons.getCenteredX(Assets.scoreChoicesButton, g),
				g.getHeight() / 2 + Assets.abstractButton.getHeight() - 340, g);

		/*   Choice Buttons  */
		uncheckButtonGREElem = new DrawablePixmap(Assets.uncheckButtonGRE, 
				Math.round((g.getWidth()/8) - Math.round(Assets.uncheckButtonGRE.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);
		checkButtonGREElem = new DrawablePixmap(Assets.checkButtonGRE, 
				Math.round((g.getWidth()/8) - Math.round(Assets.checkButtonGRE.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);
		uncheckButtonENGElem = new DrawablePixmap(Assets.uncheckButtonENG, 
				Math.round((g.getWidth()*3/8) - Math.round(Assets.uncheckButtonENG.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);
		checkButtonENGElem = new DrawablePixmap(Assets.checkButtonENG,
				Math.round((g.getWidth()*3/8) - Math.round(Assets.checkButtonENG.getWidth()/2)),370+SHIFT_Y_FOR_4_LANGUAGES, g);
		uncheckButtonFRAElem = new DrawablePixmap(Assets.uncheckButtonFRA, 
				Math.round((g.getWidth()*5/8) - Math.round(Assets.uncheckButtonFRA.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);
		checkButtonFRAElem = new DrawablePixmap(Assets.checkButtonFRA, 
				Math.round((g.getWidth()*5/8) - Math.round(Assets.checkButtonFRA.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);
		uncheckButtonESPElem = new DrawablePixmap(Assets.uncheckButtonESP, 
				Math.round((g.getWidth()*7/8) - Math.round(Assets.uncheckButtonESP.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);
		checkButtonESPElem = new DrawablePixmap(Assets.checkButtonESP, 
				Math.round((g.getWidth()*7/8) - Math.round(Assets.checkButtonESP.getWidth()/2)), 370+SHIFT_Y_FOR_4_LANGUAGES, g);		
		checkButtonDEUElem = new DrawablePixmap(Assets.checkButtonDEU, 
				Math.round((g.getWidth()/8) - Math.round(Assets.checkButtonDEU.getWidth()/2)), 470, g);
		uncheckButtonDEUElem = new DrawablePixmap(Assets.uncheckButtonDEU, 
				Math.round((g.getWidth()/8) - Math.round(Assets.uncheckButtonDEU.getWidth()/2)), 470, g);
		uncheckButtonITAElem = new DrawablePixmap(Assets.uncheckButtonITA, 
				Math.round((g.getWidth()*3/8) - Math.round(Assets.uncheckButtonITA.getWidth()/2)), 470, g);
		checkButtonITAElem = new DrawablePixmap(Assets.checkButtonITA, 
				Math.round((g.getWidth()*3/8) - Math.round(Assets.checkButtonITA.getWidth()/2)), 470, g);
		uncheckButtonRUSElem = new DrawablePixmap(Assets.uncheckButtonRUS, 
				Math.round((g.getWidth()*5/8) - Math.round(Assets.uncheckButtonRUS.getWidth()/2)), 470, g);
		checkButtonRUSElem = new DrawablePixmap(Assets.checkButtonRUS, 
				Math.round((g.getWidth()*5/8) - Math.round(Assets.checkButtonRUS.getWidth()/2)), 470, g);
		checkButtonPRTElem = new DrawablePixmap(Assets.checkButtonPRT, 
				Math.round((g.getWidth()*7/8) - Math.round(Assets.checkButtonPRT.getWidth()/2)), 470, g);
		uncheckButtonPRTElem = new DrawablePixmap(Assets.uncheckButtonPRT, 
				Math.round((g.getWidth()*7/8) - Math.round(Assets.uncheckButtonPRT.getWidth()/2)), 470, g);

		noGameText = new DrawableText(No_GAME_TEXT, Math.round(Commons.getCenteredX(whiteTextPaintLargeFont
				.measureText(No_GAME_TEXT), g)), 650, whiteTextPaintLargeFont, g);

		// Example with height 1280: this label at 935, its value at 990, the second label at 1045,
		// and its value at 1100.
		statsLongestWordLabel = new DrawableText(LONGEST_WORD_TEXT2, Math.round(Commons.getCenteredX(orangeTextPaintLargeFont
				.measureText(LONGEST_WORD_TEXT2), g)), g.getHeight() / 2 + 240 + 55, orangeTextPaintLargeFont, g);
		// Starts as a single space; drawHighscoreStats replaces the text and recomputes x on every
		// call.
		statsLongestWordText = new DrawableText(" ", Math.round(Commons.getCenteredX(whiteTextPaintLargeFontValuableWords
				.measureText(" "), g)), statsLongestWordLabel.y + SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS, whiteTextPaintLargeFontValuableWords, g);

		statsMostExpensiveWordLabel = new DrawableText(HIGHEST_WORD_TEXT2, Math
				.round(Commons.getCenteredX(orangeTextPaintLargeFont.measureText(HIGHEST_WORD_TEXT2), g)), statsLongestWordText.y
				+ SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS, orangeTextPaintLargeFont, g);	
		statsMostExpensiveScoreText = new DrawableText(" ", Math.round(Commons.getCenteredX(whiteTextPaintLargeFontValuableWords
				.measureText(" "), g)), statsMostExpensiveWordLabel.y	+ SPACING_BETWEEN_GAME_OVER_STATS_ELEMENTS,
				whiteTextPaintLargeFontValuableWords, g);
	}


	// DRAWING
	public void drawHighscoreStats(Graphics g, WordStat longestWord, WordStat mostExpensiveWord) {
	 

		statsLongestWordLabel.draw();
		statsMostExpensiveWordLabel.draw();

		String statsLongestWordText2;
		// Words of two characters or fewer are shown as "-".
		if (longestWord.wordString.length() > 2) {
			statsLongestWordText.text = longestWord.wordString;
		} else {
			statsLongestWordText.text = "-";
		}
		// The score text is rebuilt from the score on each call, so a word appended on an earlier
		// call does not pile up.
		statsMostExpensiveScoreText.text = Integer.toString(mostExpensiveWord.score);

		// Re-centred on its measured width, because the text changes between calls.
		statsLongestWordText.x = Math.round((g.getWidth() - whiteTextPaintLargeFontValuableWords.measureText(statsLongestWordText.text))
				/ 2f);

		statsLongestWordText.draw(); 

		// The wrapped string is always at least 2 characters long, so the test passes only for a
		// non-empty word: "" gives "()" and nothing is appended, while "CAT" with score 42 gives
		// "42(CAT)".
		statsLongestWordText2 = "(" + mostExpensiveWord.wordString + ")";
		if (statsLongestWordText2.length() > 2) { 
			statsMostExpensiveScoreText.text = statsMostExpensiveScoreText.text + statsLongestWordText2;
		}
		statsMostExpensiveScoreText.x = Math.round((g.getWidth() - whiteTextPaintLargeFontValuableWords
				.measureText(statsMostExpensiveScoreText.text)) / 2f);
		statsMostExpensiveScoreText.draw();
	}

	/**
	 * Rows are numbered from 1 in list order; the classic layout shows a rank, a dot and a
	 * left-aligned score, while the adventure layout shows only a centred score.
	 */
	public void drawHighscores(List<Long> highScores,  Graphics g, boolean isClassicGame) {
		int i = 1;
		// An empty list draws just the mode's header and the "No highscores" text.
		if ( highScores.size() == 0) {
			if (isClassicGame)
				classicLabel.draw();
			else
				adventureLabel1.draw();
			noGameText.draw();
		} else {
			String score;
			int scoreX;
			// The header labels are redrawn on every pass and new DrawableText objects are created
			// for each row.
			for (long value : highScores) {
				if (isClassicGame) {
					score = fmt.format(value);
					// Classic scores share a fixed left edge at x 360 instead of being centred.
					scoreX = 360;
					classicLabel.draw();
					// Rank 1 is drawn 10 pixels further right (290) than the other ranks (280).
					highScorePlace = new DrawableText(Integer.toString(i), i == 1 ? 290 : 280, START_Y_FOR_SCORE + i
							* SPACE_BETWEEN_SCORES, orangeTextPaintLargeFont, g);

					highScorePlace.draw();
					separator = new DrawableText(".", 310, START_Y_FOR_SCORE + i * SPACE_BETWEEN_SCORES,
							orangeTextPaintLargeFont, g);
					separator.draw();
				} else {

					// The board goes under the first row only, so it hides none of the rows above.
					if (i == 1) emptyTampela.draw();
					adventureLabel1.draw();
					adventureLabel2.draw();

					// Adventure values go through Utils.cutOffTwoLastDigits before formatting, and
					// each row is then centred on its own measured width.
					score = fmt.format(Utils.cutOffTwoLastDigits(value));
					scoreX = Math.round(Commons.getCenteredX(
							whiteTextPaintLargeFont.measureText(score), g));
				}

				// Both layouts draw the score with the white 46-pixel paint at the row's y.
				highScoreEntry = new DrawableText(score, scoreX, START_Y_FOR_SCORE + i * SPACE_BETWEEN_SCORES, whiteTextPaintLargeFont, g);
				highScoreEntry.draw();
				i++;
			}
		}
	}


	 
}
