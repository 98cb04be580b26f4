/*
 * Shared frame for the help pages. The constructor keeps the game and its graphics and reads the
 * help-tips setting. initialize builds the text paint, background, next button, header image,
 * checkbox states and two labels, and draw paints them back to front. Subclasses call initialize
 * first, then add their own lines and optional video buttons.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;
import gr.zendatro.wordminer.ui.VideoViewPlayer;

public abstract class HelpDrawingBase 	{

	protected Paint textPaint;

	protected DrawableElement background;
	
	private String helpText = "Help";
	private String helpText1 = "Tips";
	
	protected DrawableElement helpLabel;
	protected DrawableElement helpLabel1;
	protected DrawableElement helptampelaLabel;
	
	protected boolean shouldDisplayAtStart;
	protected boolean shouldDisplay;
	
	protected DrawableElement okButton;
	
	protected DrawableElement helpEnabled;
	protected DrawableElement helpDisabled;
	
	protected DrawableElement showVideo;
	protected DrawableElement helpVideo;
	protected String videofilename;
	
	protected Game game;
	protected Graphics graphics;
	
	public HelpDrawingBase(Game game) {
		this.game = game;
		this.graphics = game.getGraphics();
		
		// This copies the setting once, at construction. draw shows the checked or unchecked box
		// from this copy.
		this.shouldDisplayAtStart = Settings.showHelpTips;
		this.shouldDisplay = true;
	}
	
	public void initialize() 	{
		this.textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(40);
		textPaint.setTypeface(Assets.tfRomance);
		
		// The button is placed against the top-right corner: x is the screen width minus the
		// button width.
		this.okButton = new DrawablePixmap(Assets.nextLevelButton, graphics.getWidth() - Assets.nextLevelButton.getWidth(), 0, graphics);
		
		this.background = new DrawablePixmap(Assets.background, 0, 0, graphics);
		this.helpEnabled = new DrawablePixmap(Assets.checked, 0, 0, graphics);
		// It shares helpEnabled's position so the two checkbox states swap in place.
		this.helpDisabled = new DrawablePixmap(Assets.unchecked, helpEnabled.x, helpEnabled.y, graphics);
		
		this.helptampelaLabel = new DrawablePixmap(Assets.helptampelaLabel, Commons.getCenteredX(Assets.helptampelaLabel, graphics), 10, graphics);
		
		// This copies textPaint and gives the copy its own colour, so the labels keep the size and
		// typeface without recolouring the shared paint.
		Paint helpPaint = new Paint(textPaint);
		helpPaint.setColor(Color.rgb(255, 205, 0));
		
		// The checkbox image width is used as the vertical offset, which puts the labels below the
		// box at x 10 and 15.
		this.helpLabel = new DrawableText(helpText, 10, Assets.checked.getWidth() + 80, helpPaint, graphics);
		this.helpLabel1 = new DrawableText(helpText1, 15, Assets.checked.getWidth()+ 120, helpPaint, graphics);
	}
	
	public abstract void dispose();
	
	public void draw() 	{
		// The background goes first, since every later draw paints over it.
		background.draw();
		
		this.okButton.draw();
		
		this.helptampelaLabel.draw();
		
		// Only pages that create helpVideo show it; on the others it stays null.
		if(helpVideo != null) helpVideo.draw();
		
		if(shouldDisplayAtStart)	{
			this.helpEnabled.draw();
		} else 						{
			this.helpDisabled.draw();
		}
		this.helpLabel.draw();
		this.helpLabel1.draw();
	}
	
	public void displayVideo() 	{
		Intent myIntent = new Intent(game.getContext(),VideoViewPlayer.class);
		// This flag lets startActivity work even when the context is not an Activity. The filename
		// extra carries whatever videofilename the page set.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
		myIntent.putExtra("filename", this.videofilename);
		game.getContext().startActivity(myIntent);
	}
}
