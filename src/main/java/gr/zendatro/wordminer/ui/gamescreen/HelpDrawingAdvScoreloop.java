/*
 * Builds and paints a help page urging the player to submit a score online and challenge others,
 * in the Settings language. initialize lays out four or five lines. The first sits 100 above
 * mid-height and each later one 80 below the previous element's y. draw paints the base page, then
 * the four shared lines, and the fifth only for Spanish.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingAdvScoreloop extends HelpDrawingBase {

	public DrawableElement helpText;
	public DrawableElement helpText2;
	public DrawableElement helpText3;
	public DrawableElement helpText4;
	public DrawableElement helpText5;
	
	public HelpDrawingAdvScoreloop(Game game) {
		super(game);
	}
	
	@Override
	public void initialize() 	{
		// This creates textPaint, which the measurements below rely on.
		super.initialize();
		
		// These are left unassigned here because every branch below sets them, as Java's
		// definite-assignment check requires.
		String helpDesc;
		String helpDesc2;
		String helpDesc3;
		String helpDesc4;
		// Only Spanish sets a fifth line. The other branches leave it empty, so measureText and
		// DrawableText get a string, not null.
		String helpDesc5 = "";
		
		if(Settings.language.equals("french"))
		{
			helpDesc = "Vous devenez un expert";
			helpDesc2 = "mineur de mots! N'oubliez pas de";
			helpDesc3 = "soumettre votre score en ligne";
			helpDesc4 = "et défier d'autres mineurs!";
		} else if(Settings.language.equals("spanish"))
		{
			helpDesc = "¡Usted se está convirtiendo en";
			helpDesc2 = "un experto minero de palabras!";
			helpDesc3 = "¡No se olvide de enviar su";
			helpDesc4 = "puntuación en la red y";
			helpDesc5 = "desafiar a otros mineros!";
		}
		else 
		{
			helpDesc = "You are becoming an expert";
			helpDesc2 = "word miner! Don't forget to";
			helpDesc3 = "submit your score online";
			helpDesc4 = "and challenge other miners!";
		}
		
		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		float textmeasuring3 = textPaint.measureText(helpDesc3);
		float textmeasuring4 = textPaint.measureText(helpDesc4);
		float textmeasuring5 = textPaint.measureText(helpDesc5);
		
		// With a screen height of 1280, the first line starts at 540 and the fifth at 540+4*80 =
		// 860.
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, graphics)), graphics.getHeight()/2 - 100, textPaint, graphics);
		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, graphics)), helpText.y + 80, textPaint, graphics);
		helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(textmeasuring3, graphics)), helpText2.y + 80, textPaint, graphics);
		helpText4 = new DrawableText(helpDesc4, Math.round(Commons.getCenteredX(textmeasuring4, graphics)), helpText3.y + 80, textPaint, graphics);
		helpText5 = new DrawableText(helpDesc5, Math.round(Commons.getCenteredX(textmeasuring5, graphics)), helpText4.y + 80, textPaint, graphics);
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
		if(Settings.language.equals("spanish"))
		{
			helpText5.draw();
		}
	}

}
