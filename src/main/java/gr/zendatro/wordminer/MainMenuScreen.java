/*
 * Runs the game's start menu as a small state machine held in myStateMainMenu. On a first launch,
 * when no language is stored, it shows a dictionary choice. A tap there saves the language and
 * sets newDictionary, and the next update loads that dictionary and moves to IDLE. Every update
 * also measures free internal storage and can switch to one of two low-space states, for which
 * present draws only a message. In IDLE, taps lead to the high-score, settings, help, play-mode or
 * continued-game screens, and present draws the menu with a two-second saved-game reminder;
 * initialize must run before update or present, because both read drawingHelper.
 */
package gr.zendatro.wordminer;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.service.DictionaryService;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.MainMenuDrawingHelper;
import gr.zendatro.wordminer.util.AnalyticsUtils;
import gr.zendatro.wordminer.util.Constants;
import gr.zendatro.wordminer.util.Utils;

import java.io.IOException;
import java.util.List;

public class MainMenuScreen extends Screen {

    /**
     * The stored values of Settings.language and the names passed to DictionaryService.init. Only
     * the first four languages can be chosen by a tap; the others are compared only when picking
     * checkbox images.
     */
    private static final String ENGLISH = "english";
    private static final String GREEK = "greek";
    private static final String FRENCH = "french";
    private static final String SPANISH = "spanish";
    private static final String GERMAN = "german";
    private static final String ITALIAN = "italian";
    private static final String RUSSIAN = "russian";
    private static final String PORTUGUESE = "portuguese";

    /**
     * TO_HIGHSCORE is set just before leaving for the high-score screen. NOT_ENOUGH_SPACE comes
     * from the fresh-install check, and NO_SPACE comes from the stricter check made in every other
     * state.
     */
    public enum StateMainMenu {

        IDLE, TO_HIGHSCORE, FRESH_INSTALL, NOT_ENOUGH_SPACE, NO_SPACE
    }
    StateMainMenu myStateMainMenu;
    public MainMenuDrawingHelper drawingHelper;
    /**
     * System.nanoTime taken when a save file was found; present measures the reminder's two
     * seconds from it, and resets it to zero once they pass.
     */
    private long startTimeOfSavedGamePopUp = 0;
    private long currentTimeOfGame = 0;
    /**
     * Empty means no dictionary is waiting to load. A checkbox tap sets it, and the next update
     * loads that dictionary once and clears it.
     */
    private String newDictionary = "";
    /**
     * Recomputed on every update from the free-space reading.
     */
    private boolean isEnoughSpace = true;
    /**
     * Chooses which menu panel present draws and whether a tap on the continue item can resume a
     * game.
     */
    boolean hasSavedGame;


    @Override
    public void initialize() {
        // The plain background is loaded only on a first launch, so dispose releases it only when
        // it is non-null.
        if (Settings.language.equals("")) {
            Assets.background = game.getGraphics().newPixmap("background.png", Graphics.PixmapFormat.RGB565);
        }
        Assets.backgroundMainMenu = game.getGraphics().newPixmap("backgroundMainMenu.png", Graphics.PixmapFormat.RGB565);
        Assets.abstractButton = game.getGraphics().newPixmap("abstractButton.png", Graphics.PixmapFormat.ARGB4444);
        Assets.mainTampela = game.getGraphics().newPixmap("maintampela.png", Graphics.PixmapFormat.ARGB4444);
        Assets.mainTampelaWithContinue = game.getGraphics().newPixmap("maintampelaWithContinue.png", Graphics.PixmapFormat.ARGB4444);
        Assets.gameSavedPopUp = game.getGraphics().newPixmap("gameSavedPopUp.png", Graphics.PixmapFormat.ARGB4444);
        Assets.infoButton = game.getGraphics().newPixmap("info_button.png", Graphics.PixmapFormat.ARGB4444);
        Assets.checked = game.getGraphics().newPixmap("checked.png", Graphics.PixmapFormat.ARGB4444);
        Assets.unchecked = game.getGraphics().newPixmap("unchecked.png", Graphics.PixmapFormat.ARGB4444);
        // Built after the pixmaps; update and present both dereference it, so they depend on this
        // having run.
        drawingHelper = new MainMenuDrawingHelper(game.getGraphics());

    }

    public MainMenuScreen(Game game) {

        super(game);
        // On a first launch the results of this check are overwritten just below, so no saved game
        // or reminder is offered there.
        checkIfSavedGameExists();
        game.showAds(false);
        if (Settings.language.equals("")) {
            myStateMainMenu = StateMainMenu.FRESH_INSTALL;
            hasSavedGame = false;
            startTimeOfSavedGamePopUp = 0;
            currentTimeOfGame = 0;
        }
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // Starts true on every update. It flips to false once a touch lands on the continue item,
        // and only when a saved game exists; that same touch then passes isGameButtonTouched and
        // resumes the game.
        boolean newGame = true;

        // Loads a freshly chosen dictionary. It also loads the random-word subset and deletes
        // wordminer.sav, so no earlier save can be continued. The loads run on this thread, and
        // newDictionary is cleared so they happen only once.
        if (!newDictionary.equals("")) {
            DictionaryService.init(newDictionary, game);

            // The dialog is queued through the game's handler rather than shown directly, and this
            // thread does not wait for it before loading.
            game.getHandler().post(new Runnable() {  
                public void run() {  
                    game.showLoadingDialog();  
                }  
            });


            DictionaryService.loadDictionaryInMemory(game);
            DictionaryService.loadFileGreekSubsetRandomWordsInMemory(game);

            newDictionary = "";

            game.getHandler().post(new Runnable() {  
                public void run() {  
                    game.hideLoadingDialog();  
                }  
            });

            game.getFileIO().deleteInternalFile("wordminer.sav");
            myStateMainMenu = StateMainMenu.IDLE;
        }

        // Free space is measured on every update, so the state can change on any frame.
        float availableSpace = Utils.getAvailableMegabytes("internal");
        isEnoughSpace = availableSpace > Constants.MIN_MEMORY_AVAILABLE;

        // Taps on the dictionary choice count only while there is enough space. Otherwise the
        // state becomes NOT_ENOUGH_SPACE, which resume sets back to FRESH_INSTALL.
        if (myStateMainMenu == StateMainMenu.FRESH_INSTALL) {
            if (isEnoughSpace) {
                updateDictionaryChoiceScreen(touchEvents);
            } else {
                myStateMainMenu = StateMainMenu.NOT_ENOUGH_SPACE;
            }
        } else {
            // In any state other than FRESH_INSTALL, a drop below NO_SPACE switches to NO_SPACE.
            // Otherwise touches are handled whatever the current state is.
            if (availableSpace < Constants.NO_SPACE) {
                myStateMainMenu = StateMainMenu.NO_SPACE;
            } else {
                int len = touchEvents.size();
                for (int i = 0; i < len; i++) {
                    Input.TouchEvent event = touchEvents.get(i);
                    // Only TOUCH_UP events count. They are tested in a fixed order: continue, high
                    // scores, settings, game button, info. Every branch that changes screen
                    // returns at once, so later events in the list are never seen by this screen.
                    if (event.type == Input.TouchEvent.TOUCH_UP) {

                        if (hasSavedGame && Commons.inBounds(event, this.drawingHelper.continueGameMenuItemRect)) {
                            newGame = false;
                        }

                        if (Commons.inBounds(event, this.drawingHelper.highscoresMenuItemRect)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }
                            myStateMainMenu = StateMainMenu.TO_HIGHSCORE;
                            game.setScreen(new HighScoresScreen(game));
                            return;
                        }

                        if (Commons.inBounds(event, this.drawingHelper.settingsMenuItemRect)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }
                            game.setScreen(new SettingsScreen(game));
                            return;
                        }

                        if (isGameButtonTouched(newGame, event)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }

                            if (newGame) {
                                game.setScreen(new PlayModeScreen(game));
                                return;
                            } else {
                                // In level mode the continued game starts at
                                // Settings.maxLevelNumber; otherwise -1 is passed as the level.
                                int levelNumber;
                                if (Settings.isLevelMode) {
                                    levelNumber = Settings.maxLevelNumber;
                                } else {
                                    levelNumber = -1;
                                }
                                game.setScreen(new WordMinerGameScreen(game, WordMinerGameScreen.GameType.Continue, levelNumber));
                                return;
                            }

                        }

                        if (Commons.inBounds(event, this.drawingHelper.infoButton)) {
                            if (Settings.soundEnabled) {
                                Assets.selectButton.play(1);
                            }
                            game.setScreen(new HelpScreen(game));
                            return;
                        }

                    }
                }
            }
        }
    }

    /**
     * Each TOUCH_UP on one of the four shown checkboxes stores the language and saves Settings at
     * once. It also sets newDictionary for the next update to load. If one batch holds taps on
     * several checkboxes, the last one wins, because each tap overwrites both values.
     */
    private void updateDictionaryChoiceScreen(List<Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (Commons.inBounds(event, this.drawingHelper.greekDictionaryCheckbox)) {
                    if (Settings.soundEnabled) {
                        Assets.selectButton.play(1);
                    }
                    Settings.language = GREEK;
                    Settings.save(game.getFileIO());
                    newDictionary = GREEK;
                    AnalyticsUtils.getInstance().sendGreekDictionaryPressed();
                } else if (Commons.inBounds(event, this.drawingHelper.englishDictionaryCheckbox)) {
                    if (Settings.soundEnabled) {
                        Assets.selectButton.play(1);
                    }
                    Settings.language = ENGLISH;
                    Settings.save(game.getFileIO());
                    newDictionary = ENGLISH;
                    AnalyticsUtils.getInstance().sendEnglishDictionaryPressed();
                } else if (Commons.inBounds(event, this.drawingHelper.frenchDictionaryCheckbox)) {
                    if (Settings.soundEnabled) {
                        Assets.selectButton.play(1);
                    }
                    Settings.language = FRENCH;
                    Settings.save(game.getFileIO());
                    newDictionary = FRENCH;
                    AnalyticsUtils.getInstance().sendFrenchDictionaryPressed();
                } else if (Commons.inBounds(event, this.drawingHelper.spanishDictionaryCheckbox)) {
                    if (Settings.soundEnabled) {
                        Assets.selectButton.play(1);
                    }
                    Settings.language = SPANISH;
                    Settings.save(game.getFileIO());
                    newDictionary = SPANISH;
                    AnalyticsUtils.getInstance().sendSpanishDictionaryPressed();
                }
            }
        }
    }

    /**
     * True when continuing was chosen or the touch lies in the new-game rectangle. For example,
     * with newGame false the result is true whatever the event's position.
     */
    private boolean isGameButtonTouched(boolean newGame, Input.TouchEvent event) {
        return (!newGame || Commons.inBounds(event, this.drawingHelper.newGameMenuItemRect));
    }

    @Override
    public void present(float deltaTime) {

        // TO_HIGHSCORE has no case, so nothing is drawn in that state.
        switch (myStateMainMenu) {
            case IDLE:
                Graphics g = game.getGraphics();
                g.clear(0);

                drawingHelper.backgroundMainMenu.draw();

                if (hasSavedGame) {
                    drawingHelper.mainTampelaWithContinueRect.draw();
                    // The pause menu sets reminderForSavedGame when it saves and exits.
                    // System.nanoTime counts nanoseconds, so 2000000000 is two seconds. Example: a
                    // start of 5000000000 and a now of 6500000000 gives 1.5 s, so the pop-up
                    // shows; at 7100000000 it is 2.1 s, so the flag and both times are cleared and
                    // the pop-up stays hidden.
                    if (Settings.reminderForSavedGame) {
                        currentTimeOfGame = System.nanoTime();
                        if ((currentTimeOfGame - startTimeOfSavedGamePopUp) < 2000000000) {
                            drawingHelper.gameSavedPopUp.draw();
                        } else {
                            Settings.reminderForSavedGame = false;
                            currentTimeOfGame = 0;
                            startTimeOfSavedGamePopUp = 0;
                        }
                    }
                } else {
                    drawingHelper.mainTampelaRect.draw();
                }

                drawingHelper.infoButton.draw();
                break;

            case FRESH_INSTALL:
                drawDictionaryChoiseScreen();
                break;

            case NOT_ENOUGH_SPACE:
                drawNotEnoughSpaceMessage();
                break;

            case NO_SPACE:
                // Sets the helper's no-space flag on every frame, then draws the same message as
                // NOT_ENOUGH_SPACE.
                drawingHelper.setNoSpace(true);
                drawNotEnoughSpaceMessage();
                break;
        }

    }

    private void drawNotEnoughSpaceMessage() {
        drawingHelper.backgroundFreshInstallMode.draw();

        drawingHelper.notEnoughSpaceText1.draw();
        drawingHelper.notEnoughSpaceText2.draw();
        drawingHelper.notEnoughSpaceText3.draw();
        drawingHelper.notEnoughSpaceText4.draw();
    }

    /**
     * Marks the stored language's checkbox as checked and all the others as unchecked; a null
     * language leaves all unchecked. An empty or unknown language matches no branch, so the images
     * keep their last values. Only four language rows are drawn afterwards.
     */
    private void drawDictionaryChoiseScreen() {

        if (Settings.language == null) {
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(GREEK)) {
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(ENGLISH)) {
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(FRENCH)) {
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(SPANISH)) {
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(GERMAN)) {
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(ITALIAN)) {
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(RUSSIAN)) {
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.unchecked;

        } else if (Settings.language.equals(PORTUGUESE)) {
            this.drawingHelper.portugueseDictionaryCheckbox.pixmap = Assets.checked;
            this.drawingHelper.greekDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.englishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.frenchDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.spanishDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.germanDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.italianDictionaryCheckbox.pixmap = Assets.unchecked;
            this.drawingHelper.russianDictionaryCheckbox.pixmap = Assets.unchecked;
        }

        // The background is drawn first so the text and checkboxes appear on top of it.
        drawingHelper.backgroundFreshInstallMode.draw();

        drawingHelper.dictionaryTextLine1.draw();
        drawingHelper.dictionaryTextLine2.draw();
        drawingHelper.dictionaryTextLine3.draw();
        drawingHelper.dictionaryTextLine4.draw();

        drawingHelper.greekDictionaryText.draw();
        drawingHelper.greekDictionaryCheckbox.draw();

        drawingHelper.englishDictionaryText.draw();
        drawingHelper.englishDictionaryCheckbox.draw();

        drawingHelper.frenchDictionaryText.draw();
        drawingHelper.frenchDictionaryCheckbox.draw();

        drawingHelper.spanishDictionaryText.draw();
        drawingHelper.spanishDictionaryCheckbox.draw();

    }

    /**
     * Opens the save file only to test that it exists, and closes it at once; an IOException means
     * there is no saved game. The timestamp starts the reminder's two seconds.
     */
    public void checkIfSavedGameExists() {
        try {
            game.getFileIO().readInternalFile("wordminer.sav").close();
            hasSavedGame = true;
            startTimeOfSavedGamePopUp = System.nanoTime();
            return;
        } catch (IOException e) {
            hasSavedGame = false;
            return;
        }
    }

    @Override
    public void pause() {
    }

    /**
     * Settings are saved on every resume. NOT_ENOUGH_SPACE returns to FRESH_INSTALL and any other
     * state to IDLE, including NO_SPACE. The next update measures free space again and may set
     * them back.
     */
    @Override
    public void resume() {
        Settings.save(game.getFileIO());

        if (myStateMainMenu == StateMainMenu.NOT_ENOUGH_SPACE) {
            myStateMainMenu = StateMainMenu.FRESH_INSTALL;
        } else if(myStateMainMenu != StateMainMenu.FRESH_INSTALL) {
            myStateMainMenu = StateMainMenu.IDLE;
        }
    }

    /**
     * Releases the pixmaps that initialize loaded; the plain background is released only when it
     * was loaded.
     */
    @Override
    public void dispose() {
        if (Assets.background != null) {
            Assets.background.dispose();
        }
        Assets.backgroundMainMenu.dispose();
        Assets.abstractButton.dispose();
        Assets.mainTampela.dispose();
        Assets.mainTampelaWithContinue.dispose();
        Assets.gameSavedPopUp.dispose();
        Assets.infoButton.dispose();

        Assets.checked.dispose();
        Assets.unchecked.dispose();
    }
}
