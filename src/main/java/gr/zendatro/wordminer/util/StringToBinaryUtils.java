/*
 * Encodes a word of capital letters as one five-bit code per letter, packs those codes into a
 * long, and turns a long back into letters. The constructor fills two static lookup maps for one
 * language: a letter-to-code map and its code-to-letter inverse. Every conversion method reads
 * those maps, so an instance must be built before the static methods return real codes or letters
 * instead of the text null. Encoding goes from word to joined bit string to a base-2 parse.
 * Decoding goes from long to binary digits, left-pads them to whole five-bit groups, then looks up
 * each group. The maps are static and are only ever added to, so each construction with another
 * language overwrites the shared keys for every user of the class.
 */
package gr.zendatro.wordminer.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state. Every instance reads and writes the same two static maps, so building
 * an object serves only to fill them.
 */
public class StringToBinaryUtils {


    /**
     * Maps a one-character string to its five-bit code, written as a string of 0 and 1 characters.
     * Codes start at 00001, so no letter maps to 00000. Keys are case-sensitive and only capitals
     * are put in, so a lowercase letter has no entry.
     */
    static Map<String, String> stringToLongmap = new HashMap<String, String>();
    /**
     * Inverse of stringToLongmap, keyed by the five-character code. longToBinEncoding looks up
     * each five-bit group here. Like stringToLongmap, it is shared by every instance.
     */
    static Map<String, String> binToStringmap = new HashMap<String, String>();

    /**
     * Fills both maps for the given language. The name must exactly match one of the lowercase
     * names tested, such as english or greek; otherwise neither map changes. A null language
     * throws NullPointerException at the first equals call. Earlier entries stay: building with
     * spanish and then english leaves L mapped to 01100 and 01011 mapped back to K, while the
     * extra spanish letter still maps to 01110.
     */
    public StringToBinaryUtils(String language) {
        // Both fills test the same language names in the same order, so the two maps stay inverse
        // of each other for a single language. Calling only one fill would leave either encoding
        // or decoding with nothing to look up.
        createLetterMapArray(language);
        createBinLetterMapArray(language);
    }


    /**
     * Builds the bit string by appending the five-character code of each character in order, so
     * the result is five times the input length when every character is mapped. Example with
     * english maps: CAB gives 00011, 00001 and 00010, joined as 000110000100010. An empty input
     * yields an empty string.
     */
    public String convertStringToBinaryString(String input) {
        String binaryString = "";

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String cs = Character.toString(c);

            // A character with no entry, such as a lowercase letter or one outside the current
            // language, makes get return null. The concatenation then appends the four characters
            // null instead of a code.
            String binaryNumber = stringToLongmap.get(cs);
            binaryString += binaryNumber;
        }
        return binaryString;
    }

    /**
     * Parses the text as a base-2 number. An empty string, any character other than 0 or 1 apart
     * from a leading sign, or a value above Long.MAX_VALUE throws NumberFormatException. Example:
     * 000110000100010 is 3 times 1024 plus 1 times 32 plus 2, which is 3106. The leading zeros
     * vanish here and are restored by longToBinEncoding.
     */
    public long convertBinaryStringToLong(String input) {
        return Long.parseLong(input, 2);
    }


    /**
     * Encodes a word as a long by chaining the two conversions above, for instance CAB to 3106
     * with english maps. Each letter adds five bits, so any word of up to 12 letters fits in 60
     * bits. A 13-letter word fits only when its first code is below 01000, because it then needs
     * at most 63 bits; any longer word throws NumberFormatException. An empty word or an unmapped
     * character also throws, since the appended null text is not binary.
     */
    public long converWordToLong(String word) {

        return convertBinaryStringToLong(convertStringToBinaryString(word));
    }


    /**
     * Adds the letter-to-code entries for one language, matching the name exactly and
     * case-sensitively. Within each branch the codes are consecutive five-bit values in the listed
     * order, starting at 00001. An unknown name falls through every branch and adds nothing.
     */
    private void createLetterMapArray(String language) {

        // The greek branch puts 24 entries, 00001 through 11000. The escape values are not one
        // unbroken run: they jump from 03a1 to 03a3 between codes 10001 and 10010.
        if (language.equals("greek")){

            stringToLongmap.put("\u0391", "00001");
            stringToLongmap.put("\u0392", "00010");
            stringToLongmap.put("\u0393", "00011");
            stringToLongmap.put("\u0394", "00100");
            stringToLongmap.put("\u0395", "00101");
            stringToLongmap.put("\u0396", "00110");
            stringToLongmap.put("\u0397", "00111");
            stringToLongmap.put("\u0398", "01000");
            stringToLongmap.put("\u0399", "01001");
            stringToLongmap.put("\u039a", "01010");
            stringToLongmap.put("\u039b", "01011");
            stringToLongmap.put("\u039c", "01100");
            stringToLongmap.put("\u039d", "01101");
            stringToLongmap.put("\u039e", "01110");
            stringToLongmap.put("\u039f", "01111");
            stringToLongmap.put("\u03a0", "10000");
            stringToLongmap.put("\u03a1", "10001");
            stringToLongmap.put("\u03a3", "10010");
            stringToLongmap.put("\u03a4", "10011");
            stringToLongmap.put("\u03a5", "10100");
            stringToLongmap.put("\u03a6", "10101");
            stringToLongmap.put("\u03a7", "10110");
            stringToLongmap.put("\u03a8", "10111");
            stringToLongmap.put("\u03a9", "11000");
        }
        else if (language.equals("spanish")){

            // The spanish branch puts 25 entries up to 11001. K and W are absent, and an extra
            // non-ASCII letter takes 01110 between N and O. As a result, L to N and X to Z get
            // codes one lower than in the other Latin branches, while O through V match.
            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("L", "01011");
            stringToLongmap.put("M", "01100");
            stringToLongmap.put("N", "01101");
            stringToLongmap.put("\u00d1", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("X", "10111");
            stringToLongmap.put("Y", "11000");
            stringToLongmap.put("Z", "11001");
        }
        else if (language.equals("french")){

            // The french, russian, german, italian, portuguese and english branches each put the
            // same 26 entries, A through Z at 00001 through 11010, so a word encodes to the same
            // long under any of them.
            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("K", "01011");
            stringToLongmap.put("L", "01100");
            stringToLongmap.put("M", "01101");
            stringToLongmap.put("N", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("W", "10111");
            stringToLongmap.put("X", "11000");
            stringToLongmap.put("Y", "11001");
            stringToLongmap.put("Z", "11010");


        }
        else if (language.equals("russian")){

            // The russian branch uses the same Latin capitals as english, so characters outside A
            // to Z find no entry and encode as the null text.
            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("K", "01011");
            stringToLongmap.put("L", "01100");
            stringToLongmap.put("M", "01101");
            stringToLongmap.put("N", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("W", "10111");
            stringToLongmap.put("X", "11000");
            stringToLongmap.put("Y", "11001");
            stringToLongmap.put("Z", "11010");


        }
        else if (language.equals("german")){

            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("K", "01011");
            stringToLongmap.put("L", "01100");
            stringToLongmap.put("M", "01101");
            stringToLongmap.put("N", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("W", "10111");
            stringToLongmap.put("X", "11000");
            stringToLongmap.put("Y", "11001");
            stringToLongmap.put("Z", "11010");


        }
        else if (language.equals("italian")){

            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("K", "01011");
            stringToLongmap.put("L", "01100");
            stringToLongmap.put("M", "01101");
            stringToLongmap.put("N", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("W", "10111");
            stringToLongmap.put("X", "11000");
            stringToLongmap.put("Y", "11001");
            stringToLongmap.put("Z", "11010");


        }
        else if (language.equals("portuguese")){

            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("K", "01011");
            stringToLongmap.put("L", "01100");
            stringToLongmap.put("M", "01101");
            stringToLongmap.put("N", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("W", "10111");
            stringToLongmap.put("X", "11000");
            stringToLongmap.put("Y", "11001");
            stringToLongmap.put("Z", "11010");


        }
        else if (language.equals("english")){

            stringToLongmap.put("A", "00001");
            stringToLongmap.put("B", "00010");
            stringToLongmap.put("C", "00011");
            stringToLongmap.put("D", "00100");
            stringToLongmap.put("E", "00101");
            stringToLongmap.put("F", "00110");
            stringToLongmap.put("G", "00111");
            stringToLongmap.put("H", "01000");
            stringToLongmap.put("I", "01001");
            stringToLongmap.put("J", "01010");
            stringToLongmap.put("K", "01011");
            stringToLongmap.put("L", "01100");
            stringToLongmap.put("M", "01101");
            stringToLongmap.put("N", "01110");
            stringToLongmap.put("O", "01111");
            stringToLongmap.put("P", "10000");
            stringToLongmap.put("Q", "10001");
            stringToLongmap.put("R", "10010");
            stringToLongmap.put("S", "10011");
            stringToLongmap.put("T", "10100");
            stringToLongmap.put("U", "10101");
            stringToLongmap.put("V", "10110");
            stringToLongmap.put("W", "10111");
            stringToLongmap.put("X", "11000");
            stringToLongmap.put("Y", "11001");
            stringToLongmap.put("Z", "11010");


        }
    }


    /**
     * Mirrors createLetterMapArray: for each language it maps every code back to its letter, so
     * the two tables must be edited together. A code present in only one of them breaks the round
     * trip between converWordToLong and longToBinEncoding.
     */
    private void createBinLetterMapArray(String language) {
        // Greek reverse entries stop at 11000, so decoding any group from 11001 to 11111 finds
        // nothing and appends null.
        if (language.equals("greek")){

            binToStringmap.put("00001", "\u0391");
            binToStringmap.put("00010", "\u0392");
            binToStringmap.put("00011", "\u0393");
            binToStringmap.put("00100", "\u0394");
            binToStringmap.put("00101", "\u0395");
            binToStringmap.put("00110", "\u0396");
            binToStringmap.put("00111", "\u0397");
            binToStringmap.put("01000", "\u0398");
            binToStringmap.put("01001", "\u0399");
            binToStringmap.put("01010", "\u039a");
            binToStringmap.put("01011", "\u039b");
            binToStringmap.put("01100", "\u039c");
            binToStringmap.put("01101", "\u039d");
            binToStringmap.put("01110", "\u039e");
            binToStringmap.put("01111", "\u039f");
            binToStringmap.put("10000", "\u03a0");
            binToStringmap.put("10001", "\u03a1");
            binToStringmap.put("10010", "\u03a3");
            binToStringmap.put("10011", "\u03a4");
            binToStringmap.put("10100", "\u03a5");
            binToStringmap.put("10101", "\u03a6");
            binToStringmap.put("10110", "\u03a7");
            binToStringmap.put("10111", "\u03a8");
            binToStringmap.put("11000", "\u03a9");
        }
        else if (language.equals("spanish")){

            // Spanish reverse entries stop at 11001 and contain no K or W, matching the forward
            // spanish table entry for entry.
            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "L");
            binToStringmap.put("01100", "M");
            binToStringmap.put("01101", "N");
            binToStringmap.put("01110", "\u00d1");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "X");
            binToStringmap.put("11000", "Y");
            binToStringmap.put("11001", "Z");
        }
        else if (language.equals("french")){

            // Holds the same 26 reverse entries as the other Latin tables, so groups 11011 to
            // 11111 have no letter here.
            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "K");
            binToStringmap.put("01100", "L");
            binToStringmap.put("01101", "M");
            binToStringmap.put("01110", "N");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "W");
            binToStringmap.put("11000", "X");
            binToStringmap.put("11001", "Y");
            binToStringmap.put("11010", "Z");
        }
        else if (language.equals("russian")){

            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "K");
            binToStringmap.put("01100", "L");
            binToStringmap.put("01101", "M");
            binToStringmap.put("01110", "N");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "W");
            binToStringmap.put("11000", "X");
            binToStringmap.put("11001", "Y");
            binToStringmap.put("11010", "Z");
        }
        else if (language.equals("german")){

            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "K");
            binToStringmap.put("01100", "L");
            binToStringmap.put("01101", "M");
            binToStringmap.put("01110", "N");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "W");
            binToStringmap.put("11000", "X");
            binToStringmap.put("11001", "Y");
            binToStringmap.put("11010", "Z");
        }
        else if (language.equals("italian")){

            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "K");
            binToStringmap.put("01100", "L");
            binToStringmap.put("01101", "M");
            binToStringmap.put("01110", "N");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "W");
            binToStringmap.put("11000", "X");
            binToStringmap.put("11001", "Y");
            binToStringmap.put("11010", "Z");
        }
        else if (language.equals("portuguese")){

            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "K");
            binToStringmap.put("01100", "L");
            binToStringmap.put("01101", "M");
            binToStringmap.put("01110", "N");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "W");
            binToStringmap.put("11000", "X");
            binToStringmap.put("11001", "Y");
            binToStringmap.put("11010", "Z");
        }
        else if (language.equals("english")){

            binToStringmap.put("00001", "A");
            binToStringmap.put("00010", "B");
            binToStringmap.put("00011", "C");
            binToStringmap.put("00100", "D");
            binToStringmap.put("00101", "E");
            binToStringmap.put("00110", "F");
            binToStringmap.put("00111", "G");
            binToStringmap.put("01000", "H");
            binToStringmap.put("01001", "I");
            binToStringmap.put("01010", "J");
            binToStringmap.put("01011", "K");
            binToStringmap.put("01100", "L");
            binToStringmap.put("01101", "M");
            binToStringmap.put("01110", "N");
            binToStringmap.put("01111", "O");
            binToStringmap.put("10000", "P");
            binToStringmap.put("10001", "Q");
            binToStringmap.put("10010", "R");
            binToStringmap.put("10011", "S");
            binToStringmap.put("10100", "T");
            binToStringmap.put("10101", "U");
            binToStringmap.put("10110", "V");
            binToStringmap.put("10111", "W");
            binToStringmap.put("11000", "X");
            binToStringmap.put("11001", "Y");
            binToStringmap.put("11010", "Z");
        }
    }




    /**
     * Static twin of convertStringToBinaryString, with the same per-character lookup and the same
     * null text for unmapped characters. It reads whatever entries the most recent constructions
     * left. Before any construction the map is empty, so every character yields null. Example with
     * english maps: AB gives 0000100010.
     */
    public static String capilalToBinEncoding(String capitalWord) {
        String binaryWord = "";

        for (int i = 0; i < capitalWord.length(); i++) {
            char c = capitalWord.charAt(i);
            // Codes are appended in input order, with the first character's code at the left, so
            // it becomes the high bits once the string is parsed as a number.
            binaryWord = binaryWord + stringToLongmap.get(Character.toString(c));
        }
        return binaryWord;
    }


    /**
     * Decodes a long back into letters. Its binary digits are split into five-bit groups counted
     * from the right, and each group is looked up in binToStringmap. Example: 3106 is
     * 110000100010, twelve digits, so three zeros are prepended to reach fifteen, and the groups
     * 00011, 00001 and 00010 decode to CAB with english maps. A null argument throws
     * NullPointerException on unboxing.
     */
    public static String longToBinEncoding(Long capitalWord) {
        // Long.toBinaryString drops leading zeros, so the first group may be shorter than five
        // digits. A negative value instead gives all 64 two's-complement digits, which pad to 65
        // and split into 13 groups.
        String longWord = Long.toBinaryString(capitalWord);
        // The remainder is the length of that short leading group; zero means the digits already
        // split evenly. No letter's code is 00000, so padding back to a multiple of five restores
        // exactly the zeros dropped from the first letter.
        int modOutput = longWord.length() % 5;
        // No padding is needed when the first letter's code is 10000 or higher, such as P in
        // english, because all five of its digits survive toBinaryString.
        String numberAsString = longWord;
        if (modOutput != 0) {
            // left-pad with zeros so the length is a multiple of 5 bits per letter
            numberAsString = String.format("%0" + (5 - modOutput) + "d%s", 0, longWord);
        }
        String newWord = "";
        // Steps five digits at a time. The padded length is always a multiple of five, so
        // substring never runs past the end.
        for (int i = 0; i < numberAsString.length(); i += 5) {
            String tmp = numberAsString.substring(i, i + 5);
            // A group with no entry appends the text null. Examples are 00000, which comes from
            // the value 0 after padding "0" to five digits, and any group above the last code of
            // the current language.
            newWord = newWord + binToStringmap.get(tmp);

        }
        return newWord;
    }

    public static String longToString(Long longWord) {
        return "";
    }




}
