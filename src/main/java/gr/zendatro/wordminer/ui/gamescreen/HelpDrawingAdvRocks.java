package gr.zendatro.wordminer.ui.gamescreen;

import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawableText;

public class HelpDrawingAdvRocks extends HelpDrawingBase {

	public DrawableElement helpText;
	public DrawableElement helpText2;
	public DrawableElement helpText3;
	
	public HelpDrawingAdvRocks(Game game) {
		super(game);
	}
	
	@Override
	public void initialize() 	{
		super.initialize();
		
		String helpDesc;
		String helpDesc2;
		// Only French fills this line. Elsewhere it stays empty and measures 0 wide, but it is
		// still turned into an element.
		String helpDesc3 = "";
		
		if(Settings.language.equals("french"))
		{
			helpDesc = "Au fur et à mesure que vous";
			helpDesc2 = "'minez' plus profondément plus";
			helpDesc3 = "de roches vous bloqueront!";
		} else if(Settings.language.equals("spanish"))
		{
			helpDesc = "¡Cuanto mas profundo mine";
			helpDesc2 = "más rocas se bloquean!";
		}
		else 
		{
			helpDesc = "As you mine deeper";
			helpDesc2 = "more rocks will block you!";
		}
		
		float textmeasuring = textPaint.measureText(helpDesc);
		float textmeasuring2 = textPaint.measureText(helpDesc2);
		float textmeasuring3 = textPaint.measureText(helpDesc3);
		
		// On a 1280-high screen the lines sit at 540, 620 and 700 if each element keeps the y it
		// is given.
		helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, graphics)), graphics.getHeight()/2 - 100, textPaint, graphics);
		helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, graphics)), helpText.y + 80, textPaint, graphics);
		helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(textmeasuring3, graphics)), helpText2.y + 80, textPaint, graphics);
	}
	
	@Override
	public void dispose() 	{

	}

	@Override
	public void draw() 	{
		super.draw();
		helpText.draw();
		helpText2.draw();
		if(Settings.language.equals("french"))
		{
			helpText3.draw();
		}
	}

}
