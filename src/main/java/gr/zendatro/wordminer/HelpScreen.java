/*
 * Help page screen. initialize loads its three images and builds a HelpDrawingHelper, and present
 * draws through that helper. update turns the back key or a tap on the previous arrow into a
 * return to MainMenuScreen, and a tap on the link text into a browser view. initialize must run
 * before update or present, because drawingHelper is assigned only there.
 */
package gr.zendatro.wordminer;

import android.content.Intent;
import android.net.Uri;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.HelpDrawingHelper;

import java.util.List;

public class HelpScreen extends Screen {
	Graphics graphics;
	HelpDrawingHelper drawingHelper;

	public HelpScreen(Game game) {
		super(game);
		graphics = game.getGraphics();
	}

	@Override
	public void update(float deltaTime) {
		// The back key is checked first; this path skips Settings.save and leaves this frame's
		// touch events unread.
		if (Commons.backKeyWasPressed(game.getInput().getKeyEvents())) {
			game.setScreen(new MainMenuScreen(game));
			return;
		}
		Input input = game.getInput();
		List<Input.TouchEvent> touchEvents = input.getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// previous button is hit, go back to main menu
				if (Commons.inBounds(event, drawingHelper.buttonPrevious)) {
					if (Settings.soundEnabled)
						Assets.selectButton.play(1);
					// Settings are written before the switch, and the return stops processing of
					// any remaining touch events.
					Settings.save(game.getFileIO());
					game.setScreen(new MainMenuScreen(game));
					return;
				} else if (insideUrlArea(event, drawingHelper.helpText5)) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://puzzle-studio.example/"));
					// getContext need not be an Activity, and Android refuses to start an activity
					// from a non-Activity context unless this flag is set.
					browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					game.getContext().startActivity(browserIntent);
				}
			}
		}
	}

	private boolean insideUrlArea(Input.TouchEvent event, DrawableElement drawingText) {
		// inside the rectangle created by the text which is our URL
		int padding = 40;
		int x = drawingText.x;
		int y = drawingText.y;
		float width = drawingText.paint.measureText(drawingText.text);
		// The box widens the text by 40 px on each side but vertically spans only y-40 to y+39.
		// With x 100, y 500 and text 200 px wide, a hit needs 60 < x < 340 and 460 < y < 539.
		return event.x > x - padding && event.x < x + width + padding
				&& event.y > y - padding && event.y < y + padding - 1;
	}

	@Override
	public void present(float deltaTime) {
		drawingHelper.draw();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Releases exactly the three pixmaps that initialize loaded.
		Assets.buttonPrevious.dispose();
		Assets.background.dispose();
		Assets.emptyTampela.dispose();
	}

	public void initialize() {
		Assets.buttonPrevious = game.getGraphics().newPixmap(
				"arrow_previous.png", Graphics.PixmapFormat.ARGB4444);
		Assets.emptyTampela = game.getGraphics().newPixmap(
				"emptyTampela.png", Graphics.PixmapFormat.ARGB4444);
		Assets.background = game.getGraphics().newPixmap("background.png",
				Graphics.PixmapFormat.RGB565);

		// Paints the whole screen opaque light grey before the drawing helper exists.
		game.getGraphics().clear(0x00000000);
		game.getGraphics().drawRect(0, 0, game.getGraphics().getWidth(),
				game.getGraphics().getHeight(), 0xFFcccccc);

		// drawing helper
		drawingHelper = new HelpDrawingHelper(game.getGraphics());
	}

}
