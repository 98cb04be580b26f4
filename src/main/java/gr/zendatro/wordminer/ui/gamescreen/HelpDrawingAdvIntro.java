/*
 * Builds and paints the introductory help page. The language in Settings picks up to eight short
 * lines of text. Each line is measured with the base paint, placed under the previous one and
 * wrapped as a DrawableText, and the page also gets the two video buttons. initialize must run
 * before draw, because draw dereferences every text element and base element it creates. The same
 * language test decides both how many lines hold text and how many lines draw paints.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingAdvIntro extends HelpDrawingBase {

	public DrawableElement helpText;
	public DrawableElement helpText2;
	public DrawableElement helpText3;
	public DrawableElement helpText4;
	public DrawableElement helpText5;
	public DrawableElement helpText6;
	public DrawableElement helpText7;
	public DrawableElement helpText8;
	
	public HelpDrawingAdvIntro(Game game) {
		super(game);
	}
	
	@Override
	public void initialize() 	{
		// This must come first: the base call creates textPaint, which every measureText below
		// needs, along with the shared labels and buttons.
		super.initialize();
		// displayVideo hands this name to the video player for this page.
		videofilename = "level1";
		
		// The lines start empty so any line a language leaves unset is still a valid string.
		// English fills only six, leaving the seventh and eighth empty.
		String helpDesc = "";
		String helpDesc2 = "";
		String helpDesc3 = "";
		String helpDesc4 = "";
		String helpDesc5 = "";
		String helpDesc6 = "";
		String helpDesc7 = "";
		String helpDesc8 = "";
		
		if(Settings.language.equals("french"))
		{
			helpDesc = "Votre objectif est de collecter";
			helpDesc2 = "toute l'or dans le panier";
			helpDesc3 = "aussi vite que vous le pouvez.";
			helpDesc4 = "Regardez également la vidéo.";
			helpDesc5 = "CONSEIL: 'Miner' les mots ne";
			helpDesc6 = "diminuez pas la barre du";
			helpDesc7 = "temps, donc concentrez-vous ";
			helpDesc8 = "sur la collection d'or! ";
			
		} else if(Settings.language.equals("spanish"))
		{
			helpDesc = "Su objetivo es recolectar";
			helpDesc2 = "todo el oro en su carro";
			helpDesc3 = "tan rápido como usted puede.";
			helpDesc4 = "Compruebe el video también.";
			helpDesc5 = "CONSEJO: ¡Minar palabras no";
			helpDesc6 = "disminuye la barra de tiempo,";
			helpDesc7 = "por lo que centrarse en";
			helpDesc8 = "la recolección de oro!";
		}
		else 
		{
			helpDesc = "Your goal is to collect all";
			helpDesc2 = "gold in the cart as fast as";
			helpDesc3 = "you can. Check the video also.";
			helpDesc4 = "TIP: Mining words does not";
			helpDesc5 = "decrease the time bar, so";
			helpDesc6 = "focus on collecting gold!";
		}
		
		// Widths are taken with the same paint the text is drawn with, so the x from
		// Commons.getCenteredX fits the rendered line. An empty line measures 0.
		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		float textmeasuring3 = textPaint.measureText(helpDesc3);
		float textmeasuring4 = textPaint.measureText(helpDesc4);
		float textmeasuring5 = textPaint.measureText(helpDesc5);
		float textmeasuring6 = textPaint.measureText(helpDesc6);
		float textmeasuring7 = textPaint.measureText(helpDesc7);
		float textmeasuring8 = textPaint.measureText(helpDesc8);
		
		// Each line's y is the previous element's y plus 80, with a gap of 100 before the fourth.
		// A first line whose y is 340 puts the fourth at 340+80+80+100 = 600.
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, graphics)), 340, textPaint, graphics);
		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, graphics)), helpText.y + 80, textPaint, graphics);
		helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(textmeasuring3, graphics)), helpText2.y + 80, textPaint, graphics);
		helpText4 = new DrawableText(helpDesc4, Math.round(Commons.getCenteredX(textmeasuring4, graphics)), helpText3.y + 100, textPaint, graphics);
		helpText5 = new DrawableText(helpDesc5, Math.round(Commons.getCenteredX(textmeasuring5, graphics)), helpText4.y + 80, textPaint, graphics);
		helpText6 = new DrawableText(helpDesc6, Math.round(Commons.getCenteredX(textmeasuring6, graphics)), helpText5.y + 80, textPaint, graphics);
		helpText7 = new DrawableText(helpDesc7, Math.round(Commons.getCenteredX(textmeasuring7, graphics)), helpText6.y + 80, textPaint, graphics);
		helpText8 = new DrawableText(helpDesc8, Math.round(Commons.getCenteredX(textmeasuring8, graphics)), helpText7.y + 80, textPaint, graphics);
		
		// Both buttons share the x computed from abstractButton, so the help icon lines up with
		// it. With a screen height of 1280 and a button 100 high, showVideo lands at 640+200-30 =
		// 810 and helpVideo at 640+100-40 = 700.
		showVideo = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, graphics), graphics.getHeight()/2 + Assets.abstractButton.getHeight()*2 - 30, graphics);
		helpVideo = new DrawablePixmap(Assets.helpButton, Commons.getCenteredX(Assets.abstractButton, graphics), graphics.getHeight()/2 + Assets.abstractButton.getHeight() -40, graphics);
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void draw() 	{
		// The base page is drawn first so the text lines paint over its background.
		super.draw();
		helpText.draw();
		helpText2.draw();
		helpText3.draw();
		helpText4.draw();
		helpText5.draw();
		helpText6.draw();
		
		// Only the French and Spanish texts need the two extra lines
		if(Settings.language.equals("french") || Settings.language.equals("spanish"))
		{
			helpText7.draw();
			helpText8.draw();
		}
		
	}

}
