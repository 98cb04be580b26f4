/*
 * Holds one row of characters with a parallel array of vowel flags; both are public, and the
 * getters return the same references.
 */
package gr.zendatro.wordminer.model;

public class GridRow {

    public boolean[] isVowel;
    public String lineOfChars;


    public GridRow(boolean[] isVowel, String lineOfChars) {
        this.isVowel = isVowel;
        this.lineOfChars = lineOfChars;

    }

    public boolean[] checkVowel(){
        return isVowel;
    }

    public String getLineOfChars(){
        return lineOfChars;
    }
}
