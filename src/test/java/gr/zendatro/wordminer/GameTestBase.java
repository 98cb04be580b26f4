package gr.zendatro.wordminer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import gr.zendatro.framework.impl.AndroidGame;
import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.model.Word;
import gr.zendatro.wordminer.ui.DrawableElement;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the real activity as a fresh install (the game's static settings back at their
 * defaults) and plays it through GameDriver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
    protected GameDriver driver;

    protected long freeMegabytes() {
        return 1024;
    }

    @Before
    public void startGame() {
        Settings.soundEnabled = true;
        Settings.reminderForSavedGame = false;
        Settings.highScoreEnglish = Settings.highScoreGreek = Settings.highScoreAdventure = 0;
        Settings.highScoreFrench = Settings.highScoreSpanish = Settings.highScoreGerman = 0;
        Settings.highScoreItalian = Settings.highScoreRussian = Settings.highScorePortuguese = 0;
        Settings.levelsCompleted = 0;
        Settings.isLevelMode = false;
        Settings.isRetryButtonClicked = false;
        Settings.maxLevelNumber = 1;
        Settings.showHelpTips = true;
        Settings.language = "";
        GameDriver.setUpHost(freeMegabytes());
        driver = new GameDriver().start();
    }

    @After
    public void stopGame() {
        driver.stop();
    }

    protected void waitFor(Class<?> screen) {
        assertTrue("expected " + screen.getSimpleName() + ", at " + driver.where(), driver.waitFor(screen, 20000));
    }

    /** Runs until the game screen's world is in this state. */
    protected void waitForState(World.State state) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (driver.game.getCurrentScreen() instanceof WordMinerGameScreen && gameScreen().world.currentState == state) return;
            driver.run(50);
        }
        throw new AssertionError("expected " + state + ", at " + driver.where());
    }

    protected MainMenuScreen menu() {
        return (MainMenuScreen) driver.game.getCurrentScreen();
    }

    protected WordMinerGameScreen gameScreen() {
        return (WordMinerGameScreen) driver.game.getCurrentScreen();
    }

    protected void tap(DrawableElement element) {
        Rect bounds = bounds(element);
        driver.tap(bounds.centerX(), bounds.centerY());
    }

    private static Rect bounds(DrawableElement element) {
        int width = element.pixmap != null ? element.pixmap.getWidth() : element.width;
        int height = element.pixmap != null ? element.pixmap.getHeight() : element.height;
        return new Rect(element.x, element.y, element.x + width, element.y + height);
    }

    /** The element lies whole on the screen and covers none of the others. */
    protected static void assertShown(DrawableElement element, DrawableElement... others) {
        Rect shown = bounds(element);
        assertTrue(shown + " off the screen", new Rect(0, 0, AndroidGame.FRAME_BUFFER_WIDTH, AndroidGame.FRAME_BUFFER_HEIGHT).contains(shown));
        for (DrawableElement other : others) {
            assertFalse(shown + " covers " + bounds(other), Rect.intersects(shown, bounds(other)));
        }
    }

    /** First run: picks a dictionary on the menu and waits for the menu to open. */
    protected void chooseLanguage(String language) {
        waitFor(MainMenuScreen.class);
        MainMenuScreen menu = menu();
        switch (language) {
            case "greek": tap(menu.drawingHelper.greekDictionaryCheckbox); break;
            case "english": tap(menu.drawingHelper.englishDictionaryCheckbox); break;
            case "french": tap(menu.drawingHelper.frenchDictionaryCheckbox); break;
            default: tap(menu.drawingHelper.spanishDictionaryCheckbox); break;
        }
        long end = System.currentTimeMillis() + 20000;
        while (menu.myStateMainMenu != MainMenuScreen.StateMainMenu.IDLE && System.currentTimeMillis() < end) {
            driver.run(50);
        }
        assertTrue(menu.myStateMainMenu == MainMenuScreen.StateMainMenu.IDLE);
    }

    /** From the main menu: New game. */
    protected PlayModeScreen openPlayMode() {
        MainMenuScreen menu = menu();
        tap(menu.drawingHelper.newGameMenuItemRect);
        waitFor(PlayModeScreen.class);
        return (PlayModeScreen) driver.game.getCurrentScreen();
    }

    /** From the main menu: New game, Classic, up to its help page. */
    protected void openClassicHelp() {
        tap(openPlayMode().drawingHelper.classicModeMenuItemRect);
        waitForState(World.State.HELP);
    }

    /** From the main menu: New game, Classic, and past the help page. */
    protected void startClassicGame() {
        openClassicHelp();
        closeHelp();
        waitForState(World.State.IDLE);
    }

    /** The help page's OK arrow, top right. */
    protected void closeHelp() {
        driver.tap(1080 - Assets.nextLevelButton.getWidth() / 2, Assets.nextLevelButton.getHeight() / 2);
    }

    /** Centre of a grid cell on the screen. */
    protected int[] centre(Cell cell) {
        return new int[] {cell.position.getX() + 50, cell.position.getY() + 50};
    }

    /**
     * A path of neighbouring grid cells that spells a word of the loaded dictionary (wanted true)
     * or a non-word (wanted false), of 3 to 5 letters.
     */
    protected List<Cell> findPath(boolean wanted) {
        World world = gameScreen().world;
        int size = world.grid.getSize();
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                List<Cell> path = new ArrayList<>();
                if (search(world, row, column, path, wanted)) return path;
            }
        }
        throw new AssertionError("no path found");
    }

    private boolean search(World world, int row, int column, List<Cell> path, boolean wanted) {
        int size = world.grid.getSize();
        if (row < 0 || column < 0 || row >= size || column >= size) return false;
        Cell cell = world.grid.retrieveCell(new Position(row, column));
        if (cell == null || path.contains(cell) || world.grid.getCellFactory().isSpecialCell(cell)) return false;
        path.add(cell);
        if (path.size() >= 3) {
            Word word = new Word();
            for (Cell c : path) word.addCell(c);
            if ((word.checkIfWordExists() >= 0) == wanted) return true;
        }
        if (path.size() < 5) {
            for (int dr = -1; dr <= 1; dr++)
                for (int dc = -1; dc <= 1; dc++)
                    if ((dr != 0 || dc != 0) && search(world, row + dr, column + dc, path, wanted)) return true;
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** Drags along the cells, then taps the last one to submit the word. */
    protected void submit(List<Cell> path) {
        int[] points = new int[path.size() * 2];
        for (int i = 0; i < path.size(); i++) {
            int[] c = centre(path.get(i));
            points[2 * i] = c[0];
            points[2 * i + 1] = c[1];
        }
        driver.drag(points);
        driver.tap(points[points.length - 2], points[points.length - 1]);
        driver.run(1500);
    }
}
