/*
 * Checks two letter rules without a device. Packing a word into a long and reading it back must
 * give the same letters in four language tables. Each language's grid maker must return exactly
 * width times height letters for widths of two and three.
 */
package gr.zendatro.wordminer.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The letter rules alone, outside Android: the dictionary's code tables and the grid makers. */
public class LetterRulesTest {

    @Test
    public void aPackedWordReadsBackAsItsLettersInEachLatinTable() {
        for (String language : new String[] {"german", "italian", "russian", "portuguese"}) {
            StringToBinaryUtils codes = new StringToBinaryUtils(language);
            // The language is passed as the assert message, so a failure names the table that
            // broke.
            assertEquals(language, "MINER", StringToBinaryUtils.longToBinEncoding(codes.converWordToLong("MINER")));
        }
    }

    /** Rows narrower than the vowel rule's three letters are still made, in every language. */
    @Test(timeout = 30000)
    public void narrowGridsAreMade() {
        for (int width = 2; width <= 3; width++) {
            // Each maker is called twenty times per width instead of once.
            for (int round = 0; round < 20; round++) {
                // With a height of 8, a width of 2 needs 16 letters and a width of 3 needs 24.
                assertEquals(width * 8, EnglishUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, GreekUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, FrenchUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, SpanishUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, GermanUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, ItalianUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, RussianUtils.createRandomArray(width, 8).length());
                assertEquals(width * 8, PortugueseUtils.createRandomArray(width, 8).length());
            }
        }
    }
}
