/*
 * Builds and draws the pause screen and its confirm-new-game pop-up. The constructor creates a
 * white large-text paint and places every element relative to the screen size. drawPauseMenu draws
 * the shared background and then one of two sets: the pause set (mode button, the on or off
 * speaker per Settings.soundEnabled, and the help button) when given 0, or the pop-up set (two
 * text lines, yes/no buttons and the restart graphic) for any other value. The fields are public,
 * so other code can reach each element.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;

public class PauseMenuDrawingHelper {
	/**
	 * Y of the first pop-up text line; the second line sits 100 below it.
	 */
	private static final int START_Y_FOR_LABELS = 550;
	private static final int DISTANCE_BETWEEN_DIC_TEXTS = 150;
	
	public int overlayDrawn = 0;
	public Paint yellowTextPaintLargeFont;
	public DrawableElement newGameMenuItemRect;
	public DrawablePixmap backgroundForPause;
	public DrawableElement resumeGameMenuItemRect;
	public DrawableElement mainMenuItemRect;
	public DrawableElement pauseModeMenuItemRect;
	public DrawableElement leavePlayPopUp;
	public DrawableElement soundSettingsMode;
	public DrawableElement soundSettingsOffMode;
	public DrawableElement helpbutton;
	
	public DrawableElement leaveGameElem1;
	public DrawableElement leaveGameElem2;
	public DrawableElement yesButtonWooden;
	public DrawableElement noButtonWooden;
	public DrawableElement restartGame;
	
	// PAUSE MENU AND POP UP
	public PauseMenuDrawingHelper(Graphics g, World w)
	{
		yellowTextPaintLargeFont = new Paint();
		yellowTextPaintLargeFont.setAntiAlias(true);
		yellowTextPaintLargeFont.setTextSize(50);
		yellowTextPaintLargeFont.setTypeface(Assets.tfRomance);
		yellowTextPaintLargeFont.setColor(Color.WHITE);
		
		
		String leaveGameText1 = "Do you really want to ";
		String leaveGameText2 = "start a new game?";
		

		backgroundForPause = new DrawablePixmap(Assets.background, 0, 0, g);
		
		// The resume item sits one button height below the vertical center. The main-menu item
		// follows it and overlaps it by 30 pixels, since its y is resume.y + height - 30.
		resumeGameMenuItemRect = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g), g.getHeight()/2+Assets.abstractButton.getHeight(), g);
		mainMenuItemRect = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g), resumeGameMenuItemRect.y+resumeGameMenuItemRect.pixmap.getHeight()-30, g);
		// The y offset uses the abstractButton height, not pauseModeButton's.
		pauseModeMenuItemRect = new DrawablePixmap(Assets.pauseModeButton, Commons.getCenteredX(Assets.pauseModeButton, g), g.getHeight()/2+Assets.abstractButton.getHeight()-40, g);		
		// Both speaker variants share the top-left corner, and drawPauseMenu draws only one of
		// them per frame.
		soundSettingsMode = new DrawablePixmap(Assets.speakerButton, 0, 0, g);
		soundSettingsOffMode = new DrawablePixmap(Assets.speakerButtonOff, 0, 0, g);
		// Flush with the top-right corner.
		helpbutton = new DrawablePixmap(Assets.questionMark, g.getWidth()-Assets.questionMark.getWidth(), 0, g);
		
		
		leaveGameElem1 = new DrawableText(leaveGameText1, Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(leaveGameText1), g)), START_Y_FOR_LABELS,yellowTextPaintLargeFont, g);
		leaveGameElem2 = new DrawableText(leaveGameText2, Math.round(Commons.getCenteredX(yellowTextPaintLargeFont.measureText(leaveGameText2), g)), START_Y_FOR_LABELS+100,yellowTextPaintLargeFont, g);
		
		// Yes and No are centered, then shifted a quarter of the screen width left and right at a
		// fixed y of 830. A width of 720 shifts each by 180. The quarter is integer division, so
		// Math.round receives an already whole value.
		yesButtonWooden = new DrawablePixmap(Assets.yesButtonWooden, Commons.getCenteredX(Assets.yesButtonWooden, g)-Math.round((g.getWidth()/4)), 830, g);
		noButtonWooden = new DrawablePixmap(Assets.noButtonWooden, Commons.getCenteredX(Assets.noButtonWooden, g)+Math.round((g.getWidth()/4)), 830, g);
		
		// Vertically centered on its own height, then raised 100 pixels.
		restartGame = new DrawablePixmap(Assets.restartGame, Commons.getCenteredX(Assets.restartGame, g), g.getHeight()/2-Assets.restartGame.getHeight()/2 - 100, g);
	}		
	
	// This method draws the pause menu in the pause popup or the paused menu.
	public void drawPauseMenu(int myscreenNumber){		
		backgroundForPause.draw();
		// 0 selects the pause menu; every other number selects the pop-up.
		if (myscreenNumber == 0)
		{
			// pause menu 
			pauseModeMenuItemRect.draw();
			// The speaker variant follows the current setting, so toggling sound changes the icon
			// on the next draw.
			if (Settings.soundEnabled == false)
			{
				soundSettingsOffMode.draw();
			}
			else
			{
				soundSettingsMode.draw();
			}
			helpbutton.draw();
		}	
		else
		{	
			// pop up
			leaveGameElem1.draw();
			leaveGameElem2.draw();
			yesButtonWooden.draw();
			noButtonWooden.draw();
			restartGame.draw();
		}		
	}	
}
