/*
 * Builds and paints a short help page warning that one gold is not enough, in the language chosen
 * in Settings. initialize sets up the base elements and then one or two centred lines. draw paints
 * the base page, and paints the second line only for Spanish, the one language whose text needs
 * it.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingAdvMoreGolds extends HelpDrawingBase {

	public DrawableElement helpText;
	public DrawableElement helpText2;
	
	public HelpDrawingAdvMoreGolds(Game game) {
		super(game);
	}
	
	@Override
	public void initialize() {
		super.initialize();
		
		String helpDesc;
		// This stays empty except in Spanish. The element is still built, so draw only has to test
		// the language.
		String helpDesc2 = "";
		
		if(Settings.language.equals("french"))
		{
			helpDesc = "Une piece d' or ne suffit pas!";
		} else if(Settings.language.equals("spanish"))
		{
			helpDesc = "¡Una pieza del oro no es";
			helpDesc2 = "suficiente!";
		}
		else 
		{
			helpDesc = "One gold is not enough!";
		}
		
		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, graphics)), graphics.getHeight()/2 - 100, textPaint, graphics);
		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, graphics)), helpText.y + 80, textPaint, graphics);
	}
	
	@Override
	public void dispose() {

	}

	@Override
	public void draw() {
		super.draw();
		helpText.draw();
		if(Settings.language.equals("spanish"))
		{
			helpText2.draw();
		}
	}
}
