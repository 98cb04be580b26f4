/*
 * Builds and draws the dynamite help tip: initialize lays out centered text lines picked by
 * Settings.language plus two buttons, and draw paints the base drawing and then those lines.
 * initialize must run before draw, because the text elements are created there.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingAdvDynamite extends HelpDrawingBase {

	public DrawableElement helpText;
	public DrawableElement helpText2;
	public DrawableElement helpText3;
	public DrawableElement helpText4;
	
	public HelpDrawingAdvDynamite(Game game) {
		super(game);
	}

	@Override
	public void initialize() {
		// Base setup runs first; this class's own fields are set afterward.
		super.initialize();
		videofilename = "helpdynamite";

		String helpDesc = null;
		String helpDesc2 = null;
		String helpDesc3 = null;
		// Only French fills a fourth line; the others leave it empty, and draw skips it outside
		// French.
		String helpDesc4 = "";

		if (Settings.language.equals("french")) {
			helpDesc = "Le camion est bloqué par";
			helpDesc2 = "des roches! Le dynamite ";
			helpDesc3 = "est votre arme! Placez-le ";
			helpDesc4 = "au-dessus de la roche.";
		}
		else if (Settings.language.equals("spanish")) {
			helpDesc = "¡Las rocas bloquean su carro!";
			helpDesc2 = "¡Dinamita es su arma!";
			helpDesc3 = "¡Colóquelo sobre la roca.";
		}
		else {
			helpDesc = "Cart is blocked by rocks!";
			helpDesc2 = "Dynamite is your weapon!";
			helpDesc3 = "Place it above the rock.";
		}

		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		float textmeasuring3 = textPaint.measureText(helpDesc3);
		float textmeasuring4 = textPaint.measureText(helpDesc4);

		// Lines start 200 px above mid-screen and step down 80 px each, each centered from its own
		// measured width.
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(
				textmeasuring, graphics)), (graphics.getHeight() / 2) - 200, textPaint,
				graphics);

		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(
				textmeasuring2, graphics)), helpText.y + 80, textPaint, graphics);

		helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(
				textmeasuring3, graphics)), helpText2.y + 80, textPaint, graphics);

		helpText4 = new DrawableText(helpDesc4, Math.round(Commons.getCenteredX(
				textmeasuring4, graphics)), helpText3.y + 80, textPaint, graphics);

		// The showVideo button, whose tap calls displayVideo in the helper, sits two button
		// heights below mid-screen, raised by 30 px.
		showVideo = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(
				Assets.abstractButton, graphics), (graphics.getHeight() / 2)
				+ (Assets.abstractButton.getHeight() * 2) - 30, graphics);

		// Centered by abstractButton's width although it shows helpButton.
		helpVideo = new DrawablePixmap(Assets.helpButton, Commons.getCenteredX(
				Assets.abstractButton, graphics), (graphics.getHeight() / 2)
				+ (Assets.abstractButton.getHeight() - 40), graphics);
	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw() {
		super.draw();

		helpText.draw();
		helpText2.draw();
		helpText3.draw();
		if (Settings.language.equals("french"))
			helpText4.draw();
	}

}
