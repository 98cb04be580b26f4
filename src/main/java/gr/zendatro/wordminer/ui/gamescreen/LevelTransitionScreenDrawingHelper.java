/*
 * Lays out and draws the end-of-level summary: title, level time, score, high score, up to three
 * achievement icons, an animated stamp and three navigation buttons. The constructor builds the
 * paints and places every element in a vertical chain starting at y 350, taking each row's y from
 * the element above it. drawLevelTransitionUI is the per-frame entry point. It first refreshes the
 * texts from the World's gameStats and its level-transition state (world.lt) through setStatTexts,
 * then draws the elements that state's animation flags allow. setLevelTexts is a separate path
 * that puts the letter sprite sheet on three labels and re-lays them out.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Pixmap;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.PersistentGameStats;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableRectangle;
import gr.zendatro.wordminer.ui.DrawableText;
import gr.zendatro.wordminer.util.Utils;

import java.text.DecimalFormat;

public class LevelTransitionScreenDrawingHelper {
	/**
	 * Y of the title row; all other rows hang off it.
	 */
	private static final int LEVEL_TRANSITION_START_Y = 350;
	private static final int START_ACHIEVEMENT_FIELDS_X = 160;
	private static final int Y_SPACING_BETWEEN_IMAGES = 30;
	/**
	 * Vertical step between consecutive rows in the chain.
	 */
	private static final int SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS = 100;

	public int lightGray = Color.LTGRAY;
	
	/**
	 * Initial title text. setStatTexts overwrites the element's text with the level number on
	 * every frame, while setLevelTexts reuses this string.
	 */
	String levelCompleteString = "Level   Complete!";
	String levelTimeString = "Level Time:";
	String levelScoreString = "Level Score:";
	String levelHighScoreString = "Level High Score:";
	String newHighScoreString = "New High Score!";
	/**
	 * Shared formatter for the score and high-score values.
	 */
	DecimalFormat fmt = Utils.getNumberFormat();
	private World world;
	int worldWidth;

	// ########################## START OF PAINTS ###############################
	public Paint yellowTextPaint;
	public Paint whiteTextPaintLargeFont;
	private Paint textPaintOrange;

	/**
	 * Letter sheet used only by setLevelTexts, with a fixed glyph width of 50 and a height taken
	 * from the pixmap.
	 */
	Pixmap font;
	int fontWidth;
	int fontHeight;

	// ########################## END OF PAINTS ###############################

	private DrawableElement backgroundForTransition;

	public DrawableElement screenOverlayRect;

	public DrawableElement levelCompleteText;
	public DrawableElement levelTimeLabel;
	public DrawableElement levelTime;
	public DrawableElement levelScoreLabel;
	public DrawableElement levelScore;
	public DrawableElement levelHighScoreLabel;
	public DrawableElement levelHighScore;
	public DrawableElement newHighScoreText;
	public DrawableElement stamp;

	public DrawableElement achievementIcon1;
	public DrawableElement achievementIcon2;
	public DrawableElement achievementIcon3;
	public DrawableElement replayLevelButton;
	public DrawableElement showLevelsButton;
	public DrawableElement nextLevelButton;

	// level transition element setup
	public LevelTransitionScreenDrawingHelper(Graphics g, World wrld) {
		world = wrld;
		worldWidth = g.getWidth();

		// ################## START OF PAINTS ########################
		yellowTextPaint = new Paint();
		yellowTextPaint.setTextSize(66);
		yellowTextPaint.setAntiAlias(true);
		yellowTextPaint.setTypeface(Assets.tfRomance);
		yellowTextPaint.setColor(Color.rgb(255, 205, 0));

		whiteTextPaintLargeFont = new Paint();
		whiteTextPaintLargeFont.setAntiAlias(true);
		whiteTextPaintLargeFont.setTextSize(48);
		whiteTextPaintLargeFont.setTypeface(Assets.tfRomance);
		whiteTextPaintLargeFont.setColor(Color.WHITE);

		textPaintOrange = new Paint();
		textPaintOrange.setColor(Color.rgb(255, 205, 0));
		textPaintOrange.setAntiAlias(true);
		textPaintOrange.setTextSize(48);
		textPaintOrange.setTypeface(Assets.tfRomance);		

		font = Assets.lettersForWord;
		fontWidth = 50;
		fontHeight = font.getHeight();
		// ################## END OF PAINTS ##############################

		backgroundForTransition = new DrawablePixmap(Assets.background , 0, 0, g);
		// One pixel wider and taller than the screen, filled with the yellow paint.
		screenOverlayRect = new DrawableRectangle(0, 0, g.getWidth()+1, g.getHeight()+1, yellowTextPaint, g); 

		// setup level transition elements
		// setup for text
		levelCompleteText = new DrawableText(levelCompleteString, (Math.round(Commons.getCenteredX(
				yellowTextPaint.measureText(levelCompleteString), g))), LEVEL_TRANSITION_START_Y,
				yellowTextPaint, g);

		// The time label sits 140 below the title (the spacing plus 40); later rows step by 100.
		// Example: title 350, time label 490, time 590, score label 690, score 790, high score
		// label 890, high score 990.
		levelTimeLabel = new DrawableText(levelTimeString, (Math
				.round(Commons.getCenteredX(textPaintOrange
						.measureText(levelTimeString), g))),
						levelCompleteText.y + SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS + 40,
						textPaintOrange, g);

		// Value rows start as "0" at the title's x; setStatTexts recenters them once the real
		// values are set.
		levelTime = new DrawableText("0", levelCompleteText.x, levelTimeLabel.y
				+ SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS,
				whiteTextPaintLargeFont, g);

		levelScoreLabel = new DrawableText(levelScoreString, (Math
				.round(Commons.getCenteredX(textPaintOrange
						.measureText(levelScoreString), g))), levelTime.y
						+ SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS, textPaintOrange
						, g);

		levelScore = new DrawableText("0", levelCompleteText.x, levelScoreLabel.y
				+ SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS,
				whiteTextPaintLargeFont, g);

		levelHighScoreLabel = new DrawableText(levelHighScoreString,
				(Math.round(Commons.getCenteredX(textPaintOrange
						.measureText(levelHighScoreString), g))),
						levelScore.y + SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS,
						textPaintOrange, g);

		levelHighScore = new DrawableText("0", levelCompleteText.x,
				levelHighScoreLabel.y + SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS,
				whiteTextPaintLargeFont, g);

		// x is the score label's x plus its width measured with the large white paint, minus 50; y
		// equals the score value's row.
		newHighScoreText = new DrawablePixmap(Assets.newHighScoreText,
				levelScoreLabel.x
				+ Math.round(whiteTextPaintLargeFont
						.measureText(levelScoreLabel.text)) - 50, levelScoreLabel.y
				+ SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS, g);

		// setup for stamp and achievement images
		 stamp = new DrawablePixmap(Assets.stamp, world.lt.stampPosition, levelScore.y, g);
		 
		 // The three icons sit in a row 30 below the high score, each 40 pixels after the previous
		 // icon's width. For example, 100-wide icons land at x 160, 300 and 440.
		 achievementIcon1 = new DrawablePixmap(Assets.fullAchievementIcon,
		 START_ACHIEVEMENT_FIELDS_X, levelHighScore.y
		 + Y_SPACING_BETWEEN_IMAGES, g);
		
		 achievementIcon2 = new DrawablePixmap(Assets.fullAchievementIcon,
		 START_ACHIEVEMENT_FIELDS_X + achievementIcon1.pixmap.getWidth() + 40,
		 levelHighScore.y + Y_SPACING_BETWEEN_IMAGES, g);
		
		 achievementIcon3 = new DrawablePixmap(Assets.fullAchievementIcon,
		 START_ACHIEVEMENT_FIELDS_X + achievementIcon1.pixmap.getWidth() + 40
		 + achievementIcon2.pixmap.getWidth() + 40, levelHighScore.y
		 + Y_SPACING_BETWEEN_IMAGES, g);

		// All three buttons sit at y 0: one at the left edge, one centered and one flush with the
		// right edge.
		replayLevelButton = new DrawablePixmap(Assets.replayLevelButton, 0, 0, g);
		showLevelsButton = new DrawablePixmap(Assets.showLevelsButton, (worldWidth - Assets.showLevelsButton.getWidth()) / 2, 0, g);
		nextLevelButton = new DrawablePixmap(Assets.nextLevelButton, worldWidth - Assets.nextLevelButton.getWidth(), 0, g);
	}

	// stats setter
	public void setStatTexts(PersistentGameStats pstats, Graphics g) {
		// Rebuilt and recentered on every call, because the width changes with the level number.
		levelCompleteText.text = "LEVEL " + world.currentLevel.getNumber() + " COMPLETE!";
		levelCompleteText.x = Math.round(Commons.getCenteredX(yellowTextPaint
				.measureText(levelCompleteText.text), g));
	
		// The time is formatted through Commons.formatTimeSecondsUI, then centered by its measured
		// width.
		levelTime.text = Commons.formatTimeSecondsUI(world.gameStats.levelTime);
		levelTime.x = Math.round(Commons.getCenteredX(whiteTextPaintLargeFont.measureText(levelTime.text), g));
		
		// The score is passed through Utils.cutOffTwoLastDigits before formatting, and the
		// high-score branch below does the same.
		levelScore.text = fmt.format(Utils.cutOffTwoLastDigits(world.lt.transitionScore));
		levelScore.x = Math.round(Commons.getCenteredX(whiteTextPaintLargeFont.measureText(levelScore.text), g));

		// Shows the previous high score only when it exists and is strictly greater than this
		// level's score. If it is null, equal or lower, the current score is shown: previous 5000
		// against current 4200 shows 5000, but 4200 against 4200 shows the current score.
		levelHighScore.text = world.lt.prevLevelHighScore != null &&
				world.lt.prevLevelHighScore.longValue() > world.lt.transitionScore ?
						fmt.format(Utils.cutOffTwoLastDigits(world.lt.prevLevelHighScore.longValue()))
						: fmt.format(Utils.cutOffTwoLastDigits(world.lt.transitionScore));
		levelHighScore.x = Math.round(Commons.getCenteredX(whiteTextPaintLargeFont.measureText(levelHighScore.text), g));	

		// Re-synced every frame so the stamp follows any change in world.lt.stampPosition.
		stamp.x = world.lt.stampPosition;
		
	}
	
	// level texts setter
	public void setLevelTexts() {
		// Each label gets the letter sheet before the call, and the field is replaced by what
		// Commons.createCenteredTextFromAsset returns.
		levelCompleteText.pixmap = font;
		levelCompleteText = Commons.createCenteredTextFromAsset(levelCompleteText, levelCompleteString, fontWidth, worldWidth,
				LEVEL_TRANSITION_START_Y);
		
		levelTimeLabel.pixmap = font;
		// Here the time label goes 100 below the title, not 140 as in the constructor; the score
		// label is placed from levelTime.y, which this method does not move.
		levelTimeLabel = Commons.createCenteredTextFromAsset(levelTimeLabel, levelTimeString, fontWidth, worldWidth,
				levelCompleteText.y + SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS);
		
		levelScoreLabel.pixmap = font;
		levelScoreLabel = Commons.createCenteredTextFromAsset(levelScoreLabel, levelScoreString, fontWidth, worldWidth,
				levelTime.y + SPACING_BETWEEN_LEVEL_TRANSITION_ELEMENTS);
	}

	// draw level transition
	public void drawLevelTransitionUI(Graphics g) {
		// first the background
		setStatTexts(world.pstats, g);
		// Texts were refreshed just above, and the background is drawn first so every later
		// element paints over it.
		backgroundForTransition.draw();

		// make the labels
		levelCompleteText.draw();
		levelTimeLabel.draw();
		levelTime.draw();
		levelScoreLabel.draw();
		levelScore.draw();

		// draw icons
		if (world.lt.uiTransitonRanks.size() == 0) {
			// The rank thresholds are computed lazily on the first frame that finds the list
			// empty. The get(0), get(1) and get(2) calls below need at least three entries.
			world.lt.calculateLevelTransitionUIData(world.currentLevel);
		}

		// Each icon appears once the score reaches its threshold (inclusive). With thresholds
		// 1000, 2000 and 3000, a score of 2500 shows the first two icons.
		if (world.lt.transitionScore >= world.lt.uiTransitonRanks.get(0)) {
			achievementIcon1.pixmap = Assets.fullAchievementIcon;
			achievementIcon1.draw();
		}
		if (world.lt.transitionScore >= world.lt.uiTransitonRanks.get(1)) {
			achievementIcon2.pixmap = Assets.fullAchievementIcon;
			achievementIcon2.draw();
		}
		if (world.lt.transitionScore >= world.lt.uiTransitonRanks.get(2)) {
			achievementIcon3.pixmap = Assets.fullAchievementIcon;
			achievementIcon3.draw();
		}

		// With a new high score, the banner appears once the stamp animation is exiting. The stamp
		// itself animates after the main transition ends and stops once its own animation has
		// ended.
		if (world.lt.newLevelHighScore) {
			if (world.lt.transitionStampAnimationExiting) {
				newHighScoreText.draw();
			}

			if (world.lt.transitionAnimationEnded
					&& !world.lt.transitionStampAnimationEnded) {
				this.drawStamp();
			}
		}

		// Without a new high score, the high-score row appears as soon as either animation-ended
		// flag is set.
		if ((!world.lt.newLevelHighScore && world.lt.transitionAnimationEnded)
				|| (!world.lt.newLevelHighScore && world.lt.transitionStampAnimationEnded)) {
			levelHighScoreLabel.draw();
			levelHighScore.draw();
		}

		// The buttons are drawn last, so they sit above everything else.
		replayLevelButton.draw();
		showLevelsButton.draw();
		nextLevelButton.draw();
	}

	// selects the current 500x500 frame of the stamp sprite sheet (4 frames per row)
	public void drawStamp() {
		// The position is read from world.lt on every call. Frame 6 gives column 6%4=2 and row
		// 6/4=1, so the source rectangle starts at (1000, 500).
		stamp.x = world.lt.stampX;
		stamp.y = world.lt.stampY;
		int stepX = world.lt.animationFrame % 4;
		int stepY = world.lt.animationFrame / 4;
		stamp.srcX = stepX * 500; 
		stamp.srcY = stepY * 500;
		stamp.width = 500;
		stamp.height = 500;
		stamp.paint = whiteTextPaintLargeFont;
		stamp.draw();
	}
}
