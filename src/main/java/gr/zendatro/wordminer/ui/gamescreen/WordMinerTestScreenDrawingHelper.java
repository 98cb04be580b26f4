/*
 * Paints the word-mining game screen from a World: the backdrop, pause and retry buttons, timer
 * bar, level or score counters, the letter grid, the carts and rails in level mode, and the
 * letters the player has touched. The three whole-screen passes, drawWorld, drawGridWhenDisappears
 * and drawGridWhenStalagmiteDisappears, each begin with basicUIDrawing and then layer grid cells
 * on top, so later draws cover earlier ones. A small set of DrawableElement objects is reused for
 * many sprites: each use sets the image, position, source rectangle and paint and then calls draw,
 * so those steps must stay together. Letter glyphs are cut from per-language strip images by the
 * letter's index in the alphabet. Grid cells get pixel coordinates computed here, which are stored
 * back into their Position objects.
 */
package gr.zendatro.wordminer.ui.gamescreen;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Pixmap;
import gr.zendatro.wordminer.Assets;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.DrawableElement;
import gr.zendatro.wordminer.ui.DrawablePixmap;
import gr.zendatro.wordminer.ui.DrawableText;
import gr.zendatro.wordminer.util.Constants;

import java.util.HashMap;
import java.util.Random;

public class WordMinerTestScreenDrawingHelper
{
    public int indexInAlphabet;
    public int lightGray = -3355444;
    public int white = -1;
    public String wordChosen = "";
    /**
     * letterPaint is shared by drawLetter and drawLetterOnDisappear, and each call changes its
     * alpha. letterPaintTouched serves touched cells. blackTextPaint draws the cart gold counts,
     * and whiteTextPaint, set to yellow at size 80, draws the level text.
     */
    public Paint blackTextPaint, whiteTextPaint, letterPaint, letterPaintTouched;
    /**
     * timebarPaint is fully opaque and is used for the bar fill and its frame; timebarPaintFade
     * uses alpha 100 for the overlay drawn over the fill.
     */
    private Paint timebarPaint, timebarPaintFade;
    Paint levelPaint;

    // Initial coordinates for grid position
    private static final int GRID_START_X = 0;
    /**
     * Top pixel of grid row 0, and also part of the clipping limit in setCellPixmapData. Rows step
     * down from here by cell height plus spacing, while the horizontal origin for cells comes from
     * world.GRID_START_X instead.
     */
    private static final int GRID_START_Y = 300;
    public World world;
    /**
     * Taken from the Graphics surface in the constructor, so these hold the drawing surface size
     * in pixels rather than grid dimensions.
     */
    public int worldHeight, worldWidth;

    public DrawablePixmap background;
    public DrawablePixmap pause;
    public DrawablePixmap retry;
    public DrawableElement miningCart;
    public DrawableElement greetingsSearchWord;
    public DrawableElement letterFoundPixmap;
    public DrawableElement miningCartRails;
    public DrawableElement miningCartText;
    public DrawableElement levelText;
    public DrawableElement timerPixmap;
    public DrawableElement swapTimePixmap;
    public DrawableElement outerTimerPixmap;
    /**
     * Shared by drawCurrentLevel, drawWordChosen and drawWordToSearch; each assigns its own image
     * before use, and drawWordChosen also replaces the object with the one Commons returns.
     */
    public DrawableElement digitOrCharacterPixmap;
    public DrawableElement digitOrCharacterPixmap1;
    public DrawableElement scoreGreetingsPixmap;
    public DrawableElement scoreSearchWordGreetingsPixmap;
    public DrawableElement scoreLetterMatchPixmap;
    public DrawableElement plusSignForMatchScorePixmap;
    public DrawableElement findSameLetterPixmapSource, findSameLetterPixmapTarget;
    public DrawableElement goldSmall1Pixmap;
    public DrawableElement goldSmall2Pixmap;
    public DrawableElement goldSmall3Pixmap;
    public DrawableElement goldSmall4Pixmap;
    public DrawableElement goldSmall5Pixmap;
    public DrawableElement goldSmall6Pixmap;
    public DrawableElement goldSmall7Pixmap;
    public DrawableElement greetingsPixmap;
    public DrawableElement stoneSmall1Pixmap;
    public DrawableElement stoneSmall2Pixmap;
    public DrawableElement scoreValuePixmap;
    /**
     * Single reusable sprite for grid letters, special cells, gold cells and explosion frames.
     * setCellPixmapData or drawExplosion load it, and the caller draws it straight away, before
     * the next cell overwrites its fields.
     */
    public DrawableElement cellPixmap;
    public DrawableElement levelPixmap;
    /**
     * Overlay drawn over one cell; its image is swapped between the special-cell and last-cell
     * highlight assets before each draw.
     */
    public DrawablePixmap selectedCellLayer;
    /**
     * Reused lookup key for drawGrid, so that scan does not allocate a Position per cell; the
     * other grid scans allocate fresh ones.
     */
    private Position cellPos = new Position(0, 0);
    /**
     * Read once at construction from Settings.language; a letter's position in this string is its
     * glyph index in the strip images.
     */
    private String languageAlphabet = Constants.getAlphabet(Settings.language);
    /**
     * Maps the type names bomb, star, sand and gold to the letter the cell factory uses for each,
     * so drawLetter can tell special cells apart by their letter.
     */
    HashMap<String, String> specialCharsMap = new HashMap<>();
    public PauseMenuDrawingHelper pauseMenu;
    public GameOverMenuDrawingHelper gameOverMenu;
    public LevelTransitionScreenDrawingHelper levelTransitionMenu;
    /**
     * One static generator shared by all instances, used only for the small frame-to-frame jitter
     * of the gold and stone pieces.
     */
    static Random rngGold = new Random();

    /**
     * Moves the highlight overlay to a cell's pixel position and gives it a fresh default Paint on
     * every call.
     */
    public void setSelectedCellRectPosition(Position pos)
    {
        selectedCellLayer.x = pos.getX();
        selectedCellLayer.y = pos.getY();
        selectedCellLayer.paint = new Paint();
    }

    /**
     * Loads the shared cellPixmap with one glyph from a strip image. The source rectangle starts
     * at indexInAlphabet * 100 on the top row and is one cell wide. Callers choose the index, so
     * any shift for the red strips happens before this call. Example: index 4 gives srcX 400.
     */
    public void setCellPixmapData(Pixmap cellImage, Position pos, int indexInAlphabet, Paint paint)
    {
        cellPixmap.pixmap = cellImage;
        cellPixmap.x = pos.getX();
        cellPixmap.y = pos.getY();
        cellPixmap.srcX = indexInAlphabet * 100;
        cellPixmap.srcY = 0;
        // The height depends on the y test below: with a grid of size 6 the limit is 6 *
        // CELL_HEIGHT + 300, and a cell whose top lies past it is drawn only 25 pixels tall.
        cellPixmap.width = Constants.CELL_WIDTH;
        //cell below the bottom of the grid is drawn clipped
        if (cellPixmap.y > (world.grid.getSize() * Constants.CELL_HEIGHT + GRID_START_Y))
            cellPixmap.height = 25;
        else
            cellPixmap.height = Constants.CELL_HEIGHT;
        cellPixmap.paint = paint;
    }

    /**
     * Builds every drawable once, so the draw methods only update fields. The special-letter map
     * is filled first from the world's cell factory. The level-transition helper is created only
     * when Settings.isLevelMode is true at construction and stays null otherwise. Elements built
     * with just graphics have no image until a draw method assigns one.
     */
    public WordMinerTestScreenDrawingHelper(Graphics graphics, World worldToDraw)
    {

        // The letters come from the cell factory, so drawLetter matches whatever letter the
        // factory assigns to each special type.
        specialCharsMap.put("bomb", worldToDraw.grid.getCellFactory().getLetterFromType("bomb"));
        specialCharsMap.put("star", worldToDraw.grid.getCellFactory().getLetterFromType("star"));
        specialCharsMap.put("sand", worldToDraw.grid.getCellFactory().getLetterFromType("sand"));
        specialCharsMap.put("gold", worldToDraw.grid.getCellFactory().getLetterFromType("gold"));

        pauseMenu = new PauseMenuDrawingHelper(graphics, worldToDraw);
        gameOverMenu = new GameOverMenuDrawingHelper(graphics, worldToDraw);

        if (Settings.isLevelMode)
            levelTransitionMenu = new LevelTransitionScreenDrawingHelper(graphics, worldToDraw);
        this.world = worldToDraw;

        worldHeight = graphics.getHeight();
        worldWidth = graphics.getWidth();

        blackTextPaint = new Paint();
        blackTextPaint.setAntiAlias(true);
        blackTextPaint.setTextSize(40);
        blackTextPaint.setTypeface(Assets.tfRomance);

        letterPaint = new Paint();
        letterPaintTouched = new Paint();

        timebarPaint = new Paint();
        timebarPaint.setAlpha(Constants.ALPHA_MAX_VALUE);

        whiteTextPaint = new Paint();
        whiteTextPaint.setColor(Color.YELLOW);
        whiteTextPaint.setStyle(Paint.Style.FILL);
        whiteTextPaint.setTextSize(80);
        whiteTextPaint.setTypeface(Assets.tfRomance);

        timebarPaintFade = new Paint();
        timebarPaintFade.setAlpha(100);

        levelPaint = new Paint();
        levelPaint.setAlpha(Constants.ALPHA_MAX_VALUE);

        // Background and pause sit at the origin. Retry is flush with the right edge, at the
        // screen width minus its own width. The search-word greeting is centered horizontally, 230
        // pixels above the bottom.
        background = new DrawablePixmap(Assets.background, 0, 0, graphics);
        pause = new DrawablePixmap(Assets.pause, 0, 0, graphics);
        retry = new DrawablePixmap(Assets.replayLevelButton, graphics.getWidth() - Assets.replayLevelButton.getWidth(), 0, graphics);
        miningCart = new DrawablePixmap(Assets.miningCart, 0, 0, graphics);
        greetingsSearchWord = new DrawablePixmap(Assets.greetingsSearchWord, Commons.getCenteredX(Assets.greetingsSearchWord, graphics), graphics.getHeight() - 230, graphics);
        letterFoundPixmap = new DrawablePixmap(Assets.letterFound, 0, 0, graphics);
        miningCartRails = new DrawablePixmap(Assets.miningCartRails, 0, 0, graphics);
        // Text element for the per-cart gold count; drawMiningCarts rewrites its text and position
        // before each draw.
        miningCartText = new DrawableText("0", 0, 0, blackTextPaint, graphics);

        String levelStartText = "l- ";
        // Centered horizontally using the measured width of the starting text in whiteTextPaint at
        // size 80, rounded to a whole pixel, and placed 80 pixels from the top.
        levelText = new DrawableText(levelStartText, Math.round(Commons.getCenteredX(whiteTextPaint.measureText(levelStartText), graphics)), 80, whiteTextPaint, graphics);
        timerPixmap = new DrawablePixmap(graphics);
        swapTimePixmap = new DrawablePixmap(graphics);
        outerTimerPixmap = new DrawablePixmap(graphics);
        digitOrCharacterPixmap = new DrawablePixmap(graphics);
        digitOrCharacterPixmap1 = new DrawablePixmap(graphics);
        scoreGreetingsPixmap = new DrawablePixmap(graphics);
        scoreSearchWordGreetingsPixmap = new DrawablePixmap(graphics);
        scoreLetterMatchPixmap = new DrawablePixmap(graphics);
        plusSignForMatchScorePixmap = new DrawablePixmap(graphics);
        findSameLetterPixmapSource = new DrawablePixmap(graphics);
        findSameLetterPixmapTarget = new DrawablePixmap(graphics);
        goldSmall1Pixmap = new DrawablePixmap(graphics);
        goldSmall2Pixmap = new DrawablePixmap(graphics);
        goldSmall3Pixmap = new DrawablePixmap(graphics);
        goldSmall4Pixmap = new DrawablePixmap(graphics);
        goldSmall5Pixmap = new DrawablePixmap(graphics);
        goldSmall6Pixmap = new DrawablePixmap(graphics);
        goldSmall7Pixmap = new DrawablePixmap(graphics);
        greetingsPixmap = new DrawablePixmap(graphics);
        stoneSmall1Pixmap = new DrawablePixmap(graphics);
        stoneSmall2Pixmap = new DrawablePixmap(graphics);
        scoreValuePixmap = new DrawablePixmap(graphics);
        cellPixmap = new DrawablePixmap(graphics);
        levelPixmap = new DrawablePixmap(graphics);
        // The highlight overlay has a fixed source rectangle one cell in size at the image origin.
        selectedCellLayer = new DrawablePixmap(Assets.selectedCell, 0, 0, 0, 0, Constants.CELL_WIDTH, Constants.CELL_HEIGHT, graphics);
    }

    /**
     * Draws one cart per gold cart at the x and y already stored in its Position, shifted 6 pixels
     * left, with no gold count. Unlike drawMiningCarts, it does not recompute x from the column,
     * so it shows whatever positions the level data holds.
     */
    public void drawMovingCarts()
    {
        for (Position cartPosition : world.currentLevel.getGoldCarts())
        {
            miningCart.y = cartPosition.getY();
            miningCart.x = cartPosition.getX() + GRID_START_X - 6;
            miningCart.draw();
        }
    }

    /**
     * Snaps each cart to its column and writes that x back into the cart's Position. It then draws
     * the cart and, when goldsByCart has an entry for the column, prints the count over it.
     */
    public void drawMiningCarts()
    {
        for (int i = 0; i < world.currentLevel.getGoldCarts().size(); i++)
        {
            Position position = world.currentLevel.getGoldCarts().get(i);
            int column = position.getColumn();
            int startX;

            // Both branches give the same value at column 0, since column * CELL_SPACING is then
            // 0. Example for column 2: 2 * CELL_WIDTH + world.GRID_START_X + 2 * CELL_SPACING - 5.
            if (position.getColumn() == 0)
            {
                startX = column * Constants.CELL_WIDTH + world.GRID_START_X - 5;
            }
            else
            {
                startX = column * Constants.CELL_WIDTH + world.GRID_START_X + column * Constants.CELL_SPACING - 5;
            }

            // This x is stored in the shared level data, so a later drawMovingCarts call starts
            // from the snapped x.
            position.setX(startX);

            miningCart.y = position.getY();
            // This class's GRID_START_X is 0, so the cart sits 6 pixels left of the stored x,
            // which is 11 pixels left of the column start in total.
            miningCart.x = position.getX() + GRID_START_X - 6;
            miningCart.draw();

            // A column with no entry in goldsByCart shows no number; the value is read a second
            // time below to build the text.
            if (world.goldsByCart.get(column) != null)
            {
                int golds = world.goldsByCart.get(column);
                miningCartText.text = Integer.toString(golds);
                // The count is placed 8 pixels left of the cart's horizontal middle and 35 pixels
                // below its top.
                miningCartText.x = miningCart.x + (miningCart.pixmap.getWidth() / 2) - 8;
                miningCartText.y = miningCart.y + 35;
                miningCartText.draw();
            }
        }
    }

    /**
     * Highlights the pending swap only when exactly one cell is selected; with no cells or with
     * two cells, nothing is drawn here.
     */
    public void drawCellsUpdated()
    {
        if (world.wordSwap.size() == 1)
        { //single cell to swap
            selectedCellLayer.setPixmap(Assets.specialCellIsTouched);
            setSelectedCellRectPosition(world.wordSwap.getCellAt(0).position);
            selectedCellLayer.draw(); //draw on second layer
        }
    }

    public void drawSwapTimer(Graphics graphics)
    {
        // The timer is shown only while the countdown is strictly between 0 and
        // TIME_SWAP_MAX_TIME.
        if (world.countDownOfSwap > 0 && world.countDownOfSwap < Constants.TIME_SWAP_MAX_TIME)
        {
            int swapWidth = 25;
            String textSwapTime = Long.toString(world.countDownOfSwap);
            Pixmap swapTimeImage = Assets.swapTime;
            // Only the first digit of the countdown is shown. A positive long never starts with 0,
            // so num is at least 1.
            char[] oneChar = new char[]{textSwapTime.charAt(0)};
            int num = Integer.parseInt(new String(oneChar));

            Paint paint = new Paint();
            paint.setAlpha(Constants.ALPHA_MAX_VALUE);

            swapTimePixmap.pixmap = swapTimeImage;
            // The digit is offset 72 pixels right of the world's swap counter origin and 56 pixels
            // below it.
            swapTimePixmap.x = world.swapCounterStartX + 72;
            swapTimePixmap.y = world.swapCounterStartY + 101 - 45;
            // The digit strip starts at 1: num 3 gives srcX (3 - 1) * 25 = 50, and num 1 gives 0.
            swapTimePixmap.srcX = (num - 1) * swapWidth;
            swapTimePixmap.srcY = 0;
            swapTimePixmap.width = swapWidth;
            swapTimePixmap.height = swapTimeImage.getHeight();
            swapTimePixmap.paint = paint;
            swapTimePixmap.draw();
        }
    }

    /**
     * Draws a touched letter over its grid cell, and skips letters missing from the alphabet. A
     * valid word uses the red strips, whose index is shifted by one for every language except
     * Greek; otherwise the plain touched strips take the index unshifted. In a red word, the last
     * cell also gets the word-found overlay.
     */
    private void drawTouchedCell(Cell cell, boolean isValidWord, boolean isRedCell, boolean lastCell)
    {
        Position pos = cell.position;
        String letter = cell.getLetter();

        int indexInAlphabet = languageAlphabet.indexOf(letter);

        if (indexInAlphabet != -1)
        {
            Pixmap cellImage;

            // In both branches, a language name not listed falls through to the English strip.
            if (isValidWord)
            {
                if (Settings.language.equals("greek"))
                {
                    cellImage = Assets.lettersTouchedRedGRE;
                }
                else if (Settings.language.equals("spanish"))
                {
                    cellImage = Assets.lettersTouchedRedESP;
                }
                else if (Settings.language.equals("german"))
                {
                    cellImage = Assets.lettersTouchedRedDEU;
                }
                else if (Settings.language.equals("french"))
                {
                    cellImage = Assets.lettersTouchedRedFRA;
                }
                else if (Settings.language.equals("italian"))
                {
                    cellImage = Assets.lettersTouchedRedITA;
                }
                else if (Settings.language.equals("russian"))
                {
                    cellImage = Assets.lettersTouchedRedRUS;
                }
                else if (Settings.language.equals("portuguese"))
                {
                    cellImage = Assets.lettersTouchedRedPRT;
                }
                else cellImage = Assets.lettersTouchedRedENG;

                letterPaintTouched.setAlpha(Constants.ALPHA_MAX_VALUE);

                //Char indexes in images begin from 1 except from greek with starts from the first char index
                if (Settings.language.equals("greek"))
                {
                    setCellPixmapData(cellImage, pos, indexInAlphabet, letterPaintTouched);
                }
                else
                {
                    // Example: the third letter of a non-Greek alphabet has index 2, so it is read
                    // at srcX 300 in the red strip.
                    setCellPixmapData(cellImage, pos, indexInAlphabet + 1, letterPaintTouched);
                }

                cellPixmap.draw();

                // Only the final cell of a red word gets the overlay; drawWorld passes lastCell as
                // true for the last index only.
                if (isRedCell && lastCell)
                {
                    selectedCellLayer.setPixmap(Assets.selectedLastCellWordFound);
                    setSelectedCellRectPosition(pos);
                    selectedCellLayer.draw();
                }
            }
            else
            {
                if (Settings.language.equals("greek"))
                {

                    cellImage = Assets.lettersTouchedGRE;
                }
                else if (Settings.language.equals("spanish"))
                {
                    cellImage = Assets.lettersTouchedESP;
                }
                else if (Settings.language.equals("french"))
                {
                    cellImage = Assets.lettersTouchedFRA;
                }
                else if (Settings.language.equals("german"))
                {
                    cellImage = Assets.lettersTouchedDEU;
                }
                else if (Settings.language.equals("italian"))
                {
                    cellImage = Assets.lettersTouchedITA;
                }
                else if (Settings.language.equals("russian"))
                {
                    cellImage = Assets.lettersTouchedRUS;
                }
                else if (Settings.language.equals("portuguese"))
                {
                    cellImage = Assets.lettersTouchedPRT;
                }
                else cellImage = Assets.lettersTouchedENG;

                letterPaintTouched.setAlpha(Constants.ALPHA_MAX_VALUE);

                // Unlike the red strips, the plain touched strips take the index unchanged in
                // every language.
                setCellPixmapData(cellImage, pos, indexInAlphabet, letterPaintTouched);
                cellPixmap.draw();
            }
        }
    }

    /**
     * Paints the layer shared by all three full-screen passes, from back to front. The level
     * counter is drawn only when currentLevel is set, and the classic-mode counters appear only
     * once the score is nonzero.
     */
    private void basicUIDrawing()
    {
        background.draw(); //draw on first layer
        drawPauseButton(); //draw on first layer
        retry.draw();
        drawTimerBar(); //draw on first layer

        if (world.currentLevel != null)
            drawCurrentLevel(); //draw on first layer

        // Equivalent to a nonzero score outside level mode: classic mode with no points yet skips
        // the score and the search word.
        if (!(world.gameStats.score == 0 || Settings.isLevelMode))
        {
            drawCurrentScoreClassic(); //draw on first layer
            if (world.wordToSearch.getSearchWord().length() > 0)
            {
                drawWordToSearch(); //draw on first layer

                if (world.currentState == World.State.DISAPPEAR
                        || world.currentState == World.State.WORD_FOUND_ANIMATION)
                {
                    // Sums the per-letter found values for the search word. For a five-letter word
                    // the banner shows when the sum equals 5; a sum of 0 never shows it.
                    int sumOfLetters = 0;
                    for (int count = 0; count < world.wordToSearch.getSearchWord().length(); count++)
                    {
                        sumOfLetters = sumOfLetters + world.wordToSearch.getLetterFound(count);
                    }

                    if (sumOfLetters > 0 && sumOfLetters == world.wordToSearch.getSearchWord().length())
                    {
                        //draw Greetings
                        this.greetingsSearchWord.draw();
                    }

                    return;
                }
            }
        }
    }

    /**
     * Frame for the normal state. The order is: backdrop, grid, then in level mode the gold cells
     * heading to carts, the rails and the carts, then the touched letters over their grid cells,
     * and finally the chosen word. Carts use their stored positions during LEVEL_STARTING and
     * LEVEL_ENDING and column-snapped positions in any other state.
     */
    public void drawWorld()
    {
        basicUIDrawing();
        drawGrid(); //draw on first layer

        if (Settings.isLevelMode)
        {
            drawGoldCellsGoingToCart();
            drawMiningCartRails(); //draw on first layer

            if (world.currentState == World.State.LEVEL_STARTING || world.currentState == World.State.LEVEL_ENDING)
                drawMovingCarts(); //draw on first layer
            else
                drawMiningCarts(); //draw on first layer
        }

        //draws letters touched plus the potential swap cell selected
        for (int i = 0; i < world.wordChosen.size(); i++)
        {
            Cell cell = world.wordChosen.getCellAt(i);
            // Marks only the final cell, so drawTouchedCell puts the found overlay on that cell
            // alone.
            boolean lastCell = (i == world.wordChosen.size() - 1);
            drawTouchedCell(cell, world.wordChosen.getIsValidWord(), world.wordChosen.getIsRedCell(), lastCell); //draw on first layer
        }

        drawWordChosen();
    }

    /**
     * Rails sit 48 pixels below the first cart's y; index 0 is read, so the level must have at
     * least one cart.
     */
    private void drawMiningCartRails()
    {
        miningCartRails.y = world.currentLevel.getGoldCarts().get(0).getY() + 48;
        miningCartRails.draw();
    }

    /**
     * Computes each cell's pixel position and stores it in the cell's Position, skipping empty
     * slots. The column-0 and row-0 branches reduce to the general formula, so x = column *
     * (CELL_WIDTH + CELL_SPACING) + world.GRID_START_X and y = row * (CELL_HEIGHT + CELL_SPACING)
     * + 300. Example: row 2, column 1 gives x = CELL_WIDTH + CELL_SPACING + world.GRID_START_X and
     * y = 2 * CELL_HEIGHT + 2 * CELL_SPACING + 300.
     */
    public void initializeGridPosition()
    {

        for (int row = 0; row < world.grid.getSize(); row++)
        {
            for (int column = 0; column < world.grid.getSize(); column++)
            {
                Cell cell = world.grid.retrieveCell(new Position(row, column));
                if (cell != null)
                {
                    int startX;
                    int startY;
                    if (cell.position.getColumn() == 0)
                    {
                        startX = (column * Constants.CELL_WIDTH) * column + world.GRID_START_X;
                    }
                    else
                    {
                        startX = column * Constants.CELL_WIDTH + world.GRID_START_X + column * Constants.CELL_SPACING;
                    }

                    if (cell.position.getRow() == 0)
                    {
                        startY = (row * Constants.CELL_HEIGHT) * row + GRID_START_Y;
                    }
                    else
                    {
                        startY = row * Constants.CELL_HEIGHT + GRID_START_Y + row * Constants.CELL_SPACING;
                    }
                    cell.position.setX(startX);
                    cell.position.setY(startY);
                }
            }
        }
    }

    /**
     * Scans the grid row by row and draws each cell through drawLetter. A cell whose x is 0 is
     * treated as not yet placed and triggers initializeGridPosition for the whole grid before its
     * y is read, so positions are computed the first time such a cell is met.
     */
    private void drawGrid()
    {
        for (int row = 0; row < world.grid.getSize(); row++)
        {
            for (int column = 0; column < world.grid.getSize(); column++)
            {
                this.cellPos.setRow(row);
                this.cellPos.setColumn(column);

                Cell cell = world.grid.retrieveCell(cellPos);
                if (cell != null)
                {
                    int x = cell.position.getX();
                    if (x == 0) initializeGridPosition();

                    int y = cell.position.getY();
                    // cells above this Y are not drawn
                    if (y >= 199)
                        drawLetter(cell);
                }
            }
        }
    }

    /**
     * Outside LEVEL_ENDING, draws each cell in goldCellsGoingToCart with the gold image at the
     * cell's current position. Source index 0 reads the image from its left edge.
     */
    private void drawGoldCellsGoingToCart()
    {
        if (world.currentState != World.State.LEVEL_ENDING)
            for (Cell goldCell : world.goldCellsGoingToCart)
            {
                Pixmap cellImage = Assets.gold;
                Paint paint = new Paint();
                paint.setAlpha(Constants.ALPHA_MAX_VALUE);
                setCellPixmapData(cellImage, goldCell.position, 0, paint);
                cellPixmap.draw();
            }
    }

    /**
     * Frame for the disappear animation: the backdrop and level-mode carts as usual, then the
     * cells of the found word faded with world.aplhaBlend and the rest drawn normally. Unlike
     * drawGrid, there is no y cutoff here and no touched-letter pass.
     */
    public void drawGridWhenDisappears()
    {
        basicUIDrawing();

        if (Settings.isLevelMode)
        {
            drawMiningCartRails(); //draw on first layer
            drawMiningCarts(); //draw on first layer
        }

        for (int row = 0; row < world.grid.getSize(); row++)
        {
            for (int column = 0; column < world.grid.getSize(); column++)
            {
                Cell cell = world.grid.retrieveCell(new Position(row, column));
                if (cell != null)
                {
                    // findCell returns an index, and any value above -1 means the cell belongs to
                    // the found word.
                    if (world.wordFound.findCell(cell) > -1)
                        drawLetterOnDisappear(cell, world.aplhaBlend);
                    else
                        drawLetter(cell);
                }
            }
        }
        drawWordChosen();
    }

    /**
     * Frame for a bomb above a stalagmite: cells at a bomb cell's position, or directly below it,
     * show the explosion sprite, and every other cell shows its letter.
     */
    public void drawGridWhenStalagmiteDisappears()
    {
        basicUIDrawing();

        if (Settings.isLevelMode)
        {
            drawMiningCartRails(); //draw on first layer
            drawMiningCarts(); //draw on first layer
        }

        for (int row = 0; row < world.grid.getSize(); row++)
        {
            for (int column = 0; column < world.grid.getSize(); column++)
            {
                Cell cell = world.grid.retrieveCell(new Position(row, column));
                if (cell != null)
                {
                    boolean isDissapearing = false;
                    for (Cell tempCell : world.wordBombAboveStalagmite.getCells())
                    {
                        // Example: a bomb cell at row 3, column 2 marks the cells at (3, 2) and
                        // (4, 2).
                        if ((row == tempCell.position.getRow() && column == tempCell.position.getColumn())
                                || (row == tempCell.position.getRow() + 1 && column == tempCell.position.getColumn()))
                        {
                            isDissapearing = true;
                        }
                    }

                    if (isDissapearing)
                        drawExplosion(cell);
                    else
                        drawLetter(cell);
                }
            }
        }
        drawWordChosen();
    }

    /**
     * Cuts one 64x64 frame from a sheet five frames wide, chosen by world.frameInd, offsets it 18
     * pixels into the cell and fades it by world.aplhaBlend. Example: frameInd 7 gives stepX 2 and
     * stepY 1, so the source starts at (128, 64).
     */
    private void drawExplosion(Cell cell)
    {
        Position pos = cell.position;
        Pixmap cellImage = Assets.explosion;

        Paint paint = new Paint();
        paint.setAlpha(world.aplhaBlend);
        int spriteWidth = 64;
        int spriteHeight = 64;
        cellPixmap.pixmap = cellImage;
        cellPixmap.x = pos.getX() + 18;
        cellPixmap.y = pos.getY() + 18;

        // frameInd is the same counter that drawWordChosen increments while the chosen word is
        // valid.
        int stepX = world.frameInd % 5;
        int stepY = world.frameInd / 5;
        cellPixmap.srcX = stepX * spriteWidth;
        cellPixmap.srcY = stepY * spriteHeight;
        cellPixmap.width = spriteWidth;
        cellPixmap.height = spriteHeight;
        cellPixmap.paint = paint;
        cellPixmap.draw();

    }

    /**
     * Special cells are told apart by comparing their letter with specialCharsMap; a special cell
     * matching none of bomb, star or sand falls back to the gold image. Ordinary letters use the
     * plain strip with the unshifted alphabet index, and letters not in the alphabet draw nothing.
     */
    private void drawLetter(Cell cell)
    {
        Position pos = cell.position;
        String letter = cell.getLetter();

        if (world.grid.getCellFactory().isSpecialCell(cell))
        {
            Pixmap cellImageSpecial;
            if (letter.equals(specialCharsMap.get("bomb")))
                cellImageSpecial = Assets.bomb;
            else if (letter.equals(specialCharsMap.get("star")))
                cellImageSpecial = Assets.star;
            else if (letter.equals(specialCharsMap.get("sand")))
                cellImageSpecial = Assets.sand;
            else
                cellImageSpecial = Assets.gold;

            // Alpha is reset to full on each call because drawLetterOnDisappear leaves the shared
            // letterPaint at its fade value.
            letterPaint.setAlpha(Constants.ALPHA_MAX_VALUE);
            setCellPixmapData(cellImageSpecial, pos, 0, letterPaint);
            cellPixmap.draw();
        }
        else
        {
            int indexInAlphabet = languageAlphabet.indexOf(letter);

            if (indexInAlphabet >= 0)
            {
                Pixmap cellImage;
                if (Settings.language.equals("greek"))
                {
                    cellImage = Assets.lettersGRE;
                }
                else if (Settings.language.equals("spanish"))
                {
                    cellImage = Assets.lettersESP;
                }
                else if (Settings.language.equals("french"))
                {
                    cellImage = Assets.lettersFRA;
                }
                else if (Settings.language.equals("german"))
                {
                    cellImage = Assets.lettersDEU;
                }
                else if (Settings.language.equals("italian"))
                {
                    cellImage = Assets.lettersITA;
                }
                else if (Settings.language.equals("russian"))
                {
                    cellImage = Assets.lettersRUS;
                }
                else if (Settings.language.equals("portuguese"))
                {
                    cellImage = Assets.lettersPRT;
                }
                else
                {
                    cellImage = Assets.lettersENG;
                }

                letterPaint.setAlpha(Constants.ALPHA_MAX_VALUE);
                setCellPixmapData(cellImage, pos, indexInAlphabet, letterPaint);
                cellPixmap.draw();
            }
        }
    }

    /**
     * Draws a found-word letter from the red strip at the given alpha, with the same +1 index
     * shift as drawTouchedCell for languages other than Greek. The alpha stays on the shared
     * letterPaint until the next drawLetter resets it.
     */
    private void drawLetterOnDisappear(Cell cell, int alphaBlend)
    {
        Position pos = cell.position;
        String letter = cell.getLetter();
        int indexInAlphabet = languageAlphabet.indexOf(letter);
        Pixmap cellImage;

        if (Settings.language.equals("greek"))
        {
            cellImage = Assets.lettersTouchedRedGRE;
        }
        else if (Settings.language.equals("spanish"))
        {
            cellImage = Assets.lettersTouchedRedESP;
        }
        else if (Settings.language.equals("german"))
        {
            cellImage = Assets.lettersTouchedRedDEU;
        }
        else if (Settings.language.equals("french"))
        {
            cellImage = Assets.lettersTouchedRedFRA;
        }
        else if (Settings.language.equals("italian"))
        {
            cellImage = Assets.lettersTouchedRedITA;
        }
        else if (Settings.language.equals("russian"))
        {
            cellImage = Assets.lettersTouchedRedRUS;
        }
        else if (Settings.language.equals("portuguese"))
        {
            cellImage = Assets.lettersTouchedRedPRT;
        }
        else
        {
            cellImage = Assets.lettersTouchedRedENG;
        }

        letterPaint.setAlpha(alphaBlend);

        //Char indexes in images begin from 1 except from greek with starts from the first char index
        if (Settings.language.equals("greek"))
        {
            setCellPixmapData(cellImage, pos, indexInAlphabet, letterPaint);
        }
        else
        {
            setCellPixmapData(cellImage, pos, indexInAlphabet + 1, letterPaint);
        }
        cellPixmap.draw();
    }

    /**
     * Shows the word currently being formed, centered across the screen with 50-pixel glyphs. A
     * valid word switches to the found-word glyph strip and advances world.frameInd once per call.
     * Spanish uses a margin of 155 instead of 175; apart from that, the call is the same.
     */
    public void drawWordChosen()
    {
        Pixmap currentWordImage;
        Pixmap currentWordFoundImage;
        String textWord;
        int letterForWordLength = 50;
        currentWordImage = Assets.lettersForWord;
        currentWordFoundImage = Assets.lettersForFoundWord;

        textWord = world.wordChosen.getWordAsString();

        if (world.wordChosen.getIsValidWord())
        {
            digitOrCharacterPixmap.pixmap = currentWordFoundImage;
            world.frameInd++;
        }
        else
        {
            digitOrCharacterPixmap.pixmap = currentWordImage;
        }

        int margin = 175;
        if (Settings.language.equals("spanish"))
        {
            margin = 155;
            // The returned element replaces the shared digitOrCharacterPixmap field.
            digitOrCharacterPixmap = Commons.createCenteredTextFromAsset(digitOrCharacterPixmap, textWord, letterForWordLength, worldWidth, margin);
        }
        else
        {
            digitOrCharacterPixmap = Commons.createCenteredTextFromAsset(digitOrCharacterPixmap, textWord, letterForWordLength, worldWidth, margin);
        }

    }

    /**
     * Draws a touched score of 30 or more above the selection, digit by digit, and only when both
     * coordinates are positive. It reads the last cell of wordGreetings, so that word must not be
     * empty. The x anchor moves 100 pixels left when that cell is in the last column, 30 right in
     * column 0, and 20 left elsewhere; y rises as world.textPositionForScore grows. Example: score
     * 45 reads srcX 196 for the 4 and 245 for the 5.
     */
    public void drawScoreAboveCell(int touchedScore, int currentTouchedScoreCoordX, int currentTouchedScoreCoordY)
    {
        String currentTouchedScore = Integer.toString(touchedScore);

        if (touchedScore >= 30 && currentTouchedScoreCoordX > 0 && currentTouchedScoreCoordY > 0)
        {
            Pixmap levelNumberImage;

            levelNumberImage = Assets.levelValue;

            for (int i = 0; i < currentTouchedScore.length(); i++)
            {
                char[] oneChar = new char[]{currentTouchedScore.charAt(i)};
                int num = Integer.parseInt(new String(oneChar));

                Paint paint = new Paint();
                paint.setAlpha(Constants.ALPHA_MAX_VALUE);

                scoreGreetingsPixmap.pixmap = levelNumberImage;
                if (world.wordGreetings.getCellAt(world.wordGreetings.size() - 1).position.getColumn() == world.grid.getSize() - 1)
                {
                    scoreGreetingsPixmap.x = (currentTouchedScoreCoordX - 100) + i * Constants.NUMBER_WIDTH;
                }
                else if (world.wordGreetings.getCellAt(world.wordGreetings.size() - 1).position.getColumn() == 0)
                {
                    scoreGreetingsPixmap.x = currentTouchedScoreCoordX + 30 + i * Constants.NUMBER_WIDTH;
                }
                else
                {
                    scoreGreetingsPixmap.x = (currentTouchedScoreCoordX - 20) + i * Constants.NUMBER_WIDTH;
                }
                scoreGreetingsPixmap.y = currentTouchedScoreCoordY - 100 - world.textPositionForScore;
                // Digits sit 49 pixels apart in the strip, so digit d starts at d * 49.
                scoreGreetingsPixmap.srcX = num * 49;
                scoreGreetingsPixmap.srcY = 0;
                scoreGreetingsPixmap.width = Constants.NUMBER_WIDTH;
                scoreGreetingsPixmap.height = levelNumberImage.getHeight();
                scoreGreetingsPixmap.paint = paint;
                scoreGreetingsPixmap.draw();
            }
        }
    }

    /**
     * For each search-word position whose match value is 1, draws the same-letter marker at that
     * position's source point, but only while the target y is at or below the source y. Example:
     * source y 400 and target y 380 give a difference of -20, so the marker is hidden.
     */
    public void drawMatchLetterThunder(Graphics graphics)
    {
        for (int pos = 0; pos < world.wordToSearch.getSearchWord().length(); pos++)
        {
            if (world.wordToSearch.getLetterMatch(pos) == 1)
            {
                int extraShift = 0;
                int x = world.wordToSearch.getSourceX(pos) + extraShift;
                int y = world.wordToSearch.getSourceY(pos) + extraShift;

                Paint paint = new Paint();
                paint.setAlpha(Constants.ALPHA_MAX_VALUE);
                findSameLetterPixmapSource.pixmap = Assets.findSameLetter;
                findSameLetterPixmapSource.x = x;
                findSameLetterPixmapSource.y = y;
                findSameLetterPixmapSource.width = Assets.findSameLetter.getWidth();
                findSameLetterPixmapSource.height = Assets.findSameLetter.getHeight();
                findSameLetterPixmapSource.paint = paint;

                int targetY = world.wordToSearch.getTargetY(pos) + extraShift;

                if ((targetY - y) >= 0)
                {
                    findSameLetterPixmapSource.draw();
                }

            }
        }
    }

    /**
     * Draws a search-word score of 30 or more as digits near the bottom center. The x is half the
     * width minus 80, using integer division before rounding: on a 1080-pixel surface the first
     * digit is at 460 and each next one NUMBER_WIDTH further right. The y is 220 pixels above the
     * bottom and rises with world.textPositionForSearchWordScore.
     */
    public void drawScoreSearchWord(int touchedScore)
    {
        String currentTouchedScore = Integer.toString(touchedScore);

        if (touchedScore >= 30)
        {
            Pixmap levelNumberImage;

            levelNumberImage = Assets.levelValue;

            for (int i = 0; i < currentTouchedScore.length(); i++)
            {
                char[] oneChar = new char[]{currentTouchedScore.charAt(i)};
                int num = Integer.parseInt(new String(oneChar));

                Paint paint = new Paint();
                paint.setAlpha(Constants.ALPHA_MAX_VALUE);

                scoreSearchWordGreetingsPixmap.pixmap = levelNumberImage;
                scoreSearchWordGreetingsPixmap.x = Math.round((worldWidth / 2) - (80) + i * Constants.NUMBER_WIDTH);
                scoreSearchWordGreetingsPixmap.y = worldHeight - 220 - world.textPositionForSearchWordScore;
                scoreSearchWordGreetingsPixmap.srcX = num * 49;
                scoreSearchWordGreetingsPixmap.srcY = 0;
                scoreSearchWordGreetingsPixmap.width = Constants.NUMBER_WIDTH;
                scoreSearchWordGreetingsPixmap.height = levelNumberImage.getHeight();
                scoreSearchWordGreetingsPixmap.paint = paint;
                scoreSearchWordGreetingsPixmap.draw();

            }
        }
    }

    /**
     * For each search-word position with a positive match score, draws a plus sign 40 pixels left
     * of the target x and the score digits starting at the target x. Positions alternate rows by
     * parity: even positions at height - 220, odd ones lower, with the plus sign at +130 and the
     * digits at +140. Example: position 3 is odd, so both its sign and digits go to the lower row.
     */
    public void drawMatchLetterScore()
    {
        int maximumPlusSignConsecutiveOccurance = 2;

        for (int pos = 0; pos < world.wordToSearch.getSearchWord().length(); pos++)
        {
            if (world.wordToSearch.getLetterMatchScore(pos) > 0)
            {
                Pixmap plusSignForMatchScore = Assets.plusSignFornumbersForMatchScore;

                Paint paint1 = new Paint();
                paint1.setAlpha(Constants.ALPHA_MAX_VALUE);
                plusSignForMatchScorePixmap.paint = paint1;
                plusSignForMatchScorePixmap.pixmap = plusSignForMatchScore;
                plusSignForMatchScorePixmap.x = world.wordToSearch.getTargetX(pos) - 40;

                if (pos % maximumPlusSignConsecutiveOccurance == 0)
                {
                    plusSignForMatchScorePixmap.y = worldHeight - 220;
                }
                else
                {
                    plusSignForMatchScorePixmap.y = worldHeight - 220 + 130;
                }

                plusSignForMatchScorePixmap.width = plusSignForMatchScore.getWidth();
                plusSignForMatchScorePixmap.height = plusSignForMatchScore.getHeight();
                plusSignForMatchScorePixmap.draw();

                String currentTouchedScore = Integer.toString(world.wordToSearch.getLetterMatchScore(pos));
                Pixmap levelNumberImage;
                levelNumberImage = Assets.matchScoreValue;

                for (int i = 0; i < currentTouchedScore.length(); i++)
                {
                    char[] oneChar = new char[]{currentTouchedScore.charAt(i)};
                    int num = Integer.parseInt(new String(oneChar));

                    Paint paint = new Paint();
                    paint.setAlpha(Constants.ALPHA_MAX_VALUE);

                    scoreLetterMatchPixmap.pixmap = levelNumberImage;
                    scoreLetterMatchPixmap.x = world.wordToSearch.getTargetX(pos) + i * Constants.NUMBER_WIDTH;

                    if (pos % maximumPlusSignConsecutiveOccurance == 0)
                    {
                        scoreLetterMatchPixmap.y = worldHeight - 220;
                    }
                    else
                    {
                        scoreLetterMatchPixmap.y = worldHeight - 220 + 140;
                    }

                    scoreLetterMatchPixmap.srcX = num * 49;
                    scoreLetterMatchPixmap.srcY = 0;
                    scoreLetterMatchPixmap.width = Constants.NUMBER_WIDTH;
                    scoreLetterMatchPixmap.height = levelNumberImage.getHeight();
                    scoreLetterMatchPixmap.paint = paint;
                    scoreLetterMatchPixmap.draw();
                }
            }
        }
    }

    /**
     * Picks a praise banner by the greeting word's length and centers it horizontally. Nothing is
     * drawn when the word is null or shorter than 5, or when greetingsMaxY is negative. Length 5
     * and any length above 12 keep the default NICE image; lengths 6 to 12 map in order to GOOD,
     * GREAT, SUPERB, FANTASTIC, EXCELLENT, OUTSTANDING and CHAMPIONSHIP.
     */
    public void drawGreetings(Graphics graphics, int greetingsMaxY)
    {
        if (world.wordGreetings != null && world.wordGreetings.size() >= 5)
        {
            Pixmap greetGOOD = Assets.greetGOOD;
            Pixmap greetGREAT = Assets.greetGREAT;
            Pixmap greetNICE = Assets.greetNICE;
            Pixmap greetSUPERB = Assets.greetSUPERB;
            Pixmap greetEXCELLENT = Assets.greetEXCELLENT;
            Pixmap greetFANTASTIC = Assets.greetFANTASTIC;
            Pixmap greetOUTSTANDING = Assets.greetOUTSTANDING;
            Pixmap greetCHAMPIONSHIP = Assets.greetCHAMPIONSHIP;

            if (greetingsMaxY >= 0)
            {
                greetingsPixmap.pixmap = greetNICE;

                if (world.wordGreetings.size() == 6)
                    greetingsPixmap.pixmap = greetGOOD;
                else if (world.wordGreetings.size() == 7)
                    greetingsPixmap.pixmap = greetGREAT;
                else if (world.wordGreetings.size() == 8)
                    greetingsPixmap.pixmap = greetSUPERB;
                else if (world.wordGreetings.size() == 9)
                    greetingsPixmap.pixmap = greetFANTASTIC;
                else if (world.wordGreetings.size() == 10)
                    greetingsPixmap.pixmap = greetEXCELLENT;
                else if (world.wordGreetings.size() == 11)
                    greetingsPixmap.pixmap = greetOUTSTANDING;
                else if (world.wordGreetings.size() == 12)
                    greetingsPixmap.pixmap = greetCHAMPIONSHIP;

                Paint paint4 = new Paint();
                paint4.setAlpha(Constants.ALPHA_MAX_VALUE);

                // The banner sits 101 pixels below greetingsMaxY plus world.greetingsPosition, so
                // a change in greetingsPosition slides it vertically.
                greetingsPixmap.y = greetingsMaxY + 101 + world.greetingsPosition;
                greetingsPixmap.x = Commons.getCenteredX(greetingsPixmap.pixmap, graphics);
                greetingsPixmap.srcX = 0;
                greetingsPixmap.srcY = 0;
                greetingsPixmap.width = greetingsPixmap.pixmap.getWidth();
                greetingsPixmap.height = greetingsPixmap.pixmap.getHeight();
                greetingsPixmap.paint = paint4;
                greetingsPixmap.draw();
            }

        }
    }

    /**
     * For each chosen cell, draws seven gold pieces and two stone images, the second stone twice,
     * for ten draws per cell. Pieces start centered on a point 50 pixels into the cell and are
     * pushed apart by world.goldPositionForScore1 to 4, while rngGold adds up to four pixels of
     * jitter per draw. goldSmall5 uses the cell's raw x instead of a centered one.
     */
    public void drawGoldBlowing()
    {

        Pixmap goldSmall1 = Assets.goldSmall1;
        Pixmap goldSmall2 = Assets.goldSmall2;
        Pixmap goldSmall3 = Assets.goldSmall3;
        Pixmap goldSmall4 = Assets.goldSmall4;
        // goldSmall5 to goldSmall7 reuse the images of pieces 3, 2 and 2.
        Pixmap goldSmall5 = Assets.goldSmall3;
        Pixmap goldSmall6 = Assets.goldSmall2;
        Pixmap goldSmall7 = Assets.goldSmall2;
        Pixmap stoneSmall1 = Assets.stoneSmall1;
        Pixmap stoneSmall2 = Assets.stoneSmall2;

        for (int i = 0; i < world.wordChosen.size(); i++)
        {
            // All pieces of this cell share one fully opaque paint.
            Paint paint3 = new Paint();
            paint3.setAlpha(Constants.ALPHA_MAX_VALUE);

            goldSmall1Pixmap.pixmap = goldSmall1;
            goldSmall2Pixmap.pixmap = goldSmall2;
            goldSmall3Pixmap.pixmap = goldSmall3;
            goldSmall4Pixmap.pixmap = goldSmall4;
            goldSmall5Pixmap.pixmap = goldSmall5;
            goldSmall6Pixmap.pixmap = goldSmall6;
            goldSmall7Pixmap.pixmap = goldSmall7;
            stoneSmall1Pixmap.pixmap = stoneSmall1;
            stoneSmall2Pixmap.pixmap = stoneSmall2;

            // 50 is 50, about half a cell; the image half-width uses integer
            // division, so a 21-pixel image gives 10.
            goldSmall1Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(goldSmall1.getWidth() / 2) - world.goldPositionForScore2;
            goldSmall1Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall1.getHeight() / 2) - world.goldPositionForScore4;
            goldSmall1Pixmap.srcX = 0;
            goldSmall1Pixmap.srcY = 0;
            goldSmall1Pixmap.width = goldSmall1.getWidth();
            goldSmall1Pixmap.height = goldSmall1.getHeight();
            goldSmall1Pixmap.paint = paint3;
            goldSmall1Pixmap.draw();

            goldSmall2Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(goldSmall2.getWidth() / 2) + world.goldPositionForScore3;
            goldSmall2Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall2.getHeight() / 2) - world.goldPositionForScore2;
            goldSmall2Pixmap.srcX = 0;
            goldSmall2Pixmap.srcY = 0;
            goldSmall2Pixmap.width = goldSmall2.getWidth();
            goldSmall2Pixmap.height = goldSmall2.getHeight();
            goldSmall2Pixmap.paint = paint3;
            goldSmall2Pixmap.draw();

            goldSmall3Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(goldSmall3.getWidth() / 2) + world.goldPositionForScore3;
            goldSmall3Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall3.getHeight() / 2) + world.goldPositionForScore1;
            goldSmall3Pixmap.srcX = 0;
            goldSmall3Pixmap.srcY = 0;
            goldSmall3Pixmap.width = goldSmall3.getWidth();
            goldSmall3Pixmap.height = goldSmall3.getHeight();
            goldSmall3Pixmap.paint = paint3;
            goldSmall3Pixmap.draw();

            goldSmall4Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(goldSmall4.getWidth() / 2) - world.goldPositionForScore4;
            goldSmall4Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall4.getHeight() / 2) + world.goldPositionForScore3;
            goldSmall4Pixmap.srcX = 0;
            goldSmall4Pixmap.srcY = 0;
            goldSmall4Pixmap.width = goldSmall4.getWidth();
            goldSmall4Pixmap.height = goldSmall4.getHeight();
            goldSmall4Pixmap.paint = paint3;
            goldSmall4Pixmap.draw();

            goldSmall5Pixmap.x = world.wordChosen.getCellAt(i).position.getX();
            goldSmall5Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall5.getHeight() / 2) + world.goldPositionForScore4;
            goldSmall5Pixmap.srcX = 0;
            goldSmall5Pixmap.srcY = 0;
            goldSmall5Pixmap.width = goldSmall5.getWidth();
            goldSmall5Pixmap.height = goldSmall5.getHeight();
            goldSmall5Pixmap.paint = paint3;
            goldSmall5Pixmap.draw();

            goldSmall6Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(goldSmall6.getWidth() / 2);
            // nextInt(2) returns 0 or 1, so this piece moves at most one pixel up between draws.
            goldSmall6Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall6.getHeight() / 2) - rngGold.nextInt(2) - world.goldPositionForScore4;
            goldSmall6Pixmap.srcX = 0;
            goldSmall6Pixmap.srcY = 0;
            goldSmall6Pixmap.width = goldSmall6.getWidth();
            goldSmall6Pixmap.height = goldSmall6.getHeight();
            goldSmall6Pixmap.paint = paint3;
            goldSmall6Pixmap.draw();

            goldSmall7Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(goldSmall7.getWidth() / 2) - rngGold.nextInt(2) - world.goldPositionForScore3;
            goldSmall7Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(goldSmall7.getHeight() / 2) + rngGold.nextInt(2) + world.goldPositionForScore2;
            goldSmall7Pixmap.srcX = 0;
            goldSmall7Pixmap.srcY = 0;
            goldSmall7Pixmap.width = goldSmall7.getWidth();
            goldSmall7Pixmap.height = goldSmall7.getHeight();
            goldSmall7Pixmap.paint = paint3;
            goldSmall7Pixmap.draw();

            stoneSmall1Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(stoneSmall1.getWidth() / 2) + rngGold.nextInt(2) + world.goldPositionForScore2;
            stoneSmall1Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(stoneSmall1.getHeight() / 2) - rngGold.nextInt(3) - world.goldPositionForScore1;
            stoneSmall1Pixmap.srcX = 0;
            stoneSmall1Pixmap.srcY = 0;
            stoneSmall1Pixmap.width = stoneSmall1.getWidth();
            stoneSmall1Pixmap.height = stoneSmall1.getHeight();
            stoneSmall1Pixmap.paint = paint3;
            stoneSmall1Pixmap.draw();

            stoneSmall2Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(stoneSmall2.getWidth() / 2) - rngGold.nextInt(5) - world.goldPositionForScore2;
            stoneSmall2Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(stoneSmall2.getHeight() / 2) - rngGold.nextInt(3) - world.goldPositionForScore3;
            stoneSmall2Pixmap.srcX = 0;
            stoneSmall2Pixmap.srcY = 0;
            stoneSmall2Pixmap.width = stoneSmall2.getWidth();
            stoneSmall2Pixmap.height = stoneSmall2.getHeight();
            stoneSmall2Pixmap.paint = paint3;
            stoneSmall2Pixmap.draw();

            // The stone2 element is loaded and drawn a second time with different offsets, which
            // adds one more stone.
            stoneSmall2Pixmap.x = world.wordChosen.getCellAt(i).position.getX() + 50 - Math.round(stoneSmall2.getWidth() / 2) + rngGold.nextInt(3) + world.goldPositionForScore1;
            stoneSmall2Pixmap.y = world.wordChosen.getCellAt(i).position.getY() + 50 - Math.round(stoneSmall2.getHeight() / 2) + rngGold.nextInt(5) + world.goldPositionForScore2;
            stoneSmall2Pixmap.srcX = 0;
            stoneSmall2Pixmap.srcY = 0;
            stoneSmall2Pixmap.width = stoneSmall2.getWidth();
            stoneSmall2Pixmap.height = stoneSmall2.getHeight();
            stoneSmall2Pixmap.paint = paint3;
            stoneSmall2Pixmap.draw();
        }
    }

    /**
     * Draws the level label centered near the top, with the level number right after it. Below
     * level 10 the label's x is half the width minus half of the label width plus 40; from level
     * 10 on it is half the width minus the label width plus 5. Example: on a 1080-pixel surface
     * with a 200-pixel label, level 7 puts the label at 420 and its digit at 620, and level 12
     * puts the label at 345 and its digits at 545 and 545 + NUMBER_WIDTH.
     */
    public void drawCurrentLevel()
    {
        Pixmap scoreImage;
        scoreImage = Assets.level;
        levelPixmap.pixmap = scoreImage;

        if (world.currentLevel.getNumber() < 10)
            levelPixmap.x = worldWidth / 2 - ((scoreImage.getWidth() + 40) / 2);
        else
            levelPixmap.x = worldWidth / 2 - scoreImage.getWidth() + 5;

        levelPixmap.y = 30;
        levelPixmap.srcX = 0;
        levelPixmap.srcY = 0;
        levelPixmap.width = scoreImage.getWidth();
        levelPixmap.height = scoreImage.getHeight();
        levelPixmap.paint = levelPaint;
        levelPixmap.draw();

        String textLevel = Integer.toString(world.currentLevel.getNumber());
        Pixmap levelNumberImage;
        levelNumberImage = Assets.levelValue;

        for (int i = 0; i < textLevel.length(); i++)
        {
            char[] oneChar = new char[]{textLevel.charAt(i)};
            int num = Integer.parseInt(new String(oneChar));

            Paint paint2 = new Paint();
            paint2.setAlpha(Constants.ALPHA_MAX_VALUE);

            // Reuses the shared digitOrCharacterPixmap, so its image is set again for each digit.
            digitOrCharacterPixmap.pixmap = levelNumberImage;
            if (world.currentLevel.getNumber() < 10)
                digitOrCharacterPixmap.x = (worldWidth / 2 - ((scoreImage.getWidth() + 40) / 2)) + scoreImage.getWidth() + i * Constants.NUMBER_WIDTH;
            else
                digitOrCharacterPixmap.x = worldWidth / 2 - scoreImage.getWidth() + 5 + scoreImage.getWidth() + i * Constants.NUMBER_WIDTH;
            digitOrCharacterPixmap.y = 30;
            digitOrCharacterPixmap.srcX = num * 49;
            digitOrCharacterPixmap.srcY = 0;
            digitOrCharacterPixmap.width = Constants.NUMBER_WIDTH;
            digitOrCharacterPixmap.height = levelNumberImage.getHeight();
            digitOrCharacterPixmap.paint = paint2;
            digitOrCharacterPixmap.draw();
        }
    }

    /**
     * Draws the classic-mode score digit by digit at the top. The starting offset shrinks as the
     * score gains digits, so longer numbers begin further left. Example: score 250 is under 1000,
     * so the first digit is at level width + 140 + 92, and the digits 2, 5 and 0 read srcX 98, 245
     * and 0.
     */
    public void drawCurrentScoreClassic()
    {
        String textScore = Long.toString(world.gameStats.score);
        Pixmap scoreNumberImage;

        scoreNumberImage = Assets.scoreValue;

        for (int i = 0; i < textScore.length(); i++)
        {
            char[] oneChar = new char[]{textScore.charAt(i)};
            int num = Integer.parseInt(new String(oneChar));

            Paint paint2 = new Paint();
            paint2.setAlpha(Constants.ALPHA_MAX_VALUE);

            scoreValuePixmap.pixmap = scoreNumberImage;

            // The offset is measured from the level label image's width, although basicUIDrawing
            // draws that label only when currentLevel is set.
            if (world.gameStats.score < 100)
                scoreValuePixmap.x = (Assets.level.getWidth() + 160) + 92 + i * Constants.NUMBER_WIDTH;
            else if (world.gameStats.score < 1000)
                scoreValuePixmap.x = (Assets.level.getWidth() + 140) + 92 + i * Constants.NUMBER_WIDTH;
            else if (world.gameStats.score < 10000)
                scoreValuePixmap.x = (Assets.level.getWidth() + 110) + 92 + i * Constants.NUMBER_WIDTH;
            else if (world.gameStats.score < 100000)
                scoreValuePixmap.x = (Assets.level.getWidth() + 90) + 92 + i * Constants.NUMBER_WIDTH;
            else if (world.gameStats.score < 1000000)
                scoreValuePixmap.x = (Assets.level.getWidth() + 70) + 92 + i * Constants.NUMBER_WIDTH;
            else
                scoreValuePixmap.x = (Assets.level.getWidth() + 50) + 92 + i * Constants.NUMBER_WIDTH;
            scoreValuePixmap.y = 30;
            scoreValuePixmap.srcX = num * 49;
            scoreValuePixmap.srcY = 0;
            scoreValuePixmap.width = Constants.NUMBER_WIDTH;
            scoreValuePixmap.height = scoreNumberImage.getHeight();
            scoreValuePixmap.paint = paint2;
            scoreValuePixmap.draw();
        }
    }

    /**
     * Shows the word to search with 80-pixel glyphs, 160 pixels above the bottom. It hands Commons
     * the normal and found glyph strips in two elements, together with the wordToSearch object.
     */
    public void drawWordToSearch()
    {

        int letterForWordLength = 80;
        Pixmap currentWordImage;
        Pixmap currentWordFoundImage;
        currentWordImage = Assets.lettersForWordSearch;
        currentWordFoundImage = Assets.lettersForWordSearchFound;

        digitOrCharacterPixmap.pixmap = currentWordImage;
        digitOrCharacterPixmap1.pixmap = currentWordFoundImage;

        Commons.createCenteredTextFromTwoAssets(
                digitOrCharacterPixmap, digitOrCharacterPixmap1, world.wordToSearch, letterForWordLength, worldWidth, worldHeight - 160);
    }

    /**
     * Draws the frame first, then the fill cropped to world.timerBarInstance pixels of its source,
     * then the fade overlay at full image width and alpha 100, 5 pixels higher. Example: a
     * timerBarInstance of 300 shows only the first 300 pixels of the fill.
     */
    public void drawTimerBar()
    {
        drawTimerBarOuter();
        Pixmap timerImage = Assets.timerBar;
        timerPixmap.pixmap = timerImage;
        timerPixmap.x = 6;
        timerPixmap.y = worldHeight - timerImage.getHeight() - 5;
        timerPixmap.srcX = 0;
        timerPixmap.srcY = 0;
        timerPixmap.width = world.timerBarInstance;
        timerPixmap.height = timerImage.getHeight();
        timerPixmap.paint = timebarPaint;
        timerPixmap.draw();

        // timerPixmap is reused for the overlay, so every field is set again.
        Pixmap timerImageFade = Assets.timerBarFade;
        timerPixmap.pixmap = timerImageFade;
        timerPixmap.x = 6;
        // The overlay's y is computed from the fill image's height, not from its own.
        timerPixmap.y = worldHeight - timerImage.getHeight() - 10;
        timerPixmap.srcX = 0;
        timerPixmap.srcY = 0;
        timerPixmap.width = timerImageFade.getWidth();
        timerPixmap.height = timerImageFade.getHeight();
        timerPixmap.paint = timebarPaintFade;
        timerPixmap.draw();
    }

    /**
     * Places the frame against the bottom edge, one pixel lower than flush, at full image size
     * with the opaque timebarPaint.
     */
    public void drawTimerBarOuter()
    {
        Pixmap timerImageOut = Assets.timerBarOuter;
        outerTimerPixmap.pixmap = timerImageOut;
        outerTimerPixmap.x = 0;
        outerTimerPixmap.y = worldHeight - timerImageOut.getHeight() + 1;
        outerTimerPixmap.srcX = 0;
        outerTimerPixmap.srcY = 0;
        outerTimerPixmap.width = timerImageOut.getWidth();
        outerTimerPixmap.height = timerImageOut.getHeight();
        outerTimerPixmap.paint = timebarPaint;
        outerTimerPixmap.draw();
    }

    public void drawPauseButton()
    {
        pause.draw();
    }

}
