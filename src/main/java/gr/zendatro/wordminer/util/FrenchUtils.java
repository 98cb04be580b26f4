/*
 * Builds a random letter grid as a flat string from French-weighted letter pools, with the same
 * row balancing as EnglishUtils. After each full row it counts the vowels and calls
 * replaceCharsInRow, which turns random columns into vowels or consonants and splices the row
 * back. The three pools and the Random are static and shared by all calls.
 */
package gr.zendatro.wordminer.util;

import gr.zendatro.wordminer.model.GridRow;

import java.util.Random;

public class FrenchUtils {
	
	static Random rng = new Random(); 
	/**
	 * Repeats raise a letter's odds; E, for instance, appears far more often than W, which appears
	 * once.
	 */
	static String characters     = "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHILMNOPRSTUVADEILMNORSTUAEILNORSTUAEILNORSTUAEINORSTUAEIAEIAEEEEEEE";
	 static String charactersVowels     = "AEIOUYAEIOUAEIOUAEIOUAEIOUAEIOUAEIAEIAEEEEEEE";
	 static String charactersConsonant = "BCDFGHJKLMNPQRSTVWXZBCDFGHLMNPRSTVDLMNRSTLNRSTLNRSTNRST";
	 
	 /**
	  * A value of 0 selects the full pool, 1 the vowel pool and any other value the consonant
	  * pool.
	  */
	 public static String createRandomChar(int checkReorderingLine){
		 
		 char[] randomChar = new char[1];
        if(checkReorderingLine == 0){
        	randomChar[0] = characters.charAt(rng.nextInt(characters.length()));
        }
        else if(checkReorderingLine == 1){
        	randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));
        }
        else {
        	randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));
        }
        
        return new String(randomChar);
    }
	 

	/**
	 * Called only for replacements: type 1 gives a vowel and any other type gives a consonant.
	 */
	private static String createFrenchRandomChar(int checkReorderingLine){

		char[] randomChar = new char[1];
		if(checkReorderingLine == 1){
			randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));
		}
		else{
			randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));
		}
		return new String(randomChar);
	}


	private static String replaceCharsInRow(int index, String arrayChars, int size, int numberOfVowels, boolean[] isVowel, boolean[] isSpecialChar
			, int numberOfSpecialChars, String lineOfChars, int typeOfChar){
		// Loops MIN_APPEAR_OF_TYPE_OF_CHAR minus the given count times; a count of 3 or more adds
		// nothing.
		// The count is capped at size-1, the columns a replacement may use, so a narrow row ends.
		for(int k = numberOfVowels; k < Math.min(Constants.MIN_APPEAR_OF_TYPE_OF_CHAR, size - 1); k++){
			String rndChar = createFrenchRandomChar(typeOfChar);
			// The column is drawn from 0 to size-2, so the row's last column keeps its first draw.
			int indexOfRandomChar = rng.nextInt(size-1);
			if(typeOfChar == 1) { // vowels
				// Each pass finds an unmarked column and marks it, so later passes pick other
				// columns. A 7-wide row with 0 vowels gets 3 new vowels.
				while(true){
					if(!isVowel[indexOfRandomChar])
						break;
					indexOfRandomChar = rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar] = true;
			}
			else { // consonant
				// Finds a marked vowel column and clears its mark before the consonant is written
				// there.
				while(true){
					if(isVowel[indexOfRandomChar])
						break;
					indexOfRandomChar = rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar] = false;
			}
			lineOfChars = replaceCharAt(lineOfChars, indexOfRandomChar, rndChar.charAt(0));
		}
		GridRow currRow = new GridRow(isVowel, lineOfChars);
		// tmpStr is the row just built, the last size characters, so the return keeps the earlier
		// rows and appends the rewritten one.
		String tmpStr = arrayChars.substring(index - (size-1), arrayChars.length());
		return arrayChars.substring(0, arrayChars.length() - tmpStr.length()) + currRow.getLineOfChars();
	}


	public static String createRandomArray(int width, int height){
		String arrayChars = "" ;

		for(int i = 0; i < width * height; i++){
			arrayChars+=createRandomChar(0);
			// The i > 0 test skips index 0, so a width of 1 does not trigger a check on the first
			// character.
			if(i > 0 && arrayChars.length() % width == 0){
				boolean[] isVowel = new boolean[width];
				boolean[] isSpecialChar = new boolean[width];
				String lineOfChars = arrayChars.substring(i - (width-1), arrayChars.length());
				int numberOfVowels = 0;
				int numberOfSpecialChars = 0;
				for(int j = 0; j < width; j++){
					if(FrenchUtils.checkVowel(lineOfChars.charAt(j))){
						isVowel[j] = true;
						numberOfVowels++;
					}
					if(FrenchUtils.checkSpecialChars(lineOfChars.charAt(j))){
						isSpecialChar[j] = true;
						numberOfSpecialChars++;
					}
				}
				if(numberOfVowels < Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){
					arrayChars = replaceCharsInRow(i, arrayChars, width, numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, lineOfChars, 1);
				}
				// A row with more than width-3 vowels passes its consonant count, e.g. 6 vowels
				// out of 7 passes 1 and the row gains two consonants.
				if(numberOfVowels > width - Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){
					arrayChars = replaceCharsInRow(i, arrayChars, width, width - numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, arrayChars.substring(i - (width - 1)), 2);
				}
			}
		}
		return arrayChars;
	}

	private static String replaceCharAt(String s, int pos, char c) {
		StringBuffer buf = new StringBuffer( s );
		buf.setCharAt( pos, c );
		return buf.toString( );
	}


	/**
	 * Y counts as a vowel here, matching its place in the French vowel pool.
	 */
	public static boolean checkVowel(char c) {

		return (c == 'A' ||
				c == 'E' ||
				c == 'I' ||
				c == 'O' ||
				c == 'U' || c == 'Y');
	}


	public static boolean checkConsonant(char c) {

		return (c == 'B' ||
				c == 'C' ||
				c == 'D' ||
				c == 'F' ||
				c == 'G' ||
				c == 'H' || 
				c == 'J' ||
				c == 'K' ||
				c == 'L' ||
				c == 'M' ||
				c == 'N' || 
				c == 'P' ||
				c == 'Q' ||
				c == 'R' ||
				c == 'S' ||
				c == 'T' ||
				c == 'V' || 
				c == 'W' ||
				c == 'X' ||
				c == 'Z');
	}
	
	/**
	 * None of these three characters occurs in the French pools.
	 */
	public static boolean checkSpecialChars(char c) {

		return (c == '$' || c == '8' || c == '5');
	}

}
