/*
 * Generates a grid of random uppercase letters as one flat string, row after row, and rebalances
 * each finished row so it holds enough vowels and enough consonants. createRandomArray draws
 * letters through createRandomChar. When a row is complete, it counts the row's vowels with
 * checkVowel and, if needed, passes the row to replaceCharsInRow. That method picks letters from
 * createRandomCharForReplacement, writes them with replaceCharAt and splices the row back. Every
 * draw shares one static Random and three letter pools, in which letters listed more than once are
 * drawn more often.
 */
package gr.zendatro.wordminer.util;

import gr.zendatro.wordminer.model.GridRow;

import java.util.Random;

public class RussianUtils {

	static Random rng = new Random();
	static String characters="ABCDEFGHIJKLMNOPQRSTUVWXYZACDEFGHILMNOPRSTUWYACDEHILNORSTUADEHILNORSTAEHINORSTAEHINORSTAEINOTAETETEEE";
	static String charactersVowels="AEIOUYAEIOUYAEIOUAEIOAEIOAEIOAEIOAEEEEE";
	static String charactersConsonant="BCDFGHJKLMNPQRSTVWXZCDFGHLMNPRSTWCDHLNRSTDHLNRSTHNRSTHNRSTNTTT";

	/**
	 * Mode 0 draws from the full pool, 1 from the vowel pool, and any other value from the
	 * consonant pool; the one-element char array becomes a one-letter String.
	 */
	public static String createRandomChar(int checkReorderingLine){
		char[] randomChar = new char[1];
		if (checkReorderingLine==0){
			randomChar[0]=characters.charAt(rng.nextInt(characters.length()));
		}else{
			if (checkReorderingLine==1){
				randomChar[0]=charactersVowels.charAt(rng.nextInt(charactersVowels.length()));
			}else{
				randomChar[0]=charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));
			}
		}
		return new String(randomChar);
	}

	/**
	 * Like createRandomChar without the full-pool case: 1 gives a vowel, every other value a
	 * consonant.
	 */
	private static String createRandomCharForReplacement(int checkReorderingLine){
		char[] randomChar = new char[1];
		if (checkReorderingLine==1){
			randomChar[0]=charactersVowels.charAt(rng.nextInt(charactersVowels.length()));
		}else{
			randomChar[0]=charactersConsonant.charAt(rng.nextInt(charactersConsonant.length()));
		}
		return new String(randomChar);
	}

	/**
	 * Adds letters of type typeOfChar (1 vowel, else consonant) to lineOfChars, counting up from
	 * numberOfVowels, which holds how many of that type the row already has. It then swaps the
	 * last size characters of arrayChars for the new row; index must be the position of the row's
	 * last character.
	 */
	private static String replaceCharsInRow(int index, String arrayChars, int size, int numberOfVowels, boolean[] isVowel, boolean[] isSpecialChar, int numberOfSpecialChars, String lineOfChars, int typeOfChar){

		// Runs 3-numberOfVowels times, so a row holding one vowel gets two replacements.
		// The count is capped at size-1, the columns a replacement may use, so a narrow row ends.
		for (int k=numberOfVowels; k<Math.min(Constants.MIN_APPEAR_OF_TYPE_OF_CHAR, size-1); k++){
			String rndChar=createRandomCharForReplacement(typeOfChar);
			// Columns come from 0 to size-2, so the last column is never replaced; the loops
			// redraw until they find a column not yet of the wanted type, and flipping its flag
			// keeps later passes off it.
			int indexOfRandomChar=rng.nextInt(size-1);
			if (typeOfChar==1){
				while (true==isVowel[indexOfRandomChar]){
					indexOfRandomChar=rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar]=true;
			}else{
				while (false==isVowel[indexOfRandomChar]){
					indexOfRandomChar=rng.nextInt(size-1);
				}
				isVowel[indexOfRandomChar]=false;
			}
			lineOfChars=replaceCharAt(lineOfChars, indexOfRandomChar, rndChar.charAt(0));
		}
		GridRow currRow=new GridRow(isVowel, lineOfChars);
		// tmpStr is the last size characters, from index-(size-1) to the end; cutting that many
		// off and appending the new row replaces the row in place.
		String tmpStr=arrayChars.substring(index-(size-1), arrayChars.length());
		arrayChars=arrayChars.substring(0, arrayChars.length() - tmpStr.length()) + currRow.getLineOfChars();
		return arrayChars;
	}

	/**
	 * Returns width*height letters in row order, with row r at indices r*width to r*width+width-1.
	 */
	public static String createRandomArray(int width, int height){
		String arrayChars="";
		for (int i=0; i<(width*height); i++){
			arrayChars+=createRandomChar(0);
			if (i>0){
				// Length hits a multiple of width right after a row's last letter, e.g. width 5
				// triggers at i=4 and i=9, taking substring(0,5) and substring(5,10).
				if ((0==(arrayChars.length())%width)){ //if index is in the last column
					boolean[] isVowel=new boolean[width];
					boolean[] isSpecialChar=new boolean[width];
					String lineOfChars;
					lineOfChars=arrayChars.substring(i-(width-1), arrayChars.length());
					int numberOfVowels=0;
					int numberOfSpecialChars=0;
					for (int j=0; j<width; j++){
						if (checkVowel(lineOfChars.charAt(j))){
							isVowel[j]=true;
							numberOfVowels++;
						}
						if (checkSpecialChars(lineOfChars.charAt(j))){
							isSpecialChar[j]=true;
							numberOfSpecialChars++;
						}
					}
					if (numberOfVowels<Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){ 
						arrayChars= replaceCharsInRow(i, arrayChars, width, numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, lineOfChars, 1);
					}
					// Too few consonants: the non-vowel count width-numberOfVowels is the starting
					// count, and the row text is read again from arrayChars.
					if (numberOfVowels>width-Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){
						arrayChars= replaceCharsInRow(i, arrayChars, width, width-numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, arrayChars.substring(i - (width - 1)), 2);
					}
				}
			}
		}
		return arrayChars;
	}

	/**
	 * Copies s with one position changed; pos must lie inside s.
	 */
	private static String replaceCharAt(String s, int pos, char c) {
		StringBuffer buf = new StringBuffer( s );
		buf.setCharAt( pos, c );
		return buf.toString( );
	}

	/**
	 * Y counts as a vowel, and the vowel pool holds it.
	 */
	public static boolean checkVowel(char c){
		if (c=='A' || c=='E' || c=='I' || c=='O' || c=='U' || c=='Y'){
			return true;
		}else{
			return false;
		}
	}

	public static boolean checkConsonant(char c){
		if (c=='B' || c=='C' || c=='D' || c=='F' || c=='G' || c=='H' || c=='J' || c=='K' || c=='L' || c=='M' || c=='N' || c=='P' || c=='Q' || c=='R' ||c=='S' || c=='T' || c=='V' || c=='W' || c=='X' || c=='Z'){
			return true;
		}else{
			return false;
		}
	}

	public static boolean checkSpecialChars(char c){
		if (c=='$' || c=='8' || c=='5'){
			return true;
		}else{
			return false;
		}
	}
}
