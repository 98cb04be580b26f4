package gr.zendatro.wordminer.util;

import gr.zendatro.wordminer.model.GridRow;

import java.util.Random;

/**
 * Static helpers that build the game grid as one flat string of width*height characters, row after
 * row. Row r starts at r*width. All methods share one Random.
 */
public class GermanUtils {

	/**
	 * This class implements a series of utility functions and methods
	 * for the German language.
	 */
	
	static Random rng = new Random();
	/**
	 * Letters repeat so that common ones are drawn more often. This pool has 101 entries: 12 are
	 * 'E' and one is 'Q', so an 'E' comes up about 12 times in 101 draws.
	 */
	static String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "ACDEFGHILMNOPRSTUWY" + "ACDEHILNORSTU" + "ADEHILNORST" + "AEHINORST" + "AEHINORST" + "AEIN" + "OTAE" + "TETEE" + "E";
	/**
	 * Every entry passes checkVowel, 'Y' included. 'E' is 12 of the 39 entries and 'Y' is 2.
	 */
	static String charactersVowels = "AEIOUY" + "AEIOUY" + "AEIOU" + "AEIO" + "AEIO" + "AEIO" + "AEIO" + "AEEEEE";
	/**
	 * Every entry passes checkConsonant. 'T' is 9 of the 62 entries.
	 */
	static String charactersConsonant = "BCDFGHJKLMNPQRSTVWXZ" + "CDFGHLMNPRSTW" + "CDHLNRST" + "DHLNRST" + "HNRST" + "HNRST" + "NT" + "TT";
	
	
	/**
	 * This function creates a random German character.
	 * @param charKind int : Sets the kind of the character to be created. 0: in any case, 1: vowel, 2: consonant.
	 * @return String
	 */
	public static String createRandomChar(int charKind) {
		
		//Comment: the creation of a random character is so special of not only a simple Java command of String.valueOf((char) (rng.nextInt(26) + 'a'));
		//Comment: the strings repeat some letters so that they are picked more often than others.
		
		char[] randomChar = new char[1];
		
		// Any charKind other than 0 or 1 falls through to a consonant.
		if (charKind == 0){
			randomChar[0] = characters.charAt(rng.nextInt(characters.length()));	//Random character in any case.
		}else if (charKind == 1){
			randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));	//Random vowel.
		}else {
			randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));	//Random consonant.
		}
		
		return new String(randomChar);
		
	}
	
	
	/**
	 * This function creates a random German character specifically for the needs of character replacement
	 * inside rows of the grid of the app.
	 * @param charKind int (1: vowel, 2: consonant)
	 * @return String 
	 */
	private static String createRandomCharForReplacement(int charKind){
		
		char[] randomChar = new char[1];
		
		if (charKind == 1){
			randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));	//Random vowel.
		}else {
			randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));	//Random consonant.
		}
		
		return new String(randomChar);
		
	}
	
	
	/**
	 * This function handles the necessary operations when it runs into a row of the grid 
	 * that needs character replacement.
	 * @param index int
	 * @param arrayChars String
	 * @param size int
	 * @param numberOfVowels int
	 * @param isVowel boolean[]
	 * @param isSpecialChar boolean[]
	 * @param numberOfSpecialChars int
	 * @param lineOfChars String
	 * @param typeOfChar int (1: vowel, 2: consonant)
	 * @return String
	 */
	private static String replaceCharsInRow(int index, String arrayChars, int size, int numberOfVowels, boolean[] isVowel, boolean[] isSpecialChar, int numberOfSpecialChars, String lineOfChars, int typeOfChar){
		
		int indexOfRandomChar;
		
		// Runs 3 minus the count passed in. Given the vowel count, it adds vowels until the row
		// has 3. Given width minus the vowel count, it turns vowels into consonants until width-3
		// remain. Example: width 8 with 7 vowels passes 1, so two vowels are replaced and 5
		// remain.
		// The count is capped at size-1, the columns a replacement may use, so a narrow row ends.
		for (int k = numberOfVowels; k < Math.min(Constants.MIN_APPEAR_OF_TYPE_OF_CHAR, size - 1); k++) {
			
			String rndChar = createRandomCharForReplacement(typeOfChar);	//Create a random character of the requested type.
			// nextInt(size-1) yields 0 to size-2, so the last column is never replaced. Example:
			// width 6 gives positions 0 to 4.
			indexOfRandomChar = rng.nextInt(size-1);	// Find a random position of the row to place the char.
			
			//Find index of char to be replaced.
			if (typeOfChar == 1){
				
				// Retries until a position not yet flagged as a vowel comes up, so each pass
				// changes a different character. isVowel is the caller's array and is updated in
				// place.
				while (isVowel[indexOfRandomChar] == true){
					indexOfRandomChar = rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar] = true;
				
			}else {
				
				// Retries until a position flagged as a vowel comes up, then clears the flag so
				// later passes skip it.
				while (isVowel[indexOfRandomChar] == false){
					indexOfRandomChar = rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar] = false;
				
			}
			
			//Replace character in row.
			lineOfChars = replaceCharAt(lineOfChars, indexOfRandomChar, rndChar.charAt(0));
					
		}
		
		//Create a row.
		GridRow currRow = new GridRow(isVowel, lineOfChars);
		
		//Replace row in grid.
		String tmpStr = arrayChars.substring(index-(size-1), arrayChars.length());
		// index is the row's last position, so tmpStr is the last size characters, the row as it
		// was before replacement.
		arrayChars = arrayChars.substring(0, arrayChars.length() - tmpStr.length()) + currRow.getLineOfChars();
		
		return arrayChars;
		
	}
	
	
	/**
	 * This function creates the array of the characters of the game 
	 * according to the sizes of its grid. The function takes into
	 * account the balanced distribution of vowels, consonants and
	 * special characters in the rows of the game's grid.
	 * @param width int
	 * @param height int
	 * @return String
	 */
	public static String createRandomArray(int width, int height){
		
		String arrayChars = "";
		int numberOfVowels;
		int numberOfSpecialChars;
		
		
		// A row is checked, and rewritten if needed, as soon as its last character is appended,
		// before the next row starts.
		for (int i = 0; i < width*height; i++){
			
			arrayChars += createRandomChar(0); 
			
			// This matters only for width 1, where the first character alone completes a row.
			if (i > 0){	//Row is complete, so can be checked in terms of vowels, consonants, special characters (not enough vowels or too many vowels)
				// Example: width 5 completes rows at i = 4, 9, 14 and so on.
				if ((arrayChars.length() % width) == 0){
					
					//Create necessary arrays:
					boolean[] isVowel = new boolean[width];	//The array to determine which characters of the row make it a vowel (needed to check for the existence of at least 3 vowels per row).
					boolean[] isSpecialChar = new boolean[width];	//The array to determine which characters of the row make it a special character (needed to check for equal distribution of special characters in the rows of the game).
					
					// At a row's end i is length-1, so this takes the last width characters.
					// Example: width 5 and i 9 give substring(5, 10).
					String lineOfChars = arrayChars.substring(i - (width - 1), arrayChars.length());	//Parsing last created row in variable lineOfChars.
					
					numberOfVowels = 0;
					numberOfSpecialChars = 0;
					
					for (int j = 0; j < width; j++) {
						
						if (checkVowel(lineOfChars.charAt(j))){	//Check if the currently examined character is vowel and increase vowel counter accordingly.
							isVowel[j] = true;
							numberOfVowels++;
						}
						
						if (checkSpecialChars(lineOfChars.charAt(j))){	//Check if the currently examined character is a special character and increase its counter accordingly.
							isSpecialChar[j] = true;
							numberOfSpecialChars++;
						}
						
					}
					
					// Both tests use the count taken before any replacement. It is not recounted
					// after the first call. For width 5 or more, at most one of them applies.
					if (numberOfVowels < Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){	//Needs filling with more vowels.
						
						arrayChars = replaceCharsInRow(i, arrayChars, width, numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, lineOfChars, 1);
						
					}
					
					// Passing width-numberOfVowels makes replaceCharsInRow run
					// numberOfVowels-(width-3) times.
					if (numberOfVowels > (width - Constants.MIN_APPEAR_OF_TYPE_OF_CHAR)) {	//Needs to be cut down on vowels (too many vowels present).
						
						arrayChars = replaceCharsInRow(i, arrayChars, width, width-numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, arrayChars.substring(i - (width - 1)), 2);
						
					}
					
					//TODO: Create rule to remove excessive special characters from game's final grid.
					
				}
			}
			
		}
		
		return arrayChars;
		
	}
	
	
	/**
	 * This function simply replaces a character in a string.
	 * @param s String
	 * @param pos int
	 * @param c char
	 * @return String
	 */
	private static String replaceCharAt(String s, int pos, char c) {
		// pos must be between 0 and length-1, or setCharAt throws IndexOutOfBoundsException.
		StringBuffer buf = new StringBuffer(s);
		buf.setCharAt(pos, c);
		return buf.toString();
	}
	
	
	/**
	 * This function checks if a character is a vowel.
	 * @param c char
	 * @return boolean
	 */
	public static boolean checkVowel(char c){
		
		// Uppercase only. 'Y' counts as a vowel, matching the vowel pool.
		if (c == 'A' || c == 'E' || c == 'I' || c == 'O' || c == 'U' || c == 'Y'){
			return true;
		}else{
			return false;
		}
		
	}
	
	
	/**
	 * This function checks if a character is a consonant.
	 * @param c char
	 * @return boolean
	 */
	public static boolean checkConsonant(char c){
		
		// Together with checkVowel, this splits the 26 uppercase letters with no overlap.
		// Lowercase letters match neither.
		if (c == 'B' || c == 'C' || c == 'D' || c == 'F' || c == 'G' || c == 'H' || c == 'J' || c == 'K' || c == 'L' || c == 'M' || c == 'N' || c == 'P' || c == 'Q' || c == 'R' || c == 'S' || c == 'T' || c == 'V' || c == 'W' || c == 'X' || c == 'Z'){
			return true;
		}else{
			return false;
		}
		
	}
	
	
	/**
	 * This function checks if a character is a special character.
	 * @param c char
	 * @return boolean
	 */
	public static boolean checkSpecialChars(char c){
		
		// '$' and two digits, so none of these is also a vowel or a consonant.
		if (c == '$' || c == '8' || c == '5'){
			return true;
		}else{
			return false;
		}
		
	}
	
	
}
