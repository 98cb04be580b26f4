/*
 * Shows a splash logo while sounds and the dictionary load. The constructor loads settings, checks
 * free internal storage and, if there is enough, sets up the dictionary service. initialize loads
 * the logo pixmaps and the drawing helper, which present needs. The first update loads sounds and
 * a typeface and starts a thread that loads the dictionary into memory. Later updates switch to
 * the main menu once the logo animation is complete and the thread has finished. A failed storage
 * check sends the first update straight to the main menu.
 */
package gr.zendatro.wordminer;

import android.graphics.Color;
import android.graphics.Typeface;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.service.DictionaryService;
import gr.zendatro.wordminer.ui.LoadingScreenDrawingHelper;
import gr.zendatro.wordminer.util.Constants;
import gr.zendatro.wordminer.util.Utils;

public class LoadingScreen extends Screen {

    /**
     * Completion is checked at most once per 0.1 s of accumulated time.
     */
    private static float tick = 0.1f;
    LoadingScreenDrawingHelper drawingHelper;
    String languageAlphabet;
    int size = 32;
    boolean isFirstLoad = true;
    private float tickTime = 0;
    /**
     * Field initializers run after super(game), so game is already set here.
     */
    Graphics g = game.getGraphics();
    private boolean animationComplete = false;
    /**
     * Volatile because the loader thread writes it and update reads it on the game thread.
     */
    private volatile boolean dictionaryHasLoaded = false;
    private boolean isEnoughMemory = true;
    private boolean isMemoryBelowOne = false;
    private int animCounter = 0;

    public LoadingScreen(Game game) {
        super(game);

        Settings.load(game.getFileIO());

        float availableMemory = Utils.getAvailableMegabytes("internal");

        // Loading proceeds with more than 5 MB free, or less than 5 MB once a language is chosen;
        // exactly 5 falls to the else branch. For example, 3 MB with a language set loads, 0.3 MB
        // sets isMemoryBelowOne, and 10 MB with no language loads the Greek default.
        if (availableMemory > 5 || (availableMemory < 5 && !Settings.language.equals(""))) {

            if (availableMemory > 0.5) {
                loadDictionary(game);
            } else {
                isMemoryBelowOne = true;
            }

        } else {

            isEnoughMemory = false;
        }

    }

    public void loadDictionary(Game game) {

        // With no language set, the Greek dictionary is initialized and the alphabet field gets
        // the literal constant name.
        if (Settings.language.equals("")) {
            languageAlphabet = "GREEK_ALPHABET";

            DictionaryService.init("greek", game);
        } else {
            DictionaryService.init(Settings.language, game);
            languageAlphabet = Constants.getAlphabet(Settings.language);
        }

        DictionaryService.checkDictionaryAvailability(game.getFileIO());
    }

    @Override
    public void update(float deltaTime) {

        // Touch events are drained and ignored, so taps made during loading don't pile up for the
        // next screen.
        game.getInput().getTouchEvents();

        // Either storage flag skips all asset and dictionary loading.
        if (!isEnoughMemory || isMemoryBelowOne) {
            game.setScreen(new MainMenuScreen(game));
            return;
        }

        if (isFirstLoad) {

            Assets.click = game.getAudio().newSound("audio/click.ogg");
            Assets.wordFound = game.getAudio().newSound("audio/valid_word3.wav");
            Assets.wordConfirmed = game.getAudio().newSound("audio/confirm_word.wav");
            Assets.cellTouched = game.getAudio().newSound("audio/cell_touched6.wav");
            Assets.lettersFalling = game.getAudio().newSound("audio/words_falling.wav");
            Assets.soundIsOn = game.getAudio().newSound("audio/sound_on3.wav");
            Assets.explosionBomb = game.getAudio().newSound("audio/start_game.wav");
            Assets.startGame = game.getAudio().newSound("audio/start_game1.wav");
            Assets.selectButton = game.getAudio().newSound("audio/select_button.wav");
            Assets.dragCell = game.getAudio().newSound("audio/drag_cell1.wav");
            Assets.scoreCoin = game.getAudio().newSound("audio/coin.wav");
            Assets.rank1 = game.getAudio().newSound("audio/rank1.mp3");
            Assets.rank2 = game.getAudio().newSound("audio/rank2.mp3");
            Assets.rank3 = game.getAudio().newSound("audio/rank3.mp3");
            Assets.rockInCart = game.getAudio().newSound("audio/rock_hits_cart.mp3");
            Assets.applause = game.getAudio().newSound("audio/Large Crowd Applause 01.mp3");

            Assets.tfRomance = Typeface.createFromAsset(game.getContext().getAssets(), "JUNGLEFE.TTF");

            Thread t = new Thread() {

                public void run() {

                    // In-memory loading happens only once a language is chosen; the done flag is
                    // set either way, so the screen can still move on.
                    if (!Settings.language.equals("")) {
                        DictionaryService.loadDictionaryInMemory(game);
                        DictionaryService.loadFileGreekSubsetRandomWordsInMemory(game);
                    }
                    dictionaryHasLoaded = true;
                }
            };

            t.start();

            isFirstLoad = false;
        } else {

            tickTime += deltaTime;
            // Fixed-step loop, so the transition check is tied to accumulated time rather than
            // frame count.
            while (tickTime > tick) {
                tickTime -= tick;
                if (animationComplete && dictionaryHasLoaded) {
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {

        game.getGraphics().clear(Color.TRANSPARENT);

        game.getGraphics().drawRect(0, 0, game.getGraphics().getWidth(), game.getGraphics().getHeight(), Color.rgb(2, 2, 2));

        // The logo is centered horizontally and raised 150 pixels above vertical center.
        int pixmapX = (game.getGraphics().getWidth() - drawingHelper.logoCompanyWidth) / 2;
        int pixmapY = (game.getGraphics().getHeight() - drawingHelper.logoCompanyHeight) / 2 - 150;

        // The animation is counted in present calls, not time: on the 30th call it is marked
        // complete and the loading graphic appears.
        if (!animationComplete) {
            animCounter++;
        }

        if (animCounter == 30) {
            animationComplete = true;
        }

        game.getGraphics().drawPixmap(Assets.logoCompany, pixmapX, pixmapY);

        if (animationComplete) {
            drawingHelper.loadingDraw.draw();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

        // Frees the two pixmaps that initialize created.
        Assets.logoCompany.dispose();
        Assets.loadingText.dispose();
    }

    @Override
    public void initialize() {

        Assets.logoCompany = game.getGraphics().newPixmap("ada.png", Graphics.PixmapFormat.ARGB4444);
        Assets.loadingText = game.getGraphics().newPixmap("loadingText.png", Graphics.PixmapFormat.ARGB4444);

        drawingHelper = new LoadingScreenDrawingHelper(game.getGraphics());
    }
}
