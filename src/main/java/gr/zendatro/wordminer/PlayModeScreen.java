/*
 * Mode-selection menu that sends the player to a classic game, the level screen or back to the
 * main menu. initialize loads four pixmaps into the shared Assets fields and then builds the
 * drawing helper; update hit-tests that helper's rectangles and present draws its elements, so
 * initialize must run before either. Each frame, update either handles the back key or scans the
 * touch-up events and acts on the first one that lands on a known rectangle. dispose releases the
 * same four pixmaps that initialize loaded.
 */
package gr.zendatro.wordminer;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.PlayModeDrawingHelper;
import gr.zendatro.wordminer.util.AnalyticsUtils;

import java.util.List;

public class PlayModeScreen extends Screen {

    /**
     * Built in initialize and null until then; its rectangles serve both as drawn elements and as
     * touch targets.
     */
    PlayModeDrawingHelper drawingHelper;

    public PlayModeScreen(Game game) {
        super(game);
        // Ads are switched on as soon as this screen is constructed, before initialize runs.
        game.showAds(true);
    }

    @Override
    public void update(float deltaTime) {
        // The back key is checked first, and when it was pressed the touch events are not read at
        // all this frame.
        if (Commons.backKeyWasPressed(game.getInput().getKeyEvents())) {
            if (Settings.soundEnabled)
                Assets.selectButton.play(1);
            game.setScreen(new MainMenuScreen(game));
        } else {
            List<Input.TouchEvent> touchEvents = game.getInput()
                    .getTouchEvents();
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                // only touch-up events are handled
                if (event.type != Input.TouchEvent.TOUCH_UP)
                    continue;
                // Classic mode clears isLevelMode before it starts a new game; unlike the other
                // two targets, no selection sound is played here.
                if (Commons.inBounds(event, drawingHelper.classicModeMenuItemRect)) {
                    Settings.isLevelMode = false;
                    AnalyticsUtils.getInstance().sendClassicButtonPressed();
                    game.setScreen(new WordMinerGameScreen(game, WordMinerGameScreen.GameType.New, -1));
                    // Returning right after setScreen keeps the remaining events of this batch
                    // from being tested against a screen that has just been replaced.
                    return;
                } else if (Commons.inBounds(event, drawingHelper.adventureModeMenuItemRect)) {
                    if (Settings.soundEnabled)
                        Assets.selectButton.play(1);
                    AnalyticsUtils.getInstance().sendAdventureButtonPressed();
                    game.setScreen(new LevelScreen(game));
                    return;
                } else if (Commons.inBounds(event, drawingHelper.backButton)) {
                    if (Settings.soundEnabled)
                        Assets.selectButton.play(1);
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        /**
         * Initialize background for menu
         */
        g.clear(0x000000);

        /**
         * Draw everything that belongs on this screen
         */
        drawingHelper.backgroundPlayMode.draw();
        drawingHelper.ModeMenuItemRect.draw();
        drawingHelper.backButton.draw();

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // These are exactly the four pixmaps that initialize loads, so a later initialize call is
        // needed before this screen can draw again.
        Assets.background.dispose();
        Assets.abstractButton.dispose();
        Assets.buttonPrevious.dispose();
        Assets.ModeButton.dispose();
    }

    @Override
    public void initialize() {
        // The full-screen background uses RGB565, which has no alpha channel, while the button
        // images use ARGB4444 so that their transparent areas are kept.
        Assets.background = game.getGraphics().newPixmap("background.png",
                Graphics.PixmapFormat.RGB565);
        Assets.abstractButton = game.getGraphics().newPixmap("abstractButton.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.ModeButton = game.getGraphics().newPixmap("classicAdvtampela.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.buttonPrevious = game.getGraphics().newPixmap("arrow_previous.png",
                Graphics.PixmapFormat.ARGB4444);
        // The helper is created only after the pixmaps have been assigned to Assets, and update
        // and present both dereference it.
        drawingHelper = new PlayModeDrawingHelper(game.getGraphics());
    }
}
