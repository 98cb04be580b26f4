/*
 * Builds and paints the help page explaining that gold can be swapped with an adjacent letter,
 * which then has to be used quickly in a word for the gold to move. Every language supplies all
 * six lines, so draw paints them all with no language test. initialize also names the video for
 * this page and places the two video buttons with the same layout as the introductory page.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingAdvSwap extends HelpDrawingBase {

	public DrawableElement helpText;
	public DrawableElement helpText2;
	public DrawableElement helpText3;
	public DrawableElement helpText4;
	public DrawableElement helpText5;
	public DrawableElement helpText6;
	
	public HelpDrawingAdvSwap(Game game) {
		super(game);
	}

	@Override
	public void initialize() 	{
		// This runs first so textPaint exists before any line is measured.
		super.initialize();
		// displayVideo passes this as the filename extra when it starts the player.
		videofilename = "helpswap";
		
		// Every branch sets all six strings, so none needs an empty default.
		String helpDesc;
		String helpDesc2;
		String helpDesc3;
		String helpDesc4;
		String helpDesc5;
		String helpDesc6;
		
		if(Settings.language.equals("french"))
		{
			helpDesc = "L'or peut être échangé avec";
			helpDesc2 = "des lettres adjacentes!";
			helpDesc3 = "Mais vous devez former un ";
			helpDesc4 = "mot rapidement avec la ";
			helpDesc5 = "lettre échangée pour que";
			helpDesc6 = "l'or ce deplace.";
		} else if(Settings.language.equals("spanish"))
		{
			helpDesc = "Su oro se puede intercambiar";
			helpDesc2 = "con letras adyacentes! Pero";
			helpDesc3 = "tiene que formar rápidamente";
			helpDesc4 = "una palabra con el letra";
			helpDesc5 = "intercambiada para la pieza";
			helpDesc6 = "del oro a ser movido.";
		}
		else 
		{
			helpDesc = "Gold can be swapped with";
			helpDesc2 = "adjacent letters!";
			helpDesc3 = "But you have to form";
			helpDesc4 = "quickly a word with the";
			helpDesc5 = "swapped letter in order for";
			helpDesc6 = "the gold to be moved.";
		}
		
		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		float textmeasuring3 = textPaint.measureText(helpDesc3);
		float textmeasuring4 = textPaint.measureText(helpDesc4);
		float textmeasuring5 = textPaint.measureText(helpDesc5);
		float textmeasuring6 = textPaint.measureText(helpDesc6);
		
		// The text starts 200 above mid-height, higher than on the shorter pages, to fit six
		// lines. On a 1280-high screen the first line sits at 440 and the sixth at 440+5*80 = 840,
		// if each keeps its given y.
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, graphics)), graphics.getHeight()/2 - 200, textPaint, graphics);
		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, graphics)), helpText.y + 80, textPaint, graphics);
		helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(textmeasuring3, graphics)), helpText2.y + 80, textPaint, graphics);
		helpText4 = new DrawableText(helpDesc4, Math.round(Commons.getCenteredX(textmeasuring4, graphics)), helpText3.y + 80, textPaint, graphics);
		helpText5 = new DrawableText(helpDesc5, Math.round(Commons.getCenteredX(textmeasuring5, graphics)), helpText4.y + 80, textPaint, graphics);
		helpText6 = new DrawableText(helpDesc6, Math.round(Commons.getCenteredX(textmeasuring6, graphics)), helpText5.y + 80, textPaint, graphics);
		
		// showVideo sits two button heights minus 30 below mid-height, and helpVideo one button
		// height minus 40. Both use the x computed for abstractButton, so the help icon lines up
		// with it.
		showVideo = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, graphics), graphics.getHeight()/2 + Assets.abstractButton.getHeight()*2 - 30, graphics);
		helpVideo = new DrawablePixmap(Assets.helpButton, Commons.getCenteredX(Assets.abstractButton, graphics), graphics.getHeight()/2 + Assets.abstractButton.getHeight() -40, graphics);
	}
	
	@Override
	public void dispose() 	{
	}

	@Override
	public void draw() 	{
		super.draw();
		helpText.draw();
		helpText2.draw();
		helpText3.draw();
		helpText4.draw();
		helpText5.draw();
		helpText6.draw();
	}

}
