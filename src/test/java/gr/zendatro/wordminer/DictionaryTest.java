/*
 * Loads each language's dictionary directly through DictionaryService and asks words built from
 * single-letter cells. It checks known words and near misses in four languages, that every Greek
 * search word is in the Greek dictionary, and that every level parses and opens with as many gold
 * cells as its target.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.DefaultCell;
import gr.zendatro.wordminer.model.LevelFactory;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.model.Word;
import gr.zendatro.wordminer.service.DictionaryService;

import org.junit.Test;

public class DictionaryTest extends GameTestBase {

    private static boolean isWord(String letters) {
        // Each letter becomes its own cell in row 0, one column per letter, with value 10.
        Word word = new Word();
        for (int i = 0; i < letters.length(); i++) {
            word.addCell(new DefaultCell(new Position(0, i), letters.substring(i, i + 1), 10));
        }
        // checkIfWordExists gives a negative number for a word not found.
        return word.checkIfWordExists() >= 0;
    }

    private void load(String language) {
        Settings.language = language;
        // init comes before loading, and Settings.language is set first so the loaded dictionary
        // matches it.
        DictionaryService.init(language, driver.game);
        DictionaryService.loadDictionaryInMemory(driver.game);
    }

    @Test
    public void eachOfferedDictionaryFindsItsWordsAndRejectsOthers() {
        waitFor(MainMenuScreen.class);
        load("english");
        assertTrue(isWord("HOUSE"));
        assertFalse(isWord("HOUSQ"));
        load("french");
        assertTrue(isWord("MAISON"));
        assertFalse(isWord("MAISQN"));
        load("spanish");
        assertTrue(isWord("CASA"));
        // Checks a word with a letter outside plain A to Z.
        assertTrue(isWord("NIÑO"));
        assertFalse(isWord("CASQ"));
        load("greek");
        assertTrue(isWord("ΣΠΙΤΙ"));
        assertFalse(isWord("ΣΠΙΞΞ"));
        // A two-letter string is rejected as well.
        assertFalse(isWord("ΣΠ"));
    }

    @Test
    public void everyGreekSearchWordIsInTheGreekDictionary() {
        waitFor(MainMenuScreen.class);
        load("greek");
        String[] words = DictionaryService.loadFileGreekSubsetRandomWordsInMemory(driver.game);
        // The word list must hold exactly 2818 entries.
        assertEquals(2818, words.length);
        for (String word : words) {
            assertTrue(word, isWord(word));
        }
    }

    @Test
    public void everyLevelParsesAndOpensWithItsGold() {
        waitFor(MainMenuScreen.class);
        load("english");
        LevelFactory.readJSONLevels(driver.game.getFileIO());
        int count = LevelFactory.getLevelsCount(LevelFactory.jsonLevels);
        // At least 15 levels must be defined.
        assertTrue(count >= 15);
        for (int number = 1; number <= count; number++) {
            // The level is opened in a grid of 7, read below as 7 rows by 7 columns.
            World world = new World(7, number);
            assertEquals(number, world.currentLevel.getNumber());
            int golds = 0;
            for (int row = 0; row < 7; row++)
                for (int column = 0; column < 7; column++) {
                    Cell cell = world.grid.retrieveCell(new Position(row, column));
                    // Counts the cells whose letter is the one the cell factory uses for the gold
                    // type.
                    if (cell.getLetter().equals(world.grid.getCellFactory().getLetterFromType("gold"))) golds++;
                }
            // Each level must place exactly as many gold cells as its gold target.
            assertEquals(world.currentLevel.getTargetGoldPoints(), golds);
        }
    }
}
