package gr.zendatro.wordminer.service;

import gr.zendatro.framework.FileIO;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.model.WordStat;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * This class takes care of the saving operations - writes the game's state to a text file
 * in order to load it afterwards.
 *
 */

public class GameSaver {

    private World world;

    public GameSaver(World world) {
        this.world = world;
    }

    /**
     *
     * @param files file io used to write the save file
     */
    public void saveGame(FileIO files) {

        // The write order below is the file layout. A reader must take the fields back in exactly
        // this order, and any added field changes the format.
        BufferedWriter out  = null;

        try {
            // UTF-8 keeps letters and words outside ASCII intact, so the file must be read back
            // with the same encoding.
            out =  new BufferedWriter(new OutputStreamWriter(files.writeFile("wordminer.sav"), "UTF-8"));

            out.write(Long.toString(world.gameStats.score));          //save score so far
            out.write("\n");          //move to next row

            //whether a valid word was chosen before the game exited
            out.write(Boolean.toString(world.wordChosen.getIsValidWord()));
            out.write("\n");          //move to next row

            out.write(Integer.toString(world.timerBarInstance));   //state of the time bar
            out.write("\n");                       //						after done, writer moves to the new line of file
            out.write(Integer.toString(world.textPositionForScore));          //and here saves the position of the score text
            out.write("\n");                                                                                 //						after done, writer moves to the new line of file
            out.write(Integer.toString(world.grid.getSize()));     //save gridSize
            out.write("\n");                                                                //after done, writer moves to the new line of file

            // Writes getSize() lines of getSize() cells each, right after the size line, so the
            // grid can be sized before its cells are read.
            saveGrid(out);

            out.write(world.currentState.toString());  //the current state of the game
            out.write("\n");                 //move to next row
            out.write(world.savedState.toString());  //the saved state of the game
            out.write("\n");                 //move to next row

            saveFoundWords(out);
            saveSwapWorld(out);
            // Level fields are written only in level mode, so the layout depends on
            // Settings.isLevelMode at save time.
            if(Settings.isLevelMode) {
                out.write(Integer.toString(world.currentLevel.getNumber())); //save current level
                out.write("\n");

                saveBombAboveStalagmite(out);
                out.write(Integer.toString(world.frameInd));   //save the current frame
                out.write("\n");
            }

            saveSearchWord(out);

        }
        catch(IOException e) {
            //on error, game won't be saved
        }
        finally {
            try {
                // close() flushes the buffered text. After an earlier exception the file still
                // gets whatever was written up to that point.
                if(out != null)
                    out.close();
            }
            catch(IOException e) {

            }
        }
    }

    /**
     * Line format is word,score; repeated, e.g. CAT,5;DOG,7; and an empty list gives an empty
     * line. Words must not contain ',' or ';'.
     */
    private void saveFoundWords(BufferedWriter out) throws IOException {
        //for every word in foundWords list save the word string, its score and ; for separation
        for (WordStat word : world.wordsFoundInGameList) {

            out.write(word.wordString);
            out.write(",");
            out.write(Integer.toString(word.score));
            out.write(";");
        }
        out.write("\n");


        out.write(Long.toString(world.gameStats.totalWords));   //and how many words up to now
        out.write("\n");
    }

    /**
     * A count line comes first, then one line of row;column;, per cell, e.g. 2 then 3;4;,3;5;,
     */
    private void saveBombAboveStalagmite(BufferedWriter out) throws IOException {
        //save the size of the list wordBombAboveStalagmite
        out.write(Integer.toString(world.wordBombAboveStalagmite.size()));
        out.write("\n");

        for (int i = 0; i < world.wordBombAboveStalagmite.size(); i++) {
            out.write(Integer.toString(world.wordBombAboveStalagmite.getCellAt(i).position.getRow()));    //save row for current cell in wordBombAboveStalagmite
            out.write(";");
            out.write(Integer.toString(world.wordBombAboveStalagmite.getCellAt(i).position.getColumn()));   //save column for current cell in wordBombAboveStalagmite
            out.write(";");
            out.write(",");
        }
        out.write("\n");

    }

    /**
     * The found-flags line holds exactly one value per letter of the search word, e.g. 0,1,0, for
     * three letters.
     */
    private void saveSearchWord(BufferedWriter out) throws IOException {
        out.write(world.wordToSearch.getSearchWord());
        out.write("\n");
        for(int i=0;i<world.wordToSearch.getSearchWord().length();i++)
        {
            out.write(Integer.toString(world.wordToSearch.getLetterFound(i)));
            out.write(",");
        }
        out.write("\n");
        out.write(Integer.toString(world.counterForGenerationSearchWord)); //counter used for the generation of the search word
        out.write("\n");
        out.write(Integer.toString(world.textPositionForSearchWordScore));   //position of the search word score text
        out.write("\n");
    }

    /**
     * Same count-then-cells layout as the bomb list, followed by four single-value lines.
     */
    private void saveSwapWorld(BufferedWriter out) throws IOException{
        out.write(Integer.toString(world.wordSwap.size()));
        out.write("\n");
        for (int i = 0; i < world.wordSwap.size(); i++) {
            out.write(Integer.toString(world.wordSwap.getCellAt(i).position.getRow()));
            out.write(";");
            out.write(Integer.toString(world.wordSwap.getCellAt(i).position.getColumn()));
            out.write(";");
            out.write(",");
        }
        out.write("\n");

        out.write(Boolean.toString(world.reverseSwap));
        out.write("\n");

        out.write(Integer.toString(world.countDownOfSwap));
        out.write("\n");

        out.write(Integer.toString(world.swapCounterStartX));
        out.write("\n");

        out.write(Integer.toString(world.swapCounterStartY));
        out.write("\n");
    }

    private void saveGrid(BufferedWriter out) throws IOException {
        //save each cell in grid
        for (int row = 0; row < world.grid.getSize(); row++)
        {
            for (int column = 0; column < world.grid.getSize(); column++) {
                Cell cell = world.grid.retrieveCell(new Position(row, column));
                saveCell(cell, out);                        //save information for each cell
                // Stored as the findCell result plus one, e.g. 0 is written as 1.
                out.write(Integer.toString(world.wordChosen.findCell(cell)+1));      //we also search the current cell to find its position in wordChosen list
                out.write(";");

                out.write(",");
            }
            out.write("\n");                         //here the inner loop is finished (operations for each row of grid)
        }                           //after done, writer moves to the new line of file
    }

    /**
     * Cell record is row;column;x;y;letter;shift;touched;lastUp;lastDown;lastDrag;dragSwap;upSwap;
     * with twelve fields each closed by ';'. saveGrid then appends the wordChosen index and ','.
     */
    private void saveCell(Cell cell, BufferedWriter out) throws IOException {
        savePosition(cell.position,out);                             //save the positions of current cell
        // The letter must not be ';' or ',' since those separate fields.
        out.write(cell.getLetter());                                              //save the letter of cell
        out.write(";");
        out.write(Integer.toString(cell.getShiftCells()));                //save the shift time for this cell
        out.write(";");
        out.write(Boolean.toString(cell.getCellIsTouched()));                 //save variables of cell (touch info)
        out.write(";");
        out.write(Boolean.toString(cell.getLastTouchUpCell()));
        out.write(";");
        out.write(Boolean.toString(cell.getLastTouchDownCell()));
        out.write(";");
        out.write(Boolean.toString(cell.getLastTouchDragCell()));

        out.write(";");
        out.write(Boolean.toString(cell.getCellIsTouchedDragForSwap()));
        out.write(";");
        out.write(Boolean.toString(cell.getCellIsTouchedUpForSwap()));

        out.write(";");
    }

    private void savePosition(Position pos, BufferedWriter out) throws IOException {
        out.write(Integer.toString(pos.getRow()));     //row and column have the position of cell in the grid, x  and y have the position of cell in screen
        out.write(";");
        out.write(Integer.toString(pos.getColumn()));
        out.write(";");
        out.write(Integer.toString(pos.getX()));
        out.write(";");
        out.write(Integer.toString(pos.getY()));
        out.write(";");
    }

}
