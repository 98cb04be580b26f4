/*
 * Generates a random English letter grid as one flat string, row after row. createRandomArray
 * draws each character from a weighted pool and counts the vowels after each full row. It hands an
 * unbalanced row to replaceCharsInRow, which swaps vowels or consonants into random columns and
 * splices the fixed row back onto the string. All draws share one static Random.
 */
package gr.zendatro.wordminer.util;

import gr.zendatro.wordminer.model.GridRow;

import java.util.Random;

public class EnglishUtils {
	
	static Random rng = new Random(); 
	/**
	 * A letter repeated in a pool is drawn more often, since each position has the same chance of
	 * 1 in length.
	 */
	static String characters     = "ABCDEFGHIJKLMNOPQRSTUVWXYZACDEFGHILMNOPRSTUWYACDEHILNORSTUADEHILNORSTAEHINORSTAEHINORSTAEINOTAETETEEE";
	 /**
	  * Y counts as a vowel both here and in checkVowel, and it is absent from the consonant pool.
	  */
	 static String charactersVowels     = "AEIOUYAEIOUYAEIOUAEIOAEIOAEIOAEIOAEEEEE";
	 static String charactersConsonant = "BCDFGHJKLMNPQRSTVWXZCDFGHLMNPRSTWCDHLNRSTDHLNRSTHNRSTHNRSTNTTT";
	 
	/**
	 * A checkReorderingLine of 0 draws from the full pool, 1 from the vowel pool and any other
	 * value from the consonant pool; the result is a one-character string.
	 */
	public static String createRandomChar(int checkReorderingLine){

		char[] randomChar = new char[1];
		char outCellType = '1';

		if(outCellType == '1') {
			if(checkReorderingLine == 0){
				randomChar[0] = characters.charAt(rng.nextInt(characters.length()));
			}
			else if(checkReorderingLine == 1){
				randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));
			}
			else {
				randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));
			}
		}
		else if(outCellType == '2') {
			randomChar[0] = '$';
		}
		else if(outCellType == '3') {
			
			randomChar[0] = '8';
		}
		else if(outCellType == '4') {
			randomChar[0] = '5';
		}
		else {
			randomChar[0] = '6';
		}

		
		return new String(randomChar);
	}
	

	private static String createRandomCharForReplacement(int checkReorderingLine){

		char[] randomChar = new char[1];
		if(checkReorderingLine == 1){
			randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));
		}
		else{
			randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));
		}
		return new String(randomChar);
	}


	private static String replaceCharsInRow(int index, String arrayChars, int size, int numberOfVowels, boolean[] isVowel, boolean[] isSpecialChar, int numberOfSpecialChars, String lineOfChars, int typeOfChar){
		// Adds MIN_APPEAR_OF_TYPE_OF_CHAR minus the given count, e.g. one vowel in a row gives two
		// replacements.
		// The count is capped at size-1, the columns a replacement may use, so a narrow row ends.
		for(int k = numberOfVowels; k < Math.min(Constants.MIN_APPEAR_OF_TYPE_OF_CHAR, size - 1); k++){ 
			String rndChar = createRandomCharForReplacement(typeOfChar);
			// nextInt(size-1) yields 0 to size-2, so the row's last column is never replaced.
			int indexOfRandomChar = rng.nextInt(size-1);
			if(typeOfChar == 1) { // vowels
				// Retries until it hits a column not yet marked as a vowel, then marks it, so each
				// pass changes a different column.
				while(true){
					if(!isVowel[indexOfRandomChar])
						break;
					indexOfRandomChar = rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar] = true;
			}
			else { // consonant
				// This branch seeks a vowel column and clears its mark, turning one vowel into a
				// consonant per pass.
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
		// The caller's string has length index+1, so tmpStr is the row's last size characters. For
		// example, size 7 and index 13 keep characters 0 to 6 and append the new row.
		String tmpStr = arrayChars.substring(index - (size-1), arrayChars.length());
		return arrayChars.substring(0, arrayChars.length() - tmpStr.length()) + currRow.getLineOfChars();
	}

	
	
	public static String createRandomArray(int width, int height){
		String arrayChars = "" ;

		// For a 7x7 grid this appends 49 characters and checks a row at i = 6, 13, ..., 48,
		// whenever the length becomes a multiple of width.
		for(int i = 0; i < width * height; i++){
			arrayChars+=createRandomChar(0);
			if(i > 0 && arrayChars.length() % width == 0){
				boolean[] isVowel = new boolean[width];
				boolean[] isSpecialChar = new boolean[width];
				String lineOfChars = arrayChars.substring(i - (width-1), arrayChars.length());
				int numberOfVowels = 0;
				int numberOfSpecialChars = 0;
				for(int j = 0; j < width; j++){
					if(EnglishUtils.checkVowel(lineOfChars.charAt(j))){
						isVowel[j] = true;
						numberOfVowels++;
					}
					if(EnglishUtils.checkSpecialChars(lineOfChars.charAt(j))){
						isSpecialChar[j] = true;
						numberOfSpecialChars++;
					}
				}
				// With width 7, a row with zero vowels gets three columns turned into vowels.
				if(numberOfVowels < Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){
					arrayChars = replaceCharsInRow(i, arrayChars, width, numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, lineOfChars, 1);
				}
				// Passes the consonant count, e.g. width 7 with 6 vowels passes 1, so two vowel
				// columns become consonants and the row keeps 4 vowels. The row text is re-read
				// from the current arrayChars.
				if(numberOfVowels > width - Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){
					arrayChars = replaceCharsInRow(i, arrayChars, width, width - numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, arrayChars.substring(i - (width - 1)), 2);
				}
			}
		}
		return arrayChars;
	}
	
	/**
	 * Returns a copy of s with one character changed; a pos outside s throws.
	 */
	private static String replaceCharAt(String s, int pos, char c) {
		StringBuffer buf = new StringBuffer( s );
		buf.setCharAt( pos, c );
		return buf.toString( );
	}


	public static boolean checkVowel(char c) {

		return (c == 'A' ||
				c == 'E' ||
				c == 'I' ||
				c == 'O' ||
				c == 'U' || 
				c == 'Y');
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
	 * Matches '$', '8' and '5', none of which appear in the letter pools, so a row drawn from the
	 * pools counts zero of them.
	 */
	public static boolean checkSpecialChars(char c) {

		return (c == '$' || c == '8' || c == '5');
	}
}
