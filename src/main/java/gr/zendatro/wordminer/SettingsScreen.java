/*
 * Settings menu with two views chosen by screenNumber: the main view (1) holds the sound toggle,
 * the dictionary choice and the reset-score buttons, and a YES/NO view (above 1) asks to confirm a
 * reset, with the question chosen by modeStatus. update runs every frame; when a language was
 * picked in an earlier frame, it first loads that dictionary, deletes the saved game and posts
 * runnables to the game handler that show and later hide a loading dialog while
 * blockUserInterference is set. Otherwise it handles the back key or touch-up events. present
 * draws the same view state from the helper built in initialize, and dispose releases every pixmap
 * that initialize loads.
 */
package gr.zendatro.wordminer;

import android.app.ProgressDialog;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.model.PersistentGameStats;
import gr.zendatro.wordminer.service.DictionaryService;
import gr.zendatro.wordminer.service.GameLoaderSerialization;
import gr.zendatro.wordminer.service.GameSaverSerialization;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.SettingsDrawingHelper;
import gr.zendatro.wordminer.util.AnalyticsUtils;

import java.util.List;

public class SettingsScreen extends Screen {

    /**
     * Drawing-related variables
     */
    ProgressDialog dialog;
    /**
     * Created in initialize; update uses its elements as touch targets and present draws them, so
     * it must exist before either runs.
     */
    SettingsDrawingHelper drawingHelper;
    /**
     * Reloaded from the file each time a reset is confirmed, and kept only until the next one.
     */
    PersistentGameStats pstats;
    // dictionary to be loaded, changed only when a new
    // language is selected
    private String newDictionary = "";
    // block touch input while a dictionary is loading
    private boolean blockUserInterference = false;
    // used to reset the persisted stats
    GameLoaderSerialization loader = new GameLoaderSerialization();
    /**
     * Used together with loader: a confirmed reset loads the stats, resets one part and saves them
     * back with this saver.
     */
    GameSaverSerialization saver = new GameSaverSerialization();
    /**
     * The reset buttons raise it from 1 to 2, and back, YES and NO all return it to 1.
     */
    private int screenNumber = 1; // screenNumber = 1 -> settings screen,
    // screenNumber > 1 -> reset scores screen with YES/NO options
    private int modeStatus = 0; // modeStatus = 0 -> default screen, =1 ->
    // resetting the classic scores, =2 ->resetting
    // the Adventure scores

    public SettingsScreen(Game game) {
        // Only stores the game; the pixmaps and the drawing helper are not created until
        // initialize.
        super(game);
    }

    @Override
    public void update(float deltaTime) {

        // Loading is put off until the update after the language tap. Example: tapping French sets
        // newDictionary to "french"; the next call runs init with "french", loads the data, resets
        // the field and deletes wordminer.sav.
        if (!newDictionary.equals("")) {
            DictionaryService.init(newDictionary, game);
            // The runnable goes to the game's handler, so the dialog and the input block take
            // effect whenever that handler runs it, not before the load calls below.
            game.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    game.showLoadingDialog();
                    blockUserInterference = true;
                }
            });
            // Both loads run directly inside this update call after init has been given the new
            // language name.
            DictionaryService.loadDictionaryInMemory(game);
            DictionaryService.loadFileGreekSubsetRandomWordsInMemory(game);
            // Clearing it here means one selection triggers one load, not one load per frame.
            newDictionary = "";
            // post to application instance a runnable that will hide loading
            // dialog after the dictionary has been loaded.
            game.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    game.hideLoadingDialog();
                    // Dropping the queued touch and key events before input is re-enabled discards
                    // taps made while the dialog was showing, so they are not replayed on this
                    // screen.
                    game.getInput().getTouchEvents().clear();
                    game.getInput().getKeyEvents().clear();
                    blockUserInterference = false;
                }
            });

            // delete the game saved with the previous dictionary

            game.getFileIO().deleteInternalFile("wordminer.sav");

        }

        // While the flag is set, nothing is read from the input queues; the hide runnable later
        // clears them instead.
        if (!blockUserInterference)
        {

            if (Commons.backKeyWasPressed(game.getInput().getKeyEvents()))
            {
                // modeStatus is cleared for any back press, and in the confirmation view this
                // together with the step back to screen 1 cancels the pending reset.
                modeStatus = 0;

                if (Settings.soundEnabled)
                    Assets.selectButton.play(1);
                if (screenNumber == 1) // Settings screen
                {
                    // Settings are saved on leaving so that the sound toggle persists, because
                    // that toggle does not save on its own.
                    Settings.save(game.getFileIO());
                    game.setScreen(new MainMenuScreen(game));

                } else
                    // reset scores screen
                    screenNumber--;
            } else {
                List<Input.TouchEvent> touchEvents = game.getInput()
                        .getTouchEvents();
                int len = touchEvents.size();
                for (int i = 0; i < len; i++) {
                    Input.TouchEvent event = touchEvents.get(i);
                    // only touch-up events are handled
                    if (event.type != Input.TouchEvent.TOUCH_UP)
                        continue;

                    if (screenNumber == 1) // if we are in the Settings screen
                    {
                        if (Commons.inBounds(event, drawingHelper.backButton)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            Settings.save(game.getFileIO());
                            game.setScreen(new MainMenuScreen(game));
                            return;
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonSmallSoundElem)) {
                            // The click is heard only when sound is being turned on; turning it
                            // off is silent, and the new value is saved only when the screen is
                            // left.
                            if (Settings.soundEnabled)
                                Settings.soundEnabled = false;
                            else {
                                Assets.selectButton.play(1);
                                Settings.soundEnabled = true;
                            }
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonCLAElem)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            // Moves to the confirmation view; modeStatus records which scores a
                            // later YES will reset.
                            screenNumber++;
                            modeStatus = 1; // we will reset the
                            // classic scores
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonADVElem)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            screenNumber++;
                            modeStatus = 2; // we will reset the
                            // adventure scores
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonGREElem)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            // Tapping the language that is already selected does nothing, so the
                            // dictionary is not reloaded and the saved game is kept. A new choice
                            // is saved at once, and newDictionary starts the load on the next
                            // update; the French, Spanish and English branches below follow the
                            // same steps.
                            if (!Settings.language.equals("greek")) {
                                Settings.language = "greek";
                                Settings.save(game.getFileIO());
                                newDictionary = "greek";
                                AnalyticsUtils.getInstance().sendGreekDictionaryPressed();
                            }
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonFRAElem)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            if (!Settings.language.equals("french")) {
                                Settings.language = "french";
                                Settings.save(game.getFileIO());
                                newDictionary = "french";
                                AnalyticsUtils.getInstance().sendFrenchDictionaryPressed();
                            }
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonESPElem)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            if (!Settings.language.equals("spanish")) {
                                Settings.language = "spanish";
                                Settings.save(game.getFileIO());
                                newDictionary = "spanish";
                                AnalyticsUtils.getInstance().sendSpanishDictionaryPressed();
                            }
                        } else if (Commons.inBounds(event, drawingHelper.checkButtonENGElem)) {
                            if (Settings.soundEnabled)
                                Assets.selectButton.play(1);
                            if (!Settings.language.equals("english")) {
                                Settings.language = "english";
                                Settings.save(game.getFileIO());
                                newDictionary = "english";
                                AnalyticsUtils.getInstance().sendEnglishDictionaryPressed();
                            }
                        }

                    } else // we are in the reset scores screen
                    {
                        // Back in the confirmation view returns to the main view without resetting
                        // anything.
                        if (Commons.inBounds(event, drawingHelper.backButton)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }
                            screenNumber--;
                            modeStatus = 0;
                            // Returning right away stops later touch-ups in this batch from being
                            // tested against main-view buttons now that screenNumber is 1 again.
                            return;
                        } else if (Commons.inBounds(event, drawingHelper.yesButtonWooden)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }
                            // The stats are read from storage, one group is reset and the result
                            // is written back before Settings.save runs.
                            if (modeStatus == 1) // resetting classic scores
                            {
                                pstats = loader.loadStats(game.getFileIO());
                                pstats.resetClassicStats();
                                saver.saveStats(game.getFileIO(), pstats);
                                // Assigned after saveStats, so these values live only in the
                                // in-memory pstats object.
                                pstats.highscores = new long[] {25, 20, 15, 10, 5};
                                Settings.save(game.getFileIO());
                            } else if (modeStatus == 2) // resetting adventure
                            // scores
                            {
                                pstats = loader.loadStats(game.getFileIO());
                                pstats.resetAdventureStats();
                                saver.saveStats(game.getFileIO(), pstats);
                                Settings.save(game.getFileIO());
                            }
                            // Whichever modeStatus was set, a YES always ends in the main view
                            // with modeStatus cleared.
                            screenNumber = 1;
                            modeStatus = 0;
                            return;
                        } else if (Commons.inBounds(event, drawingHelper.noButtonWooden)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }
                            // NO leaves the stored stats untouched and returns to the main view.
                            screenNumber = 1;
                            modeStatus = 0;
                            return;
                        }

                    }

                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        // The background, back button and label are drawn in both views; everything else depends
        // on screenNumber.
        Graphics g = game.getGraphics();

        /**
         * Initialize background for menu
         */
        g.clear(0x000000);
        /**
         * Draw everything that belongs on this screen
         */
        drawingHelper.backgroundSettingsMode.draw();
        drawingHelper.backButton.draw();
        drawingHelper.settingsLabel.draw();
        if (screenNumber == 1) // if we are at the Settings screen
        {
            // The sound box is drawn checked or unchecked from the flag, so it shows the new state
            // on the frame after a toggle.
            if (Settings.soundEnabled) {

                drawingHelper.checkButtonSmallSoundElem.draw();

            } else {
                drawingHelper.uncheckButtonSmallSoundElem.draw();
            }
            // Exactly one language box is drawn checked; any value other than greek, french or
            // spanish is shown as English, the same fallback that drawCapSelector uses.
            if (Settings.language.equals("greek")) {
                drawingHelper.checkButtonGREElem.draw();
                drawingHelper.uncheckButtonENGElem.draw();
                drawingHelper.uncheckButtonFRAElem.draw();
                drawingHelper.uncheckButtonESPElem.draw();
            } else if (Settings.language.equals("french")) {
                drawingHelper.checkButtonFRAElem.draw();
                drawingHelper.uncheckButtonGREElem.draw();
                drawingHelper.uncheckButtonENGElem.draw();
                drawingHelper.uncheckButtonESPElem.draw();
            } else if (Settings.language.equals("spanish")) {
                drawingHelper.checkButtonESPElem.draw();
                drawingHelper.uncheckButtonGREElem.draw();
                drawingHelper.uncheckButtonENGElem.draw();
                drawingHelper.uncheckButtonFRAElem.draw();
            } else {
                drawingHelper.checkButtonENGElem.draw();
                drawingHelper.uncheckButtonGREElem.draw();
                drawingHelper.uncheckButtonFRAElem.draw();
                drawingHelper.uncheckButtonESPElem.draw();
            }

            drawingHelper.dictionaryParcel.draw();
            drawingHelper.variousSettingsParcel.draw();
            drawingHelper.checkButtonCLAElem.draw();
            drawingHelper.checkButtonADVElem.draw();
            // Drawn after the other main-view elements, so the selector appears on top of them.
            drawCapSelector();

        } else // if we are at the reset scores screen with YES/NO
        {
            // Only the question image depends on modeStatus; YES and NO are drawn in both cases.
            if (modeStatus == 1) // reset the classic scores screen
            {
                drawingHelper.resetClassicScores.draw();
            } else if (modeStatus == 2) // reset the adventure scores screen
            {
                drawingHelper.resetAdventureScores.draw();
            }
            drawingHelper.yesButtonWooden.draw();
            drawingHelper.noButtonWooden.draw();

        }

    }

    /**
     * Each call moves the bar 6 pixels to the right before drawing it, so calls on successive
     * frames animate it; x is never reset here.
     */
    public void drawDragBar() {

        drawingHelper.dragBar.x = drawingHelper.dragBar.x + 6; // For the
        // movement of
        // the drag bar

        drawingHelper.dragBar.draw();

    }

    /**
     * Lines the selector up with the chosen dictionary's label. Example: for a label at y = 300
     * and an unchecked box 40 pixels high, y = 300 − 20 + 5 = 285. It relies on
     * Assets.uncheckButtonSmall having been loaded by initialize.
     */
    public void drawCapSelector() {

        // place the selector next to the selected dictionary
        if (Settings.language.equals("greek"))
            drawingHelper.capSelectorElem.y = drawingHelper.greekDictionaryText.y
                    - (Assets.uncheckButtonSmall.getHeight() / 2) + 5;

        else if (Settings.language.equals("french"))
            drawingHelper.capSelectorElem.y = drawingHelper.frenchDictionaryText.y
                    - (Assets.uncheckButtonSmall.getHeight() / 2) + 5;
        else if (Settings.language.equals("spanish"))

            drawingHelper.capSelectorElem.y = drawingHelper.spanishDictionaryText.y
                    - (Assets.uncheckButtonSmall.getHeight() / 2) + 5;
        else
            drawingHelper.capSelectorElem.y = drawingHelper.englishDictionaryText.y
                    - (Assets.uncheckButtonSmall.getHeight() / 2) + 5;

        drawingHelper.capSelectorElem.draw();

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Releases all sixteen pixmaps that initialize loads, so initialize has to run again
        // before this screen can draw.
        Assets.background.dispose();
        Assets.buttonPrevious.dispose();
        Assets.abstractButton.dispose();
        Assets.yesButtonWooden.dispose();
        Assets.noButtonWooden.dispose();
        Assets.restartGame.dispose();
        Assets.resetClassicScores.dispose();
        Assets.resetAdventureScores.dispose();
        Assets.checkButtonSmall.dispose();
        Assets.uncheckButtonSmall.dispose();
        Assets.checkButtonCLA.dispose();
        Assets.capSelector.dispose();
        Assets.checkButtonADV.dispose();
        Assets.settingsLabel.dispose();

        Assets.dictionaryParcel.dispose();
        Assets.variousSettingsParcel.dispose();

    }

    @Override
    public void initialize() {
        // The opaque background uses RGB565, and the other images use ARGB4444 so that their
        // transparency is kept.
        Assets.background = game.getGraphics().newPixmap("background.png",
                Graphics.PixmapFormat.RGB565);
        Assets.buttonPrevious = game.getGraphics().newPixmap("arrow_previous.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.settingsLabel = game.getGraphics().newPixmap("settingsLabel.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.abstractButton = game.getGraphics().newPixmap("abstractButton.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.yesButtonWooden = game.getGraphics().newPixmap("yesWooden.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.noButtonWooden = game.getGraphics().newPixmap("noWooden.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.restartGame = game.getGraphics().newPixmap("restartGame.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.resetClassicScores = game.getGraphics().newPixmap("resetClassicScores.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.resetAdventureScores = game.getGraphics().newPixmap("resetAdventureScores.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.checkButtonSmall = game.getGraphics().newPixmap("checkedSmall.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.uncheckButtonSmall = game.getGraphics().newPixmap("uncheckedSmall.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.checkButtonADV = game.getGraphics().newPixmap("ADVButtonChecked.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.checkButtonCLA = game.getGraphics().newPixmap("CLAButtonChecked.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.capSelector = game.getGraphics().newPixmap("capSelector.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.dictionaryParcel = game.getGraphics().newPixmap("dictionaryParcel.png",
                Graphics.PixmapFormat.ARGB4444);
        Assets.variousSettingsParcel = game.getGraphics().newPixmap("variousSettingsParcel.png",
                Graphics.PixmapFormat.ARGB4444);
        // Built last, after every pixmap has been assigned to Assets.
        drawingHelper = new SettingsDrawingHelper(game.getGraphics());

    }

}
