/*
 * Holds the game's images, font and sounds in public static fields, so any screen can load, read
 * or release them without passing references. Each field stays null until some code assigns it.
 * HelpScreen.initialize assigns buttonPrevious, emptyTampela and background through
 * Graphics.newPixmap, and HelpScreen.dispose releases those three. Because the fields are shared,
 * replacing or disposing one acts on the same object that every other reader sees.
 */
package gr.zendatro.wordminer;

import android.graphics.Typeface;

import gr.zendatro.framework.Pixmap;
import gr.zendatro.framework.Sound;

public class Assets {

	/**
	 * Plain static fields with no loading logic of their own; whoever assigns one is also
	 * responsible for disposing the Pixmap it held before.
	 */
	public static Pixmap speakerButton;
	public static Pixmap speakerButtonOff;
	public static Pixmap infoButton;

	/**
	 * An Android Typeface, not a Pixmap, so it is neither loaded through Graphics.newPixmap nor
	 * released by Pixmap.dispose.
	 */
	public static Typeface tfRomance;

	/**
	 * HelpScreen loads this one as RGB565, a 16-bit format without alpha, and disposes it when the
	 * help screen is disposed.
	 */
	public static Pixmap background;
	public static Pixmap backgroundMainMenu;
	public static Pixmap backgroundGameOver;
	public static Pixmap abstractButton;
	public static Pixmap ModeButton;
	public static Pixmap GameOverModeButton;
	public static Pixmap logo;
	public static Pixmap classicModeButton;
	public static Pixmap mainTampela;
	public static Pixmap mainTampelaWithContinue;
	/**
	 * HelpScreen loads this one as ARGB4444 and disposes it together with background and
	 * buttonPrevious.
	 */
	public static Pixmap emptyTampela;
	public static Pixmap settingsLabel;
	public static Pixmap helpButton;
	public static Pixmap highscoresLabel;
	public static Pixmap helptampelaLabel;
	public static Pixmap blackLetter;

	public static Pixmap scoreChoicesButton;
	public static Pixmap sand;
	public static Pixmap goldSmall1;
	public static Pixmap goldSmall2;
	public static Pixmap goldSmall3;
	public static Pixmap goldSmall4;
	public static Pixmap stoneSmall1;
	public static Pixmap stoneSmall2;
	public static Pixmap miningCart;
	public static Pixmap miningCartRails;

	/**
	 * This block and the four that follow each hold eight fields with the same eight suffixes, so
	 * supporting another suffix means adding one field to every block.
	 */
	public static Pixmap checkButtonDEU;
	public static Pixmap checkButtonENG;
	public static Pixmap checkButtonFRA;
	public static Pixmap checkButtonGRE;
	public static Pixmap checkButtonESP;
	public static Pixmap checkButtonITA;
	public static Pixmap checkButtonRUS;
	public static Pixmap checkButtonPRT;

	/**
	 * Same eight suffixes as the check block above, in the same order.
	 */
	public static Pixmap uncheckButtonDEU;
	public static Pixmap uncheckButtonENG;
	public static Pixmap uncheckButtonFRA;
	public static Pixmap uncheckButtonGRE;
	public static Pixmap uncheckButtonESP;
	public static Pixmap uncheckButtonITA;
	public static Pixmap uncheckButtonRUS;
	public static Pixmap uncheckButtonPRT;

	/**
	 * The letters, lettersTouched and lettersTouchedRed blocks also follow that suffix order.
	 */
	public static Pixmap lettersDEU;
	public static Pixmap lettersENG;
	public static Pixmap lettersFRA;
	public static Pixmap lettersGRE;
	public static Pixmap lettersESP;
	public static Pixmap lettersITA;
	public static Pixmap lettersRUS;
	public static Pixmap lettersPRT;

	public static Pixmap lettersTouchedDEU;
	public static Pixmap lettersTouchedENG;
	public static Pixmap lettersTouchedFRA;
	public static Pixmap lettersTouchedGRE;
	public static Pixmap lettersTouchedESP;
	public static Pixmap lettersTouchedITA;
	public static Pixmap lettersTouchedRUS;
	public static Pixmap lettersTouchedPRT;

	public static Pixmap lettersTouchedRedDEU;
	public static Pixmap lettersTouchedRedENG;
	public static Pixmap lettersTouchedRedFRA;
	public static Pixmap lettersTouchedRedGRE;
	public static Pixmap lettersTouchedRedESP;
	public static Pixmap lettersTouchedRedITA;
	public static Pixmap lettersTouchedRedRUS;
	public static Pixmap lettersTouchedRedPRT;

	public static Pixmap selectedCell;
	public static Pixmap specialCellIsTouched;
	public static Pixmap selectedCellWordFound;
	public static Pixmap selectedLastCellWordFound;

	public static Pixmap stamp;

	public static Pixmap pause;

	public static Pixmap checked;

	public static Pixmap unchecked;

	public static Pixmap dictionaryParcel;
	public static Pixmap letterFound;
	public static Pixmap findSameLetter;

	public static Pixmap buttonback;

	/**
	 * Eight greet fields, each a separate Pixmap rather than an array, so code selecting one must
	 * name it directly.
	 */
	public static Pixmap greetCHAMPIONSHIP;
	public static Pixmap greetEXCELLENT;
	public static Pixmap greetFANTASTIC;
	public static Pixmap greetGOOD;
	public static Pixmap greetGREAT;
	public static Pixmap greetNICE;
	public static Pixmap greetOUTSTANDING;
	public static Pixmap greetSUPERB;

	public static Pixmap lettersForWordSearch;
	public static Pixmap lettersForWordSearchFound;
	public static Pixmap swapTime;
	public static Pixmap mainMenuItemSelectedCrack;

	public static Pixmap resetClassicScores;
	public static Pixmap resetAdventureScores;
	public static Pixmap resetClassicScorePopUp;
	public static Pixmap resetAdventureScorePopUp;
	public static Pixmap emptyAchievementIcon;
	public static Pixmap fullAchievementIcon;
	public static Pixmap plusSignFornumbersForMatchScore;
	public static Pixmap scoreValue;
	public static Pixmap matchScoreValue;
	public static Pixmap questionMark;
	public static Pixmap greetingsSearchWord;
	public static Pixmap lettersForWord;
	public static Pixmap lettersForFoundWord;
	public static Pixmap leavePlayPopUp;
	public static Pixmap showLevelsButton;
	public static Pixmap nextLevelButton;
	public static Pixmap replayLevelButton;
	public static Pixmap levelCave;
	public static Pixmap level;
	public static Pixmap levelLock;
	public static Pixmap ready;
	public static Pixmap timerBar;
	public static Pixmap timerBarFade;
	public static Pixmap timerBarOuter;
	public static Pixmap star;

	/**
	 * Twelve numbered fields; a loop cannot index them, so each is assigned and disposed by name.
	 */
	public static Pixmap screenShot1;
	public static Pixmap screenShot2;
	public static Pixmap screenShot3;
	public static Pixmap screenShot4;
	public static Pixmap screenShot5;
	public static Pixmap screenShot6;
	public static Pixmap screenShot7;
	public static Pixmap screenShot8;
	public static Pixmap screenShot9;
	public static Pixmap screenShot10;
	public static Pixmap screenShot11;
	public static Pixmap screenShot12;

	public static Pixmap yesButtonWooden;
	public static Pixmap noButtonWooden;
	public static Pixmap variousSettingsParcel;
	public static Pixmap gameSavedPopUp;
	public static Pixmap restartGame;
	public static Pixmap numbers;

	public static Pixmap levelValue;
	public static Pixmap statisticsGreekLeftBracket;
	public static Pixmap statisticsGreekRightBracket;
	public static Pixmap statisticsGreekVocabulary;
	public static Pixmap newHighScoreText;
	public static Pixmap levelCave1Star;
	public static Pixmap levelCave2Stars;
	public static Pixmap levelCave3Stars;
	/**
	 * HelpScreen loads this as ARGB4444 and releases it in its dispose.
	 */
	public static Pixmap buttonPrevious;
	public static Pixmap buttonNext;
	public static Pixmap loadingText;
	public static Pixmap logoCompany;
	public static Pixmap checkButtonADV;
	public static Pixmap checkButtonCLA;

	/**
	 * Numbered groups of three, two and four fields; the number after the underscore counts from 1
	 * within each group.
	 */
	public static Pixmap ScreenNo123_1;
	public static Pixmap ScreenNo123_2;
	public static Pixmap ScreenNo123_3;
	
	public static Pixmap ScreenNo12_1;
	public static Pixmap ScreenNo12_2;

	public static Pixmap ScreenNo1234_1;
	public static Pixmap ScreenNo1234_2;
	public static Pixmap ScreenNo1234_3;
	public static Pixmap ScreenNo1234_4;

	public static Pixmap capSelector;
	public static Pixmap editButton;
	public static Pixmap pauseModeButton;
	public static Pixmap pauseMenuSaveAndExitButton;

	public static Pixmap bomb;
	public static Pixmap explosion;
	public static Pixmap gold;
	public static Pixmap rotate;
	public static Pixmap checkButtonSmall;
	public static Pixmap uncheckButtonSmall;

	/**
	 * Sounds are played through play(volume), and the callers shown check Settings.soundEnabled
	 * first and pass 1.
	 */
	public static Sound startGame;
	public static Sound eat;
	public static Sound dragCell;
	public static Sound wordConfirmed;
	public static Sound wordFound;
	public static Sound cellTouched;
	public static Sound rockInCart;
	public static Sound lettersFalling;
	public static Sound scoreCoin;
	/**
	 * Played on menu taps in HelpScreen and GameOverView.
	 */
	public static Sound selectButton;
	public static Sound click;
	public static Sound explosionBomb;
	public static Sound applause;
	public static Sound bitten;
	public static Sound soundIsOn;

	// rank sounds
	public static Sound rank1;
	/**
	 * rank1 to rank3 form one series of three separate fields.
	 */
	public static Sound rank2;
	public static Sound rank3;
}
