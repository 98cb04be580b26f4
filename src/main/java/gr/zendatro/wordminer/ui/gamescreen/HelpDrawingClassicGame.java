/*
 * Builds and draws the help page for the classic game mode. initialize picks up to eight lines of
 * help text by Settings.language (French, Spanish, otherwise English), centers each line on its
 * own, stacks the lines from y 340 and places two centered pixmap buttons. draw renders the base
 * page and then those lines. initialize must run before draw, because draw dereferences the text
 * elements that initialize creates.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingClassicGame extends HelpDrawingBase {

	private DrawableElement helpText;
	private DrawableElement helpText2;
	private DrawableElement helpText3;
	private DrawableElement helpText4;
	private DrawableElement helpText5;
	private DrawableElement helpText6;
	private DrawableElement helpText7;
	private DrawableElement helpText8;

	
	public HelpDrawingClassicGame(Game game) {
		super(game);
	}

	
	@Override
	public void initialize() {
		super.initialize();
		// Assigned after super.initialize(), so this value replaces anything the base sets during
		// that call.
		videofilename = "classic1";
		// Every line starts empty, and the English branch never fills the eighth one. That is why
		// draw shows helpText8 only for French and Spanish.
		String helpDesc = "";
		String helpDesc2 = "";
		String helpDesc3 = "";
		String helpDesc4 = "";
		String helpDesc5 = "";
		String helpDesc6 = "";
		String helpDesc7 = "";
		String helpDesc8 = "";
		// Exact, case-sensitive match, so any other value, including a different spelling, falls
		// through to English; Settings.language must not be null here.
		if (Settings.language.equals("french")){
			helpDesc = "'Minez' autant de mots que";
			helpDesc2 = "vous le pouvez! Les mots";
			helpDesc3 = "les plus longs et les mots";
			helpDesc4 = "rares vous donneront un ";
			helpDesc5 = "score plus élevé. L'extraction";
			helpDesc6 = "des mots diminue également";
			helpDesc7 = "la barre du temps. Regardez";
			helpDesc8 = "également la vidéo ci-dessous.";		
		}else if (Settings.language.equals("spanish")){
			helpDesc = "Mina tantas palabras como";
			helpDesc2 = "usted ¡poder! Palabras más";
			helpDesc3 = "largas y palabras raras se";
			helpDesc4 = "darán más puntos. Minar";
			helpDesc5 = "palabras disminuye también";
			helpDesc6 = "la barra de tiempo. Consulte";
			helpDesc7 = "también el video a ";
			helpDesc8 = "continuación para más ayuda.";			
		} else{
			helpDesc = "Mine as many words as you";
			helpDesc2 = "can! Longer words and";
			helpDesc3 = "rare words will give you";
			helpDesc4 = "a higher score. Mining words";
			helpDesc5 = "decreases also the time bar.";
			helpDesc6 = "Check also the video below";
			helpDesc7 = "for more help.";			
		}
		
		// Each line is measured with the same textPaint it will be drawn with, so centering
		// matches what appears on screen.
		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		float textmeasuring3 = textPaint.measureText(helpDesc3);
		float textmeasuring4 = textPaint.measureText(helpDesc4);
		float textmeasuring5 = textPaint.measureText(helpDesc5);
		float textmeasuring6 = textPaint.measureText(helpDesc6);
		float textmeasuring7 = textPaint.measureText(helpDesc7);
		float textmeasuring8 = textPaint.measureText(helpDesc8);

		// Each line's y is taken from the previous element, so moving the first line moves the
		// whole block: 340, 420, 500, 580, 660.
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, graphics)), 340, textPaint, graphics);		
		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, graphics)), (helpText.y + 80),
				textPaint, graphics);
		helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(textmeasuring3, graphics)), (helpText2.y + 80),
				textPaint, graphics);
		helpText4 = new DrawableText(helpDesc4, Math.round(Commons.getCenteredX(textmeasuring4, graphics)), (helpText3.y + 80),
				textPaint, graphics);
		helpText5 = new DrawableText(helpDesc5, Math.round(Commons.getCenteredX(textmeasuring5, graphics)), (helpText4.y + 80),
				textPaint, graphics);
		// The sixth line gets a 100-pixel gap instead of 80, which puts it at 760 and the last two
		// at 840 and 920.
		helpText6 = new DrawableText(helpDesc6, Math.round(Commons.getCenteredX(textmeasuring6, graphics)), (helpText5.y + 100),
				textPaint, graphics);
		helpText7 = new DrawableText(helpDesc7, Math.round(Commons.getCenteredX(textmeasuring7, graphics)), (helpText6.y + 80),
				textPaint, graphics);
		helpText8 = new DrawableText(helpDesc8, Math.round(Commons.getCenteredX(textmeasuring8, graphics)), (helpText7.y + 80),
				textPaint, graphics);

		// Both buttons are centered horizontally, and both y offsets use the abstractButton
		// height, even for helpVideo. For example, with a screen height of 1280 and a button
		// height of 100, showVideo sits at 640+200-30=810 and helpVideo at 640+100-40=700.
		showVideo = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, graphics), graphics.getHeight()/2+Assets.abstractButton.getHeight()*2-30, graphics);
		helpVideo = new DrawablePixmap(Assets.helpButton, Commons.getCenteredX(Assets.helpButton, graphics), graphics.getHeight()/2+Assets.abstractButton.getHeight()-40, graphics);
	}
		

	/**
	 * Left empty: nothing created in initialize is released here.
	 */
	@Override
	public void dispose() {
		
	}
	

	@Override
	public void draw() {
		// The base content is drawn first, so the help lines paint on top of it.
		super.draw();
		helpText.draw();
		helpText2.draw();
		helpText3.draw();
		helpText4.draw();
		helpText5.draw();
		helpText6.draw();
		helpText7.draw();
		if (Settings.language.equals("french") || Settings.language.equals("spanish")){
			helpText8.draw();
		}
	}
}
