package gr.zendatro.wordminer.util;

import android.os.Environment;
import android.os.StatFs;

import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.model.Cell;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Language dispatch helpers for the board. Every language check compares Settings.language exactly
 * and case-sensitively, and any value not listed falls back to the English helpers. A null
 * Settings.language throws on the first equals call.
 */
public class Utils {

    /**
     * Returns the letter string built by the current language's helper. The range bounds are
     * passed through unchanged.
     */
    public static String createRandomArray(int startLetter, int finishLetter) {
        String letters;
        if (Settings.language.equals("greek"))
            letters = GreekUtils.createRandomArray(startLetter, finishLetter);
        else if (Settings.language.equals("french"))
            letters = FrenchUtils.createRandomArray(startLetter, finishLetter);
        else if (Settings.language.equals("spanish"))
            letters = SpanishUtils.createRandomArray(startLetter, finishLetter);
        else if (Settings.language.equals("german"))
            letters = GermanUtils.createRandomArray(startLetter, finishLetter);
        else if (Settings.language.equals("italian"))
            letters = ItalianUtils.createRandomArray(startLetter, finishLetter);
        else if (Settings.language.equals("russian"))
            letters = RussianUtils.createRandomArray(startLetter, finishLetter);
        else if (Settings.language.equals("portuguese"))
            letters = PortugueseUtils.createRandomArray(startLetter, finishLetter);
        else
            letters = EnglishUtils.createRandomArray(startLetter, finishLetter);

        return letters;
    }

    /**
     * Picks one random letter from the current language's helper. ChangeTypeOfLetter passes 1
     * where it wants a vowel and 2 where it wants a consonant.
     */
    public static String createRandomChar(int ctype) {
        String letter;
        if (Settings.language.equals("greek"))
            letter = GreekUtils.createRandomChar(ctype);
        else if (Settings.language.equals("french"))
            letter = FrenchUtils.createRandomChar(ctype);
        else if (Settings.language.equals("spanish"))
            letter = SpanishUtils.createRandomChar(ctype);
        else if (Settings.language.equals("italian"))
            letter = ItalianUtils.createRandomChar(ctype);
        else if (Settings.language.equals("german"))
            letter = GermanUtils.createRandomChar(ctype);
        else if (Settings.language.equals("russian"))
            letter = RussianUtils.createRandomChar(ctype);
        else if (Settings.language.equals("portuguese"))
            letter = PortugueseUtils.createRandomChar(ctype);
        else
            letter = EnglishUtils.createRandomChar(ctype);

        return letter;
    }

    /**
     * Returns 1 or 0 rather than a boolean so callers can add the results over neighbouring cells
     * to get a count. Only the first character of the cell's letter is examined, and an empty
     * letter throws StringIndexOutOfBoundsException.
     */
    public static int NumberOfVowels(Cell neighborCell) {
        int isVowel = 1;
        if (Settings.language.equals("greek")) {
            if (!GreekUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else if (Settings.language.equals("italian")) {
            if (!ItalianUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else if (Settings.language.equals("french")) {
            if (!FrenchUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else if (Settings.language.equals("spanish")) {
            if (!SpanishUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else if (Settings.language.equals("german")) {
            if (!GermanUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else if (Settings.language.equals("russian")) {
            if (!RussianUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else if (Settings.language.equals("portuguese")) {
            if (!PortugueseUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        } else {
            //English and any other language
            if (!EnglishUtils.checkVowel(neighborCell.getLetter().charAt(0)))
                isVowel = 0;
        }

        return isVowel;
    }


    /**
     * Same 1-or-0 contract as NumberOfVowels, using each language's consonant check.
     */
    public static int NumberOfConsonants(Cell neighborCell) {
        int isConsonant = 1;
        if (Settings.language.equals("greek")) {
            if (!GreekUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else if (Settings.language.equals("french")) {
            if (!FrenchUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else if (Settings.language.equals("spanish")) {
            if (!SpanishUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else if (Settings.language.equals("german")) {
            if (!GermanUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else if (Settings.language.equals("portuguese")) {
            if (!PortugueseUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else if (Settings.language.equals("italian")) {
            if (!ItalianUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else if (Settings.language.equals("russian")) {
            if (!RussianUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        } else {
            //English and any other language
            if (!EnglishUtils.checkConsonant(neighborCell.getLetter().charAt(0)))
                isConsonant = 0;
        }

        return isConsonant;
    }


    //Checks if the letter that we want to replace (letterToBeReplaced) is of the same type (vowel or consonant)
    //as the letter that we want to insert (letterToReplace).
    //If yes, then the new letter is inserted on the board.
    //If the letter to be replaced is a vowel or consonant but the letter to be inserted is of different type,
    //the current letter is NOT removed from the board.
    public static boolean ChangeLetterOfSameType(Cell cell, String letterToBeReplaced, String letterToReplace) {

        // The cell's current letter decides the type, not letterToBeReplaced, and consonant is
        // tested before vowel. A letter that is neither leaves the cell untouched and returns
        // false.
        boolean isUpdated = false;
        if (Utils.NumberOfConsonants(cell) == 1) {
            //Check if the letter that wants to be inserted is a consonant
            cell.setLetter(letterToReplace);
            if (Utils.NumberOfConsonants(cell) == 1)
                isUpdated = true;
            else
                //The letter is not a consonant, restore the previous one and return false
                cell.setLetter(letterToBeReplaced);
        } else if (Utils.NumberOfVowels(cell) == 1) {

            //Check if the new letter that exists in the queue to be inserted is a vowel
            cell.setLetter(letterToReplace);
            if (Utils.NumberOfVowels(cell) == 1)
                isUpdated = true;
            else
                //The letter is not a vowel, restore the previous one and return false
                cell.setLetter(letterToBeReplaced);
        }

        return isUpdated;
    }


    /**
     * Tries to give a cell a vowel or a consonant when its neighbourhood lacks one. cellNeighbors
     * must be exactly 8, 5 or 3. Any other value, or too many special cells around, leaves the
     * cell unchanged and returns -1. A non-negative result is an index into lettersDueToSearchWord
     * so the caller can tell which queued letter was used.
     */
    public static int ChangeTypeOfLetter(Cell cell, int cellNeighbors, int numofSpecialCell, int numofVowel, int numofConsonant, String lettersDueToSearchWord) {
        //Returns the position of the letter that changed. In case that we use a random letter and not one of the queue
        //we return -1 to indicate that there was no letter from the queue that we inserted.
        int changeLetterPosition = -1;

        //Three subcases:
        //(a) Case: 8 neighbors
        //(b) Case: 5 neighbors
        //(c) Case: 3 neighbors
        if (cellNeighbors == 8) {
            //Only when there are fewer than 6 special letters around
            if (numofSpecialCell < 6) {
                //Add some vowels/consonants for balancing the letters.
                if (numofVowel == 0 || numofVowel == 1) {
                    //Case where we want to add more vowels
                    if (lettersDueToSearchWord.length() > 0) {
                        // Each candidate is written to the cell before it is tested. If none
                        // qualifies, the cell holds the last candidate until the random fallback
                        // below replaces it.
                        for (int cnt = 0; cnt < lettersDueToSearchWord.length(); cnt++) {
                            cell.setLetter(Character.toString(lettersDueToSearchWord.charAt(cnt)));
                            if (Utils.NumberOfVowels(cell) == 1) {
                                changeLetterPosition = cnt;
                                break;
                            }
                        }
                    }
                    //The above for-step didn't find any associated letter with the searched word. Take one at random
                    if (changeLetterPosition == -1)
                        cell.setLetter(Utils.createRandomChar(1));
                }

                // changeLetterPosition is shared with the vowel step above. A position found there
                // also skips the random consonant here, and this loop can still overwrite the
                // letter placed there.
                if (numofConsonant == 0 || numofConsonant == 1) {
                    //Case where we want to add more consonants
                    if (lettersDueToSearchWord.length() > 0) {
                        for (int cnt = 0; cnt < lettersDueToSearchWord.length(); cnt++) {
                            cell.setLetter(Character.toString(lettersDueToSearchWord.charAt(cnt)));
                            if (Utils.NumberOfConsonants(cell) == 1) {
                                changeLetterPosition = cnt;
                                break;
                            }
                        }
                    }
                    //The above for-step didn't find any associated letter with the searched word. Take one at random
                    if (changeLetterPosition == -1)
                        cell.setLetter(Utils.createRandomChar(2));
                }
            }
        } else if (cellNeighbors == 5) {
            //Only when there are fewer than 3 special letters around
            if (numofSpecialCell < 3) {
                //Add some vowels/consonants for balancing the letters.
                if (numofVowel == 0) {
                    //Case where we want to add more vowels
                    if (lettersDueToSearchWord.length() > 0) {
                        for (int cnt = 0; cnt < lettersDueToSearchWord.length(); cnt++) {
                            cell.setLetter(Character.toString(lettersDueToSearchWord.charAt(cnt)));
                            if (Utils.NumberOfVowels(cell) == 1) {
                                changeLetterPosition = cnt;
                                break;
                            }
                        }
                    }
                    //The above for-step didn't find any associated letter with the searched word. Take one at random
                    if (changeLetterPosition == -1)
                        cell.setLetter(Utils.createRandomChar(1));
                }

                if (numofConsonant == 0) {
                    //Case where we want to add more consonants
                    if (lettersDueToSearchWord.length() > 0) {
                        for (int cnt = 0; cnt < lettersDueToSearchWord.length(); cnt++) {
                            cell.setLetter(Character.toString(lettersDueToSearchWord.charAt(cnt)));
                            if (Utils.NumberOfConsonants(cell) == 1) {
                                changeLetterPosition = cnt;
                                break;
                            }
                        }
                    }
                    //The above for-step didn't find any associated letter with the searched word. Take one at random
                    if (changeLetterPosition == -1)
                        cell.setLetter(Utils.createRandomChar(2));
                }
            }
        } else if (cellNeighbors == 3) {
            //Only when there are no special letters around
            if (numofSpecialCell == 0) {
                //Add some vowels/consonants for balancing the letters.
                if (numofVowel == 0) {
                    //Case where we want to add more vowels
                    if (lettersDueToSearchWord.length() > 0) {
                        for (int cnt = 0; cnt < lettersDueToSearchWord.length(); cnt++) {
                            cell.setLetter(Character.toString(lettersDueToSearchWord.charAt(cnt)));
                            if (Utils.NumberOfVowels(cell) == 1) {
                                changeLetterPosition = cnt;
                                break;
                            }
                        }
                    }
                    //The above for-step didn't find any associated letter with the searched word. Take one at random
                    if (changeLetterPosition == -1)
                        cell.setLetter(Utils.createRandomChar(1));
                }

                if (numofConsonant == 0) {
                    //Case where we want to add more consonants
                    if (lettersDueToSearchWord.length() > 0) {
                        for (int cnt = 0; cnt < lettersDueToSearchWord.length(); cnt++) {
                            cell.setLetter(Character.toString(lettersDueToSearchWord.charAt(cnt)));
                            if (Utils.NumberOfConsonants(cell) == 1) {
                                changeLetterPosition = cnt;
                                break;
                            }
                        }
                    }
                    //The above for-step didn't find any associated letter with the searched word. Take one at random
                    if (changeLetterPosition == -1)
                        cell.setLetter(Utils.createRandomChar(2));
                }

            }
        }
        return changeLetterPosition;

    }

    public static boolean checkSpecialChars(char letter) {
        boolean isSpecial;
        if (Settings.language.equals("greek"))
            isSpecial = GreekUtils.checkSpecialChars(letter);
        else if (Settings.language.equals("french"))
            isSpecial = FrenchUtils.checkSpecialChars(letter);
        else if (Settings.language.equals("spanish"))
            isSpecial = SpanishUtils.checkSpecialChars(letter);
        else if (Settings.language.equals("italian"))
            isSpecial = ItalianUtils.checkSpecialChars(letter);
        else if (Settings.language.equals("german"))
            isSpecial = GermanUtils.checkSpecialChars(letter);
        else if (Settings.language.equals("russian"))
            isSpecial = RussianUtils.checkSpecialChars(letter);
        else if (Settings.language.equals("portuguese"))
            isSpecial = PortugueseUtils.checkSpecialChars(letter);
        else
            isSpecial = EnglishUtils.checkSpecialChars(letter);

        return isSpecial;
    }

    public static DecimalFormat getNumberFormat() {
        //Format using points as thousand separator and comma as decimal separator, e.g 2.556
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // The separators are fixed here instead of taken from the device locale, so the output is
        // the same on every device.
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        // Groups by thousands and keeps up to three fraction digits: 2556 gives "2.556" and 1234.5
        // gives "1.234,5". A new instance is built on each call.
        return new DecimalFormat("###,###.###", symbols);
    }

    public static long cutOffTwoLastDigits(long transitionScore) {
        // Values below 100 are returned unchanged, so 99 stays 99 rather than becoming 0. This
        // also covers every negative value.
        if (transitionScore >= 100) {
            String tempScore = Long.toString(transitionScore);
            // Dropping the last two characters of the decimal text matches integer division by 100
            // here: 12345 becomes 123.
            tempScore = tempScore.substring(0, tempScore.length() - 2);
            transitionScore = Long.parseLong(tempScore);
        }

        return transitionScore;
    }

    //"internal" selects the data directory, anything else the external storage
    public static float getAvailableMegabytes(final String type) {
        File path;
        StatFs stat;

        // Any type other than exactly "internal" selects external storage, and a null type throws.
        if (type.equals("internal")) path = Environment.getDataDirectory();
        else
            path = Environment.getExternalStorageDirectory();

        stat = new StatFs(path.getPath());

        // Both values are held as long before multiplying, so large volumes do not overflow int
        // arithmetic.
        long blockSize = stat.getBlockSize();
        // 1048576 is 1024 * 1024 bytes. For example, 262144 free blocks of 4096 bytes give
        // 1073741824 bytes, or 1024 MB.
        long availableBlocks = stat.getAvailableBlocks();

        //Returns the available megabytes
        return (blockSize * availableBlocks) / 1048576f;
    }
}
