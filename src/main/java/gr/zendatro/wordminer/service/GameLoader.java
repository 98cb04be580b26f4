package gr.zendatro.wordminer.service;

import gr.zendatro.framework.FileIO;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.LevelFactory;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.model.SearchWord;
import gr.zendatro.wordminer.model.Word;
import gr.zendatro.wordminer.model.WordStat;
import gr.zendatro.wordminer.util.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Restores a World from the text save wordminer.sav. The order of every readLine must match the
 * order in which the save was written.
 */
public class GameLoader {

    private World world;

    public GameLoader(World world){
        this.world = world;
    }

    /**
     * Returns 1 on success and -1 on any exception. On failure, the world may already be partly
     * overwritten.
     */
    public int loadGame(FileIO files) {
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(files.readInternalFile("wordminer.sav"), "UTF-8"));

            int i = 0, j = 0;
            world.wordFound = new Word();
            world.wordChosen = new Word();
            world.wordInstance = new Word();
            // A chosen word holds at most 12 cells. readCell stores each selected cell's 1-based
            // selection order here.
            world.reorderSavedWord = new int [Constants.MAXIMUM_WORD_LENGTH];


            world.gameStats.score = Long.parseLong(in.readLine());
            world.wordChosen.setIsValidWord(Boolean.parseBoolean(in.readLine()));

            world.timerBarInstance = Integer.parseInt(in.readLine());
            world.textPositionForScore = Integer.parseInt(in.readLine());

            // The size must be read first, because loadGrid reads size lines of size
            // comma-separated cells each.
            this.world.grid.setSize(Integer.parseInt(in.readLine()));
            this.loadGrid(in);

            // rebuild the chosen word in the saved selection order
            for (i = 0; i < world.wordInstance.size(); i++) {
                for (j = 0; j < world.wordInstance.size(); j++) {
                    if ((i + 1) == world.reorderSavedWord[j]) {
                        world.wordChosen.addCell(world.wordInstance.getCellAt(j));
                    }
                }
            }

            // A valid chosen word also becomes the found word, and both refer to the same object.
            if (world.wordChosen.getIsValidWord()) {
                world.wordFound = world.wordChosen;
            }

            String state;
            state = in.readLine();
            // An unknown state name throws IllegalArgumentException, and the load returns -1.
            world.currentState= World.State.valueOf(state);
            state = in.readLine();
            world.savedState= World.State.valueOf(state);
            /////////////////////////FOUND WORDS//////////////////////
            loadFoundWords(in);

            //////////SWAP WORLD
            loadSwapWorld(in);
            ////////////////END SWAP TOOL World/////////////////////
            if (Settings.isLevelMode) {
                // These lines exist only when Settings.isLevelMode is set. The flag must match its
                // value at save time, or every later read is misaligned.
                int d = Integer.parseInt(in.readLine());
                world.currentLevel = LevelFactory.getLevel(d);

                loadBombAboveStalagmiteWorld(in);

                world.frameInd = Integer.parseInt(in.readLine());
            }

            ////////////////END BOMB ABOVE STALAGMITE TOOL World/////////////////////

            loadWordToSearchWorld(in);

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } catch(NumberFormatException ex){
            ex.printStackTrace();
            return -1;
        } catch(Exception e){
            e.printStackTrace();
            return -1;
        } finally {
            if(in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
        return 1;
    }

    /**
     * Format: a count line, then one line of "row;col" pairs separated by commas. Cells are looked
     * up in the grid, so loadGrid must run first. Fewer pairs than the count throws
     * NoSuchElementException.
     */
    private void loadSwapWorld(BufferedReader in) throws IOException {
        String row;
        int countOfSwapWorld;
        int i;
        countOfSwapWorld = Integer.parseInt(in.readLine());

        row = in.readLine();

        StringTokenizer st = new StringTokenizer(row, ",");

        // Integer.parseInt(count + "") is just count.
        for (i = 0; i < Integer.parseInt(countOfSwapWorld+""); i++) {

            String position;
            position = st.nextToken();

            StringTokenizer st2 = new StringTokenizer(position, ";");

            String r, c;
            r = st2.nextToken();
            c = st2.nextToken();

            Cell cell = world.grid.retrieveCell(new Position(Integer.parseInt(r), Integer.parseInt(c)));

            world.wordSwap.addCell(cell);
        }
        world.reverseSwap = Boolean.parseBoolean(in.readLine());

        world.countDownOfSwap = Integer.parseInt(in.readLine());

        world.swapCounterStartX = Integer.parseInt(in.readLine());
        world.swapCounterStartY = Integer.parseInt(in.readLine());
    }

    private void loadWordToSearchWorld(BufferedReader in) throws IOException {
        String row;
        world.wordToSearch = new SearchWord();
        world.wordToSearch.setSearchWord(in.readLine());
        int i;
        row = in.readLine();
        StringTokenizer st = new StringTokenizer(row, ",");

        // The line holds one comma-separated integer per letter of the search word, as the saver
        // writes it.
        for (i = 0; i < world.wordToSearch.getSearchWord().length(); i++) {
            String valueOfObject = st.nextToken();
            world.wordToSearch.setLetterFound(i, Integer.parseInt(valueOfObject));
        }

        world.counterForGenerationSearchWord = Integer.parseInt(in.readLine());

        world.textPositionForSearchWordScore = Integer.parseInt(in.readLine());
    }

    private void loadBombAboveStalagmiteWorld(BufferedReader in) throws IOException {
        int countOfBombAboveStalagmiteWorld;
        String row;
        int i;
        countOfBombAboveStalagmiteWorld = Integer.parseInt(in.readLine());
        row = in.readLine();
        StringTokenizer st = new StringTokenizer(row, ",");
        for (i = 0; i < Integer.parseInt(countOfBombAboveStalagmiteWorld+""); i++) {

            String position;
            position = st.nextToken();

            StringTokenizer st2 = new StringTokenizer(position, ";");

            String r, c;
            r = st2.nextToken();
            c = st2.nextToken();

            Cell cell = world.grid.retrieveCell(new Position(Integer.parseInt(r), Integer.parseInt(c)));

            world.wordBombAboveStalagmite.addCell(cell);
        }
    }

    /**
     * One line of "word,score" entries separated by ';'. An empty line gives an empty list. A
     * missing line gives null and throws, which fails the load.
     */
    private void loadFoundWords(BufferedReader in) throws IOException {
        world.wordsFoundInGameList = new ArrayList<>();
        String row;
        int i;
        row = in.readLine();

        StringTokenizer st = new StringTokenizer(row, ";");

        int wordCount = st.countTokens();
        for (i = 0; i < wordCount; i++) {

            String words;
            words = st.nextToken();

            StringTokenizer st2 = new StringTokenizer(words, ",");

            String wordString;
            wordString = st2.nextToken();
            String wordScore = st2.nextToken();

            world.wordsFoundInGameList.add(new WordStat(wordString,
                    Integer.parseInt(wordScore)));
        }

        world.gameStats.totalWords = Long.parseLong(in.readLine());

    }

    private void loadGrid(BufferedReader in) throws IOException {

        ArrayList<ArrayList<Cell>> cells = new ArrayList<>();

        for(int row=0; row< world.grid.getSize(); row++) {

            ArrayList<Cell> column = new ArrayList<>();

            String rowObject = in.readLine();

            StringTokenizer st = new StringTokenizer(rowObject, ",");

            for(int i=0; i<world.grid.getSize(); i++) {

                String cellObject = st.nextToken();
                Cell cell = readCell(cellObject);

                column.add(cell);
            }

            cells.add(column);
        }
        world.grid.setCells(cells);
    }

    /**
     * Expects 13 fields separated by ';': row, col, x, y, letter, shiftCells, six touch flags, and
     * the selection order. The letter must be non-empty and must not contain ';' or ','; otherwise
     * the fields shift.
     */
    private Cell readCell(String cellObject) {
        StringTokenizer cellTokenizer = new StringTokenizer(cellObject, ";");

        String r, c, x, y, letter, shiftCells, cellIsTouched, lastTouchUpCell, lastTouchDownCell, lastTouchDragCell, cellIsTouchedDragForSwap, cellIsTouchedUpForSwap, inWordChosen ;

        r = cellTokenizer.nextToken();
        c = cellTokenizer.nextToken();
        x = cellTokenizer.nextToken();
        y = cellTokenizer.nextToken();
        letter = cellTokenizer.nextToken();
        Position pos = new Position(Integer.parseInt(r), Integer.parseInt(c));
        pos.setX(Integer.parseInt(x));
        pos.setY(Integer.parseInt(y));

        Cell cell = world.grid.getCellFactory().createCell(letter, pos.getRow(), pos.getColumn());

        shiftCells = cellTokenizer.nextToken();
        cellIsTouched= cellTokenizer.nextToken();
        lastTouchUpCell= cellTokenizer.nextToken();
        lastTouchDownCell= cellTokenizer.nextToken();
        lastTouchDragCell= cellTokenizer.nextToken();
        cellIsTouchedDragForSwap = cellTokenizer.nextToken();
        cellIsTouchedUpForSwap = cellTokenizer.nextToken();
        inWordChosen = cellTokenizer.nextToken();

        // "0" means the cell is not in the chosen word. Any other value is its 1-based selection
        // order.
        if(!inWordChosen.contentEquals("0")) {
            world.wordInstance.addCell(cell);
            // A 13th selected cell would overflow the 12-slot reorder array.
            world.reorderSavedWord[world.wordInstance.size()-1] = Integer.parseInt(inWordChosen);
        }

        cell.setShiftCells(Integer.parseInt(shiftCells));
        cell.setCellIsTouched(Boolean.parseBoolean (cellIsTouched));
        cell.setLastTouchUpCell(Boolean.parseBoolean (lastTouchUpCell));
        cell.setLastTouchDownCell(Boolean.parseBoolean (lastTouchDownCell));
        cell.setLastTouchDragCell(Boolean.parseBoolean (lastTouchDragCell));
        cell.setCellIsTouchedDragForSwap(Boolean.parseBoolean (cellIsTouchedDragForSwap));
        cell.setCellIsTouchedUpForSwap(Boolean.parseBoolean (cellIsTouchedUpForSwap));

        return cell;
    }
}
