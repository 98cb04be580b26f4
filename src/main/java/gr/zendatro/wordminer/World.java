/*
 * Holds the mutable state of one game session and the rules that act on it: the letter grid, the
 * chosen and searched words, scores and timers, and in level mode the gold, bomb and stalagmite
 * cells and the carts. A constructor builds a grid and, for a non-negative level number, loads
 * that level, places its special cells and lays out its carts; moveToNextLevel repeats this on a
 * fresh grid for the next level number. During play, the scoring methods price words from
 * per-language tables, the markCellsToShift methods record how far cells must fall, and
 * calculateGameStats folds results into the persistent statistics.
 */
package gr.zendatro.wordminer;

import gr.zendatro.framework.FileIO;
import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.GameStats;
import gr.zendatro.wordminer.model.Grid;
import gr.zendatro.wordminer.model.Level;
import gr.zendatro.wordminer.model.LevelFactory;
import gr.zendatro.wordminer.model.LevelTransition;
import gr.zendatro.wordminer.model.PersistentGameStats;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.model.SearchWord;
import gr.zendatro.wordminer.model.Word;
import gr.zendatro.wordminer.model.WordGrid;
import gr.zendatro.wordminer.model.WordStat;
import gr.zendatro.wordminer.service.DictionaryService;
import gr.zendatro.wordminer.util.Constants;
import gr.zendatro.wordminer.util.StringToBinaryUtils;
import gr.zendatro.wordminer.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class World implements Serializable {		
	
	/**
	 * Ties saved games to this class layout; Java serialization rejects a stream whose stored
	 * value differs from this one.
	 */
	private static final long serialVersionUID = 3978122441185317281L;
	public enum State {
		IDLE, WORD_FOUND_ANIMATION, GAME_OVER, PAUSE, DISAPPEAR, CONTINUE, SWAP_CELLS, LEVEL_COMPLETED, GOLD_ANIMATION, BOMB_ANIMATION, DISAPPEAR_STALAGMITE, LEVEL_STARTING, LEVEL_ENDING, LEVEL_TRANSITION, HELP
	}
	
	/**
	 * Replaced by a new instance at each level start, so its high-score flags begin fresh for
	 * every level.
	 */
	public LevelTransition lt;
	
	// for animation
	public int reorderSavedWord[];
	public final transient int GRID_START_X = 15;
	public final transient int GRID_START_Y = 300;
	public int swapCounterStartX = 0;
	public int swapCounterStartY = 0;

	public Grid grid;
	public GameStats gameStats;
	/**
	 * Transient, so Java serialization skips it and it comes back null after a saved game is read.
	 */
	public transient PersistentGameStats pstats;
	public int counterForGenerationSearchWord = 0;
	public int levelTargetsAccomplished = 0;
	
	public Word wordChosen, wordFound, wordSwap, wordGreetings, wordBombAboveStalagmite, wordInstance;
	
	public SearchWord wordToSearch;

	public int textPositionForScore, textPositionForSearchWordScore, goldPositionForScore1,
			goldPositionForScore2, goldPositionForScore3, goldPositionForScore4,
			aplhaBlend, greetingsPosition, frameInd;

	public List<WordStat> wordsFoundInGameList;

	int maxShifts[] = new int[Constants.GRID_SIZE];
	
	public Level currentLevel;
	public int timeBarMaxTime;
	public int timeBarStepTime;
	
	public ArrayList<Cell> goldCellsGoingToCart;
	public HashMap<Integer, Integer> goldsByCart;
	
	public int timerBarInstance;
	
	public boolean  stalgmiteAboveCartGameOver;
	public boolean  NoMoreMovesForGold;
	
	public long totTime;

	/**
	 * Stays IDLE when the constructor gets a negative level number; otherwise it starts as
	 * LEVEL_STARTING.
	 */
	public State currentState = State.IDLE;
	public State savedState = State.IDLE;
	public boolean reverseSwap = false;
	public int countDownOfSwap = Constants.TIME_SWAP_MAX_TIME;

	
	/**
	 * Uses the grid's default size; a negative levelNumber leaves currentLevel null, so callers
	 * must not use the level-mode paths on such a world.
	 */
	public World(int levelNumber) {
		grid = new WordGrid();
		initializeProperties(levelNumber);
	}
	
	public World(int gridSize, int levelNumber) {
		grid = new WordGrid(gridSize);
		initializeProperties(levelNumber);
	}

	private void initializeProperties(int levelNumber){
		wordChosen = new Word();
		wordFound = new Word();
		wordSwap = new Word();
		wordGreetings = new Word();
		
		wordBombAboveStalagmite = new Word();
		
		wordToSearch = new SearchWord();
		gameStats = new GameStats();
		pstats = new PersistentGameStats();

		gameStats.score = 0L;
		timerBarInstance = 0;
		gameStats.totalWords = 0L;
		textPositionForScore = 0;
		textPositionForSearchWordScore = 0;
		goldPositionForScore1 = 0;
		goldPositionForScore2 = 0;
		goldPositionForScore3 = 0;
		goldPositionForScore4 = 0;
		greetingsPosition = 0;

		frameInd = -1;
		aplhaBlend = Constants.ALPHA_MAX_VALUE;

		wordsFoundInGameList = new ArrayList<WordStat>();
		currentLevel = null;
		timeBarMaxTime = Constants.TIME_BAR_MAX_TIME; // default value
		timeBarStepTime = 0;

		goldCellsGoingToCart = new ArrayList<Cell>();
		goldsByCart = new HashMap<Integer, Integer>();
		
		stalgmiteAboveCartGameOver = false;
		NoMoreMovesForGold = false;
		

		
		// Only a non-negative number loads a level; the reset of level times runs only when pstats
		// has none yet.
		if (levelNumber>=0){
			currentState = State.LEVEL_STARTING;
			initializeLevelProperties(levelNumber);
			if (pstats.getLevelTimes() == null){
				pstats.resetLevelTimes();
			}
		}
	}
	
	/**
	 * Looks the level up by number, then overwrites the grid cells at the level's gold, bomb and
	 * stalagmite positions with cells of those types. Bomb and stalagmite lists may be null and
	 * are then skipped, but the gold list is iterated unchecked. It also loads the level's
	 * time-bar limits, zeroes the level time and lays out the carts.
	 */
	private void initializeLevelProperties(int levelNumber){
			currentLevel = LevelFactory.getLevel(levelNumber);
			
			for (Position pos:currentLevel.getGoldPoints()){
				grid.setCellAtPosition(grid.getCellFactory().createCell(pos, "gold"),pos);
			}

			if (currentLevel.getBombPoints() != null){
					for ( Position pos:currentLevel.getBombPoints()){
						grid.setCellAtPosition(grid.getCellFactory().createCell(pos, "bomb"),pos);

					}
			}
			
			if (currentLevel.getStalagmitePoints() != null){
				for ( Position pos:currentLevel.getStalagmitePoints()){
					grid.setCellAtPosition(grid.getCellFactory().createCell(pos, "sand"),pos);
				}
			}


			timeBarMaxTime = currentLevel.getTimeBarMaxTime();
			timeBarStepTime = currentLevel.getTimeBarStepTime();
			gameStats.levelTime = 0L;
			
			initCartCoordinates();
			
			lt = new LevelTransition();
	
	}
	
	/**
	 * Changes the cart Position objects held by the level in place. The list is walked from its
	 * end, so the last cart sits nearest the grid: with three carts, index 2 gets x =
	 * -2·CELL_WIDTH, index 1 gets -4·CELL_WIDTH and index 0 gets -6·CELL_WIDTH.
	 */
	private void initCartCoordinates(){

			int size = currentLevel.getGoldCarts().size();
			Position cartPosition;
			
			for (int i=0,j=0;i<=size-1;i++,j++){
			
					cartPosition = currentLevel.getGoldCarts().get(size-1-i);
					
					// carts are placed left of the grid, one after the other
					cartPosition.setX((j+1) * -Constants.CELL_WIDTH * 2);
					
					// Y is the pixel row just under the grid: row pitch times row count, plus the
					// grid's top offset, plus a 5-pixel gap.
					int gridSizeInPixels = grid.getSize()*(Constants.CELL_HEIGHT + Constants.CELL_SPACING)+GRID_START_Y;
					cartPosition.setY(gridSizeInPixels+5);
			
			}
	}
	
	/**
	 * Starts the next level on a new empty grid of the same size and clears per-level gold, target
	 * and timer state. gameStats is kept apart from its level time, which
	 * initializeLevelProperties zeroes.
	 */
	public void moveToNextLevel(){
		int level;
		grid = new WordGrid(grid.getSize());
		currentState = State.LEVEL_STARTING;
		goldCellsGoingToCart = new ArrayList<Cell>();
		goldsByCart = new HashMap<Integer, Integer>();
		levelTargetsAccomplished = 0;
		timerBarInstance = 0;
		stalgmiteAboveCartGameOver = false;
		NoMoreMovesForGold = false;
		level = currentLevel.getNumber()+1;
		initializeLevelProperties(level);
	}
	
	public boolean deleteSavedGame(FileIO files){
		return files.deleteInternalFile("wordminer.sav");
	}
	
	/**
	 * In classic mode, picks the longest word and the highest-scoring word from this game's list
	 * and hands them to setWordStats. In level mode it acts only once the gold target is met: it
	 * records times and scores and stores the level score as the new best when no best exists or
	 * the stored one is lower. A rank is computed only for a new best, and the transition screen
	 * data is built last.
	 */
	public void calculateGameStats(){
		if (!Settings.isLevelMode){
		
			WordStat longestWord = new WordStat();
			WordStat mostExpensiveWord = new WordStat();
			
			for (WordStat word : wordsFoundInGameList) {
				
				if (word.wordString.length() > longestWord.wordString.length()) {
					longestWord.wordString = word.wordString;
				}
	
				if (word.score > mostExpensiveWord.score) {
					mostExpensiveWord = word;
				}
			}
			
			setWordStats(longestWord,mostExpensiveWord);
		}
		
		if (Settings.isLevelMode){
			
			
			if (levelTargetsAccomplished >= currentLevel.getTargetGoldPoints()){
				
				pstats.calculateLevelTime(currentLevel,gameStats.levelTime);
				pstats.calculateTotalTime();
			
				gameStats.calculateLevelScore(currentLevel);
				// Null when this level has no stored score yet, which the next check treats as
				// beaten.
				lt.prevLevelHighScore = pstats.getLevelScores().get(currentLevel.getNumber());
				
				if (lt.prevLevelHighScore == null || lt.prevLevelHighScore < gameStats.score){
					pstats.getLevelScores().put(currentLevel.getNumber(),gameStats.score);
					lt.newLevelHighScore = true;
					pstats.AdvScoreMustSubmit = true;
				}
				
				pstats.calculateTotalScore();
				
				if (lt.newLevelHighScore){
					gameStats.calculateLevelRank(currentLevel);
					pstats.getLevelRanks().put(currentLevel.getNumber(),gameStats.levelRank);
				}
				
				lt.calculateLevelTransitionUIData(currentLevel);
			}
		}

	}
	
	/**
	 * For the current language, each persistent record is replaced only when the new word is
	 * strictly longer or strictly higher scoring; ties keep the stored word. Any language not
	 * listed falls into the English fields.
	 */
	public void setWordStats(WordStat longestWord, WordStat mostExpensiveWord){
		
		
		gameStats.longestWord = longestWord;
		// Runs before any per-language record is read and compared below.
		pstats.checkGameStats();
		
		if (Settings.language.equals("greek")) {
			pstats.longestWordGreek = longestWord.wordString
					.length() <= pstats.longestWordGreek.wordString
					.length() ? pstats.longestWordGreek
					: longestWord;
		} else if (Settings.language.equals("french")) {
			pstats.longestWordFrench = longestWord.wordString
					.length() <= pstats.longestWordFrench.wordString
					.length() ? pstats.longestWordFrench
					: longestWord;
		} else if (Settings.language.equals("spanish")) {
			pstats.longestWordSpanish = longestWord.wordString
					.length() <= pstats.longestWordSpanish.wordString
					.length() ? pstats.longestWordSpanish
					: longestWord;
		} else if (Settings.language.equals("german")) {
			pstats.longestWordGerman = longestWord.wordString
					.length() <= pstats.longestWordGerman.wordString
					.length() ? pstats.longestWordGerman
					: longestWord;
		} else if (Settings.language.equals("italian")) {
			pstats.longestWordItalian = longestWord.wordString
					.length() <= pstats.longestWordItalian.wordString
					.length() ? pstats.longestWordItalian
					: longestWord;
		} else if (Settings.language.equals("russian")) {
			pstats.longestWordRussian = longestWord.wordString
					.length() <= pstats.longestWordRussian.wordString
					.length() ? pstats.longestWordRussian
					: longestWord;
		} else if (Settings.language.equals("portuguese")) {
			pstats.longestWordPortuguese = longestWord.wordString
					.length() <= pstats.longestWordPortuguese.wordString
					.length() ? pstats.longestWordPortuguese
					: longestWord;
		} else {
			pstats.longestWordEnglish = longestWord.wordString
					.length() <= pstats.longestWordEnglish.wordString
					.length() ? pstats.longestWordEnglish
					: longestWord;
		}
		
		gameStats.mostExpensiveWord = mostExpensiveWord;
		if (Settings.language.equals("greek")) {
			pstats.mostExpensiveWordGreek = mostExpensiveWord.score <= pstats.mostExpensiveWordGreek.score ? pstats.mostExpensiveWordGreek
					: mostExpensiveWord;
		} else if (Settings.language.equals("french")) {
			pstats.mostExpensiveWordFrench = mostExpensiveWord.score <= pstats.mostExpensiveWordFrench.score ? pstats.mostExpensiveWordFrench
					: mostExpensiveWord;
		} else if (Settings.language.equals("spanish")) {
			pstats.mostExpensiveWordSpanish = mostExpensiveWord.score <= pstats.mostExpensiveWordSpanish.score ? pstats.mostExpensiveWordSpanish
					: mostExpensiveWord;
		} else if (Settings.language.equals("german")) {
			pstats.mostExpensiveWordGerman = mostExpensiveWord.score <= pstats.mostExpensiveWordGerman.score ? pstats.mostExpensiveWordGerman
					: mostExpensiveWord;
		} else if (Settings.language.equals("italian")) {
			pstats.mostExpensiveWordItalian = mostExpensiveWord.score <= pstats.mostExpensiveWordItalian.score ? pstats.mostExpensiveWordItalian
					: mostExpensiveWord;
		} else if (Settings.language.equals("russian")) {
			pstats.mostExpensiveWordRussian = mostExpensiveWord.score <= pstats.mostExpensiveWordRussian.score ? pstats.mostExpensiveWordRussian
					: mostExpensiveWord;
		} else if (Settings.language.equals("portuguese")) {
			pstats.mostExpensiveWordPortuguese = mostExpensiveWord.score <= pstats.mostExpensiveWordPortuguese.score ? pstats.mostExpensiveWordPortuguese
					: mostExpensiveWord;
		} else {
			pstats.mostExpensiveWordEnglish = mostExpensiveWord.score <= pstats.mostExpensiveWordEnglish.score ? pstats.mostExpensiveWordEnglish
					: mostExpensiveWord;
		}
		
		// Keeps the larger of the stored and current word totals, while the classic score below is
		// always overwritten.
		pstats.totalWords = gameStats.totalWords > pstats.totalWords ? gameStats.totalWords
				: pstats.totalWords;
		
		pstats.currentClassicScore = gameStats.score;
	}
	
	/**
	 * Returns true for an empty list; otherwise the result reflects only the last word, true when
	 * that word set a new longest length or a new top score among the words scanned so far.
	 */
	public boolean updateValuableWords(){
		boolean valuable = true;
		WordStat longestWord = new WordStat();
		WordStat mostExpensiveWord = new WordStat();
		
		for (WordStat word : wordsFoundInGameList) {
			
			valuable = false;
			
			if (word.wordString.length() > longestWord.wordString.length()) {
				longestWord.wordString = word.wordString;
				valuable = true;
			}

			if (word.score > mostExpensiveWord.score) {
				mostExpensiveWord = word;
				valuable = true;
			}
		}
		
		return valuable;
	}
	
	/**
	 * Sums the value of each letter, found at the letter's index in the language alphabet, then
	 * multiplies by the length factor indexed by word size. Example: letter values 1, 3 and 1 in a
	 * three-letter word with factor m at index 3 give 5·m. Special characters add nothing but
	 * still count toward the size.
	 */
	public int calculateWordScore() {
		int sumValueOfLetters = 0, value;

		for (Cell tempCell : wordChosen.getCells()) {
			// special characters carry no letter value
			if (!Utils.checkSpecialChars((tempCell.getLetter().charAt(0)))) {
				value = Constants.getArrayValue(Settings.language)[Constants.getAlphabet(Settings.language).indexOf(tempCell.getLetter())];

				sumValueOfLetters += value;
			} // end if
		}

		return Constants.getValueOfWordBasedOnLength(Settings.language)[wordChosen.size()] * sumValueOfLetters;
	}
	
	/**
	 * Same pricing as calculateWordScore, applied to the word being searched for; no letter is
	 * skipped as special here.
	 */
	public int calculateSearchWordScore() {
		int sumValueOfLetters = 0, value;

		for (int count = 0; count < wordToSearch.size(); count++) {
			value = Constants.getArrayValue(Settings.language)[Constants.getAlphabet(Settings.language).indexOf(wordToSearch.getLetter(count))];
			
			sumValueOfLetters += value;
		}

		return Constants.getValueOfWordBasedOnLength(Settings.language)[wordToSearch.size()] * sumValueOfLetters;
	}
	
	/**
	 * Returns the value of the single searched letter at the given index, from the same
	 * per-language table.
	 */
	public int calculateMatchLetterScore(int position) {
		return Constants.getArrayValue(Settings.language)[Constants.getAlphabet(Settings.language).indexOf(wordToSearch.getLetter(position))];
	}
	
	/**
	 * Draws random words until one has a length within the inclusive bounds; the loop only ends
	 * once such a word is drawn. Greek draws plain strings and sets l to 1 so that only length
	 * decides; other languages draw an encoded long, decode it to text, and reject a zero entry.
	 */
	public String CreateNewWordForSearching(int MIN_WORD_LENGTH, int MAX_WORD_LENGTH) {
		String s;
		long l;
		
		
		int sizeDictionary = DictionaryService.arrayOfWords.length;
		int sizeGreekRandomSubsetDic = DictionaryService.arrayOfGreekRandomSubsetWords.length;

		do {

				Random ran = new Random();

				if (Settings.language.equals("greek")) {
					s = DictionaryService.arrayOfGreekRandomSubsetWords[ran.nextInt(sizeGreekRandomSubsetDic)];
					l=1;
				} else {
					l = DictionaryService.arrayOfWords[ran.nextInt(sizeDictionary)];
					s = StringToBinaryUtils.longToBinEncoding(l);
				}


		} while (!(s.length() >= MIN_WORD_LENGTH && s.length() <= MAX_WORD_LENGTH && l != 0));

		return s;
	}
	
	/**
	 * Clears the flag on every cell of the chosen word and sets it only on the cell identical to
	 * the word's last cell; an empty word changes nothing.
	 */
	public void recalculateLastTouchUpCell() {

		for (Cell tempCell : wordChosen.getCells()) {
			tempCell.setLastTouchUpCell(false);
			if (tempCell == wordChosen.getLastCell()) {
				tempCell.setLastTouchUpCell(true);
			}
		}

	}
	
	public void recalculateLastTouchDragCell() {

		for (Cell tempCell : wordChosen.getCells()) {
			tempCell.setLastTouchDragCell(false);
			if (tempCell == wordChosen.getLastCell()) {
				tempCell.setLastTouchDragCell(true);
			}
		}

	}
	
	public void recalculateLastTouchDownCell() {

		for (Cell tempCell : wordChosen.getCells()) {
			tempCell.setLastTouchDownCell(false);
			if (tempCell == wordChosen.getLastCell()) {
				tempCell.setLastTouchDownCell(true);
			}
		}

	}

	/* THIS IS TO SPECIFY WHICH CELLS ARE GOING TO BE SHIFTED (AND HOW MANY TOTAL)*/
	public void markCellsToShift(){
        int shiftCells;
        Cell cell;
        
        // The count left after the scan, blanks plus gold cells leaving in that column, becomes
        // the column's maximum shift.
        for(int columnIndex=0;columnIndex<grid.getSize(); columnIndex++){
        	shiftCells = 0;
        	
        	// Scans each column from the bottom row upward, so every non-blank cell learns how
        	// many blanks lie below it. Example: blanks at rows 6 and 4 of a 7-row grid give the cell
        	// at row 5 a shift of 1 and the cell at row 3 a shift of 2.
        	for (int rowIndex=grid.getSize()-1;rowIndex>=0;rowIndex--){
        		cell = grid.retrieveCell(new Position(rowIndex,columnIndex));
        		if (cell.getLetter().equals(" ")){
        			shiftCells++;
        		} else{
        			cell.setShiftCells(shiftCells);
        			// a gold cell leaving for the cart frees one more place
        			if (isGoldGoingToCart(cell)){
        				shiftCells++;
        				cell.setShiftCells(shiftCells);
        			}
        		}
        	}
        	grid.setMaxShiftsInRow(shiftCells,columnIndex);
        }
	}
	
	/**
	 * Cells above the bomb start with a shift of 2, plus one more for each gold cell leaving,
	 * counted from the bomb upward. Example: a bomb at row 3 with no gold gives rows 2, 1 and 0 a
	 * shift of 2 and the column a maximum of 2; a bomb at row 0 has no cells above and just sets
	 * the maximum to 2.
	 */
	public void markCellsToShiftForBomb(int rowIndexForBomb, int columnIndexForBomb){
		
        Cell cell;
        int shiftCells;
		
        if (rowIndexForBomb == 0){
        	grid.setMaxShiftsInRow(2,columnIndexForBomb);
        } else {
        	grid.getRowIndex();
   
        	shiftCells = 2;
        	for(int rowIndex=rowIndexForBomb-1; rowIndex>=0;rowIndex--){
        			cell = grid.retrieveCell(new Position(rowIndex,columnIndexForBomb));
	        		cell.setShiftCells(shiftCells);
	        		if (isGoldGoingToCart(cell)){
	        			shiftCells++;
	        			cell.setShiftCells(shiftCells);
					}
	        		// The maximum is stored only when the scan reaches the top row, after every
	        		// gold cell in the column has been counted.
	        		if(rowIndex == 0){
	        			grid.setMaxShiftsInRow(shiftCells,columnIndexForBomb);
	        		}
        	}
        }
	}
	
	/**
	 * True only in level mode, for a cell in a column that holds a cart, when that cell is itself
	 * gold leaving for the cart or sits above such gold. In classic mode it always returns false.
	 */
	public boolean isGoldGoingToCart(Cell cell) {

		if (Settings.isLevelMode) {
			
			
			for (Position gcarts : currentLevel.getGoldCarts()) {
				if (gcarts.getColumn() == cell.position.getColumn()) {
					if (cell.isGoldCellGoingToCart(grid.getCellFactory().getLetterFromType("gold")) || grid.isGoldBelowGoldGoingToCart(cell)) {
						return true;
					}
				} 
			}

		} 
		return false;
	}
	
	/**
	 * Raises the classic time step with the score in three bands and leaves it unchanged at 50 or
	 * below. Examples: 1000 gives 20; 30000 gives 300 + 200 = 500; 50000 gives 250 + 400 = 650.
	 * The bands meet smoothly: 20000 gives 400 and 20001 gives 400, while 40000 gives 600 and
	 * 40001 gives 600.
	 */
	public void modifyClassicTimeStep(){
		
		if (gameStats.score > 40000){
			timeBarStepTime = (int)(gameStats.score / 200) + 400;
		} else if (gameStats.score > 20000){
			timeBarStepTime = (int)(gameStats.score / 100) + 200;
		} else if (gameStats.score > 50){
			timeBarStepTime = (int)(gameStats.score / 50);
		}

	}
}
