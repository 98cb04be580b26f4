package gr.zendatro.wordminer.util;

import gr.zendatro.wordminer.model.GridRow;

import java.util.Random;

/**
 * Static helpers that build the game grid as one flat string of width*height characters, row after
 * row. Row r starts at r*width. All methods share one Random.
 */
public class GreekUtils {

	/**
	 * This class implements a series of utility functions and methods
	 * for the Greek language.
	 */
	
	static Random rng = new Random();
	
	
	/**
	 * This function creates a random Greek character.
	 * @param charKind int : Sets the kind of the character to be created. 0: in any case, 1: vowel, 2: consonant.
	 * @return String
	 */
	public static String createRandomChar(int charKind) {
		
		//Comment: the creation of a random character is so special of not only a simple Java command of String.valueOf((char) (rng.nextInt(26) + 'a'));
		//Comment: the strings repeat some letters so that they are picked more often than others.
		
		char[] randomChar = new char[1];
		// Letters repeat so that common ones are drawn more often: 'Α' is 12 of these 101 entries.
		// These are Greek capitals, separate code points from look-alike Latin letters.
		String characters = "ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩ" + "ΑΓΔΕΗΙΚΛΜΝΟΠΡΣΤΥΩ" + "ΑΕΗΙΚΛΜΝΟΠΡΣΤΥΩ" + "ΑΕΗΙΚΝΟΠΡΣΤΥ" + "ΑΕΗΙΝΟΣΤ" + "ΑΕΗΙΟΣΤ" + "ΑΕΙΟΣΤ" + "ΑΕΙΟΤ" + "ΑΙΟ" + "ΑΙ" + "ΑΑ";
		// 'Α' is 12 of these 52 entries. Every entry passes checkVowel.
		String charactersVowels = "ΑΕΗΙΟΥΩ" + "ΑΕΗΙΟΥΩ" + "ΑΕΗΙΟΥΩ" + "ΑΕΗΙΟΥ" + "ΑΕΗΙΟ" + "ΑΕΗΙΟ" + "ΑΕΙΟ" + "ΑΕΙΟ" + "ΑΙΟ" + "ΑΙΑΑ";
		// 'Τ' is 9 of these 51 entries and 'Σ' is 8. Every entry passes checkConsonant.
		String charactersConsonant = "ΒΓΔΖΘΚΛΜΝΞΠΡΣΤΦΧΨ" + "ΓΔΚΛΜΝΠΡΣΤ" + "ΚΛΜΝΠΡΣΤ" + "ΚΝΠΡΣΤ" + "ΝΣΤ" + "ΣΤ" + "ΣΤ" + "ΣΤ" + "Τ";
		char mode = '1';
		
		if (mode == '1'){	//Random Greek characters.
			// Any charKind other than 0 or 1 falls through to a consonant.
			if (charKind == 0){
				randomChar[0] = characters.charAt(rng.nextInt(characters.length()));	//Random character in any case.
			}else if (charKind == 1){
				randomChar[0] = charactersVowels.charAt(rng.nextInt(charactersVowels.length()));	//Random vowel.
			}else {
				randomChar[0] = charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));	//Random consonant.
			}
		}else if (mode == '2'){	//Static placeholder character.
			randomChar[0] = 's';
		}else if (mode == '3'){	//Static placeholder character.
			randomChar[0] = 'b';
		}else if (mode == '4'){	//Static placeholder character.
			randomChar[0] = 'q';
		}else {	//Static placeholder character.
			randomChar[0] = 'g';
		}
		
		return new String(randomChar);
		
	}
	
	
	/**
	 * This function creates a random Greek character specifically for the needs of character replacement
	 * inside rows of the grid of the app according to the Greek characters which are more frequent than others.
	 * @param charKind int (1: vowel, 2: consonant)
	 * @return String 
	 */
	private static String createRandomCharForReplacement(int charKind){
		
		char[] randomChar = new char[1];
		
		// These repeat the pools of createRandomChar as separate local copies. A change to one set
		// does not reach the other.
		String charactersVowels = "ΑΕΗΙΟΥΩ" + "ΑΕΗΙΟΥΩ" + "ΑΕΗΙΟΥΩ" + "ΑΕΗΙΟΥ" + "ΑΕΗΙΟ" + "ΑΕΗΙΟ" + "ΑΕΙΟ" + "ΑΕΙΟ" + "ΑΙΟ" + "ΑΙΑΑ";
		String charactersConsonant = "ΒΓΔΖΘΚΛΜΝΞΠΡΣΤΦΧΨ" + "ΓΔΚΛΜΝΠΡΣΤ" + "ΚΛΜΝΠΡΣΤ" + "ΚΝΠΡΣΤ" + "ΝΣΤ" + "ΣΤ" + "ΣΤ" + "ΣΤ" + "Τ";
		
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
		// remain. Example: width 8 with 7 vowels passes 1, so two vowels are replaced.
		// The count is capped at size-1, the columns a replacement may use, so a narrow row ends.
		for (int k = numberOfVowels; k < Math.min(Constants.MIN_APPEAR_OF_TYPE_OF_CHAR, size - 1); k++) {
			
			String rndChar = createRandomCharForReplacement(typeOfChar);	//Create a random character of the requested type.
			// nextInt(size-1) yields 0 to size-2, so the last column is never replaced.
			indexOfRandomChar = rng.nextInt(size-1);	// Find a random position of the row to place the char.
			
			//Find index of char to be replaced.
			if (typeOfChar == 1){
				
				// Retries until a position not yet flagged as a vowel comes up. isVowel is the
				// caller's array and is updated in place.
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
		// index is the row's last position, so tmpStr is the last size characters, the row before
		// replacement.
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
					
					// Both tests use the count taken before any replacement. For width 5 or more,
					// at most one of them applies.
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
		
		// Greek capitals only. Latin 'A', 'E' and the like never match, nor do lowercase or
		// accented forms.
		if (c == 'Α' || c == 'Ε' || c == 'Η' || c == 'Ι' || c == 'Ο' || c == 'Υ' || c == 'Ω'){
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
		
		// Only capital 'Σ' is listed. A final or lowercase sigma returns false.
		if (c == 'Β' || c == 'Γ' || c == 'Δ' || c == 'Ζ' || c == 'Θ' || c == 'Κ' || c == 'Λ' || c == 'Μ' || c == 'Ν' || c == 'Ξ' || c == 'Π' || c == 'Ρ' || c == 'Σ' || c == 'Τ' || c == 'Φ' || c == 'Χ' || c == 'Ψ'){
			return true;
		}else{
			return false;
		}
		
	}
	
	
	/**
	 * This function checks if a character can't end a Greek
	 * word.
	 * @param c char
	 * @return boolean
	 */
	public static boolean checkWeirdEnding(char c){
		
		// True for every letter of checkConsonant except 'Σ', and for the vowels 'Ε' and 'Υ'.
		// False for 'Α', 'Η', 'Ι', 'Ο', 'Ω' and 'Σ'.
		if (c == 'Β' || c == 'Γ' || c == 'Δ' || c == 'Ε' || c == 'Ζ' || c == 'Θ' || c == 'Κ' || c == 'Λ' || c == 'Μ' || c == 'Ν' || c == 'Ξ' || c == 'Π' || c == 'Ρ' || c == 'Τ' || c == 'Υ' || c == 'Φ' || c == 'Χ' || c == 'Ψ'){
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
		
		// Lowercase Latin letters, so they never collide with the Greek capitals. They match the
		// fixed characters of modes '2' to '4' in createRandomChar, but not 'g'.
		if (c == 's' || c == 'b' || c == 'q'){
			return true;
		}else{
			return false;
		}
		
	}
	
	
}
