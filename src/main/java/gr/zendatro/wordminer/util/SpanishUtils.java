/*
 * Builds a random uppercase letter grid, including Ñ, as a single string filled row by row. After
 * each row is filled, its vowels are counted, and the row is corrected when it has too few vowels
 * or too few consonants. createRandomArray drives the process, createRandomChar supplies the
 * initial letters, and replaceCharsInRow with createRandomCharForReplacement and replaceCharAt
 * rewrites a row at the end of the string. A static Random and three weighted pools are shared by
 * all methods; letters repeated in a pool come up more often.
 */
package gr.zendatro.wordminer.util;

import gr.zendatro.wordminer.model.GridRow;

import java.util.Random;

public class SpanishUtils {

	static Random rng = new Random();
	/**
	 * Ñ appears once here and once in the consonant pool; K and W appear in no pool.
	 */
	static String characters="ABCDEFGHIJLMNÑOPQRSTUVXYZABCDEGHILMNOPRSTUACDEILNORSTUACDEILNORSTUADEINORSUAEIOSAEOAEOAEOAEAEAE";
	static String charactersVowels="AEIOUYAEIOUAEIOUAEIOUAEIOUAEIOAEOAEOAEOAEAEAE";
	static String charactersConsonant="BCDFGHJLMNÑPQRSTVXZBCDGHLMNPRSTCDLNRSTCDLNRSTDNRSS";

	/**
	 * 0 selects the full pool, 1 the vowel pool, anything else the consonant pool.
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
	 * 1 draws a vowel; any other value draws a consonant.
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
	 * numberOfVowels is the count of letters already of type typeOfChar, not always vowels; each
	 * pass turns one more column into that type until the cap, then the row replaces the final
	 * size characters of arrayChars.
	 */
	private static String replaceCharsInRow(int index, String arrayChars, int size, int numberOfVowels, boolean[] isVowel, boolean[] isSpecialChar, int numberOfSpecialChars, String lineOfChars, int typeOfChar){
		
		// Runs 3-numberOfVowels times, so a row holding two vowels gets one replacement.
		// The count is capped at size-1, the columns a replacement may use, so a narrow row ends.
		for (int k=numberOfVowels; k<Math.min(Constants.MIN_APPEAR_OF_TYPE_OF_CHAR, size-1); k++){
			String rndChar=createRandomCharForReplacement(typeOfChar);
			// The drawn column is below size-1, so the row's last letter stays untouched; the
			// wanted-type flags steer each redraw to a column still of the other type.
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
		// For width 4 and index 7, tmpStr is substring(4,8), so characters 0 to 3 are kept and the
		// new row follows.
		String tmpStr=arrayChars.substring(index-(size-1), arrayChars.length());
		arrayChars=arrayChars.substring(0, arrayChars.length() - tmpStr.length()) + currRow.getLineOfChars();
		return arrayChars;
	}

	/**
	 * Builds width*height letters; each row is checked as soon as its last letter is added.
	 */
	public static String createRandomArray(int width, int height){
		String arrayChars="";
		for (int i=0; i<(width*height); i++){
			arrayChars+=createRandomChar(0);
			if (i>0){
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
					if (numberOfVowels>width-Constants.MIN_APPEAR_OF_TYPE_OF_CHAR){
						// A vowel-heavy row is passed with its consonant count, so vowels get
						// turned into consonants until the cap.
						arrayChars= replaceCharsInRow(i, arrayChars, width, width-numberOfVowels, isVowel, isSpecialChar, numberOfSpecialChars, arrayChars.substring(i - (width - 1)), 2);
					}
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
	
	public static boolean checkVowel(char c){
		if (c=='A' || c=='E' || c=='I' || c=='O' || c=='U' || c=='Y'){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean checkConsonant(char c){
		// Ñ counts as a consonant, while K, W and Y do not.
		if (c=='B' || c=='C' || c=='D' || c=='F' || c=='G' || c=='H' || c=='J' || c=='L' || c=='M' || c=='N' || c=='Ñ' || c=='P' || c=='Q' || c=='R' ||c=='S' || c=='T' || c=='V' || c=='X' || c=='Z'){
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
