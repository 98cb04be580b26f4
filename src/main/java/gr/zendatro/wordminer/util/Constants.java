/*
 * Holds the game's fixed numbers and turns a language name into per-language data: dictionary word
 * count, starting alphabet and letter value table. Each lookup compares the name case-sensitively
 * against lowercase names and falls back to the English entry for any other string, so "Greek"
 * yields English data. A null name throws NullPointerException at the first equals call. The
 * lookups return the shared static arrays and strings themselves, not copies.
 */
package gr.zendatro.wordminer.util;

public class Constants {
	public static final int CELL_WIDTH = 101;
	public static final int CELL_HEIGHT = 101;
	public static final int CELL_SPACING = 10;
	public static final int CELL_ANIMATION_DISTANCE = 202;
	public static final int CELL_ANIMATION_PIXELS = 50;
	public static final int CART_ANIMATION_PIXELS = 20;
	public static final int BOMB_EXPOSION_WIDTH = 64;
	public static final int OVERALL_FRAMES_FOR_EXPLOSION = 25;
	public static final int ALPHA_STEP_FOR_EXPLOSION = 20;
	public static final int DELIMITER_FOR_DRAGGING = 5;
	
	public static final float NO_SPACE = 0.5f;
	/**
	 * Read by the letter utilities' row balancing. A row with fewer vowels than this gets vowels
	 * swapped in, and a row with more than width minus this gets consonants swapped in.
	 */
	public static final int MIN_APPEAR_OF_TYPE_OF_CHAR = 3;

	// grid
	public static final int GRID_SIZE = 7;

	//max
	public static final int MAXIMUM_WORD_LENGTH = 12;
	/**
	 * The length table below has 13 entries, for indexes 0 through MAXIMUM_WORD_LENGTH. Every
	 * index under this minimum holds 0, so for example length 5 reads 4 and length 12 reads 100.
	 */
	public static final int MINIMUM_WORD_LENGTH = 3;

	// indexed by word length
	public static final int[] ValueOfWordBasedOnLength = new int[]{0,0,0,1,2,4,6,8,10,15,30,50,100};

	// Starting Charts
	public static final String ENGLISH_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Has 24 letters, one per entry of greekArrayValue, while most Latin alphabets here have 26.
	 */
	public static final String GREEK_ALPHABET = "ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩ";
	public static final String FRENCH_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Has 25 letters, with Ñ and without K or W; spanishArrayValue likewise has 25 entries.
	 */
	public static final String SPANISH_ALPHABET = "ABCDEFGHIJLMNÑOPQRSTUVXYZ";
	public static final String GERMAN_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String RUSSIAN_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String ITALIAN_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String PORTUGUESE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	// sizes
	public static final int NUMBER_WIDTH = 46;

	public static final int TIME_BAR_MAX_TIME = 600;

	public static final int TIME_SWAP_MAX_TIME = 5;

	public static final float MIN_MEMORY_AVAILABLE = 5;

	public static final int STAMP_WIDTH = 500;

	public static final int ALPHA_MAX_VALUE = 255;
	public static final int ALPHA_MIN_VALUE = 0;
	public static final int ALPHA_STEP = 50;
	
	//dictionaries
	public static final int NUMBER_OF_GREEK_WORDS = 398797;
	/**
	 * Returned by getNumOfWords for the matching name; several languages share the same figure.
	 */
	public static final int NUMBER_OF_GERMAN_WORDS = 172823;
	public static final int NUMBER_OF_RUSSIAN_WORDS = 172823;
	public static final int NUMBER_OF_ITALIAN_WORDS = 172823;
	public static final int NUMBER_OF_PORTUGUESE_WORDS = 172823;
	public static final int NUMBER_OF_ENGLISH_WORDS = 172823;
	public static final int NUMBER_OF_FRENCH_WORDS = 66298;
	public static final int NUMBER_OF_SPANISH_WORDS = 66025;
	
	/**
	 * Lists, all in lowercase, the names the lookups below test for. "english" needs no branch
	 * because it is each lookup's default.
	 */
	public static final String[] languages = {"english", "greek", "french", "spanish", "german", "italian", "russian", "portuguese"};

	/**
	 * Starts from the English count and replaces it on the first matching name, e.g. "french"
	 * gives 66298 and an unmatched name gives 172823.
	 */
	public static int getNumOfWords(String language){
		int numWords = NUMBER_OF_ENGLISH_WORDS;
		if (language.equals("greek"))
			numWords = NUMBER_OF_GREEK_WORDS;
		else if (language.equals("french"))
			numWords = NUMBER_OF_FRENCH_WORDS;
		else if (language.equals("spanish"))
			numWords = NUMBER_OF_SPANISH_WORDS;
		else if (language.equals("german"))
			numWords = NUMBER_OF_GERMAN_WORDS;
		else if (language.equals("italian"))
			numWords = NUMBER_OF_ITALIAN_WORDS;
		else if (language.equals("russian"))
			numWords = NUMBER_OF_RUSSIAN_WORDS;
		else if (language.equals("portuguese"))
			numWords = NUMBER_OF_PORTUGUESE_WORDS;

		return numWords;
	}

	/**
	 * Each table holds one number per letter, matching the size of its alphabet: 24 for Greek, 25
	 * for Spanish and 26 for the rest.
	 */
	public static final int[] greekArrayValue = new int[]{ 10, 80, 40, 40, 10, 100, 10, 100, 10, 20, 30, 30, 10, 100, 10, 20, 20, 10, 10, 20, 80, 80, 100, 30 };
	public static final int[] englishArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 10, 10, 30, 10, 10, 30, 100, 10, 10, 10, 10, 40, 40, 80, 40, 100 };
	public static final int[] frenchArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 100, 10, 20, 10, 10, 30, 80, 10, 10, 10, 10, 40, 100, 100, 100, 100 };
	public static final int[] spanishArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 10, 30, 10, 80, 10, 30, 50, 10, 10, 10, 10, 40, 80, 40, 100 };
	public static final int[] russianArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 10, 10, 30, 10, 10, 30, 100, 10, 10, 10, 10, 40, 40, 80, 40, 100 };
	public static final int[] germanArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 10, 10, 30, 10, 10, 30, 100, 10, 10, 10, 10, 40, 40, 80, 40, 100 };
	public static final int[] italianArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 10, 10, 30, 10, 10, 30, 100, 10, 10, 10, 10, 40, 40, 80, 40, 100 };
	public static final int[] portugueseArrayValue = new int[]{ 10, 30, 30, 20, 10, 40, 20, 40, 10, 80, 10, 10, 30, 10, 10, 30, 100, 10, 10, 10, 10, 40, 40, 80, 40, 100};

	/**
	 * Uses the same fallback as getNumOfWords, so any unmatched name gets englishArrayValue. The
	 * array itself is returned, so a write into it changes the table for every later lookup.
	 */
	public static int[] getArrayValue(String language){

		int[] cArrayValue = englishArrayValue;
		if (language.equals("greek"))
			cArrayValue = greekArrayValue;
		else if (language.equals("french"))
			cArrayValue = frenchArrayValue;
		else if (language.equals("spanish"))
			cArrayValue = spanishArrayValue;
		else if (language.equals("russian"))
			cArrayValue = russianArrayValue;
		else if (language.equals("german"))
			cArrayValue = germanArrayValue;
		else if (language.equals("italian"))
			cArrayValue = italianArrayValue;
		else if (language.equals("portuguese"))
			cArrayValue = portugueseArrayValue;

		return cArrayValue;
	}

	/**
	 * Ignores the language and returns the one shared length table for every name.
	 */
	public static int[] getValueOfWordBasedOnLength(String language){

		return ValueOfWordBasedOnLength;
	}
	
	/**
	 * Returns the alphabet for the name, or ENGLISH_ALPHABET for anything unmatched; e.g.
	 * "spanish" gives the 25-letter string.
	 */
	public static String getAlphabet(String language){

		String alphabet = ENGLISH_ALPHABET;
		if (language.equals("greek"))
			alphabet = GREEK_ALPHABET;
		else if (language.equals("french"))
			alphabet = FRENCH_ALPHABET;
		else if (language.equals("spanish"))
			alphabet = SPANISH_ALPHABET;
		else if (language.equals("german"))
			alphabet = GERMAN_ALPHABET;
		else if (language.equals("russian"))
			alphabet = RUSSIAN_ALPHABET;
		else if (language.equals("italian"))
			alphabet = ITALIAN_ALPHABET;
		else if (language.equals("portuguese"))
			alphabet = PORTUGUESE_ALPHABET;

		return alphabet;
	}

}
