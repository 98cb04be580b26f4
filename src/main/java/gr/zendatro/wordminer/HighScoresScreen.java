/*
 * Shows the player's high scores as a choice menu, a classic-mode table for one of four languages,
 * or the single adventure score, and opens the games-service leaderboards on request. The flags
 * showClassic and showAdventure, together with language, are the state that update changes from
 * back-key and touch-up events and that present reads each frame to decide what to draw.
 * initialize has to run before the first update or present, because both use drawingHelper, which
 * it creates after loading the bitmaps into the shared Assets fields. dispose releases those same
 * bitmaps and turns ads off again. Saved stats are read once, in the constructor.
 */
package gr.zendatro.wordminer;

import com.google.android.gms.games.Games;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.framework.impl.AndroidGame;
import gr.zendatro.gameservice.GameHelper;
import gr.zendatro.wordminer.model.PersistentGameStats;
import gr.zendatro.wordminer.model.WordStat;
import gr.zendatro.wordminer.service.GameLoaderSerialization;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.HighScoresDrawingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HighScoresScreen extends Screen {	
	
	final int RC_RESOLVE = 5000;
	/**
	 * Request code passed to startActivityForResult when the leaderboards activity is opened.
	 */
	final int RC_UNUSED = 5001;
	
	/**
	 * showClassic and showAdventure are never both true: each is set only while both are false,
	 * and handleBackButtons clears both. When both are false, the choice menu is shown.
	 */
	boolean showClassic;
	boolean showAdventure;
	HighScoresDrawingHelper drawingHelper;
	/**
	 * Starts from Settings.language and changes only through the classic-mode language buttons.
	 * present compares it with four literal names; if none matches, the classic view draws only
	 * the background, back button and label.
	 */
	String language;
	GameLoaderSerialization loader ;
	PersistentGameStats pstats;
	AndroidGame androidGame;
	GameHelper gameHelper;
	/**
	 * Set by a leaderboards tap and kept across frames until the helper reports a signed-in user,
	 * so a sign-in that finishes later still opens the leaderboards.
	 */
	boolean showLeaderboards;
	/**
	 * Set when the leaderboards activity is launched, so that resume can drop the touch events
	 * gathered while that activity covered the screen.
	 */
	boolean navigateAway;
	
	public HighScoresScreen(Game game) {
		super(game);	
		language = Settings.language;
		loader = new GameLoaderSerialization();
		// Individual stat fields may be null; present swaps each null for an empty list or a new
		// WordStat before drawing.
		pstats = loader.loadStats(game.getFileIO()); 

		androidGame = (AndroidGame) game;
		gameHelper = androidGame.getGameHelper();
		showLeaderboards = false;
		// Ads stay visible while this screen is current; dispose hides them.
		game.showAds(true);
	}

	@Override
	public void update(float deltaTime) {
		// The back key is handled before any touches. If handleBackButtons replaced this screen,
		// which happens only from the choice menu, the method returns so no touch acts on a screen
		// that has already gone.
		if(Commons.backKeyWasPressed(game.getInput().getKeyEvents())) {
			handleBackButtons();		
			if (game.getCurrentScreen() != this) return;
		}			
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
				
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// Only releases act, so a button is chosen when the finger lifts; down and drag events
			// are skipped.
			if (event.type  != Input.TouchEvent.TOUCH_UP) {
				continue;
			}
					
			if (Commons.inBounds(event, drawingHelper.adventure)) {	
				// The three menu buttons react only on the choice menu; while a sub-view is
				// showing, a tap in their area is ignored instead of switching views underneath.
				if (showClassic || showAdventure) {
					continue;
				}
				
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
				}	
				showAdventure = true;				
			}
			else if (Commons.inBounds(event, drawingHelper.classic)) {
				if (showAdventure || showClassic) {
					continue;
				}
				
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
				}	
				showClassic = true;					
			}	
			else if (Commons.inBounds(event, drawingHelper.leaderboards)) {
				if (showClassic || showAdventure) {
					continue;
				}
				
				if (Settings.soundEnabled) {
					Assets.selectButton.play(1);
				}
				
				// The flag is set before sign-in starts. The check after the loop opens the
				// leaderboards in this same frame if the user is already signed in, and otherwise
				// on a later frame.
				showLeaderboards = true;
				
				if (!gameHelper.isSignedIn()) {					
					gameHelper.beginUserInitiatedSignIn();
				}
			}
			else if (Commons.inBounds(event, drawingHelper.backButton)) {									
				handleBackButtons();
				// Nothing more is handled once back has left for the main menu.
				if (game.getCurrentScreen() != this) return;
			}
			else if (showClassic) {
								
					// Language buttons are tested only while the classic table is shown. A tap
					// changes language, and present draws that language's table on the next frame.
					if (Commons.inBounds(event, drawingHelper.checkButtonGREElem)) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}	
						language = "greek";
					}
					
					else if (Commons.inBounds(event, drawingHelper.checkButtonENGElem)) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}
						language = "english";
					}				
					else if (Commons.inBounds(event, drawingHelper.checkButtonFRAElem)) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}
						language = "french";
					}
					else if (Commons.inBounds(event, drawingHelper.checkButtonESPElem)) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}
						language = "spanish";
					}
				
			}
		}
		
		// Open the leaderboards once the user is signed in
		if (showLeaderboards && gameHelper.isSignedIn()) {			
			// Cleared before the launch so one tap opens the leaderboards only once.
			showLeaderboards = false;
			androidGame.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), RC_UNUSED);
			navigateAway = true;
		}
	}
	
	/**
	 * Two-level back, shared by the back key and the on-screen back button. From a sub-view it
	 * returns to the choice menu; from the choice menu it switches to MainMenuScreen. The click
	 * sound plays in both cases.
	 */
	public void handleBackButtons() {
		
		if (Settings.soundEnabled) {
			Assets.selectButton.play(1);
		}
						
		if (!showAdventure && !showClassic) {
			game.setScreen(new MainMenuScreen(game));
		}
		else {
			showAdventure = false;
			showClassic = false;
		}
	}

	@Override
	public void present(float deltaTime) {	
		// Each frame clears the screen, draws the elements every state shares, then draws the
		// state-specific part.
		game.getGraphics().clear(0);
		
		drawingHelper.backgroundPlayMode.draw();			
		drawingHelper.backButton.draw();	
		drawingHelper.highscoresLabel.draw();

		if (showClassic) {
			// The selected language's button is drawn checked and the other three unchecked,
			// followed by that language's scores and longest and most expensive words.
			if (language.equals("greek")) {
				drawingHelper.checkButtonGREElem.draw();
				drawingHelper.uncheckButtonENGElem.draw();
				drawingHelper.uncheckButtonFRAElem.draw();
				drawingHelper.uncheckButtonESPElem.draw();				
				drawingHelper.drawHighscores(pstats.greekClassicHighScores == null ? new ArrayList<Long>() : pstats.greekClassicHighScores, game.getGraphics(), true);				
				drawingHelper.drawHighscoreStats(
						game.getGraphics(), 
						pstats.longestWordGreek == null ? new WordStat() : pstats.longestWordGreek, 
						pstats.mostExpensiveWordGreek == null ? new WordStat() : pstats.mostExpensiveWordGreek);
			}
			else if (language.equals("english")) {
				drawingHelper.checkButtonENGElem.draw();
				drawingHelper.uncheckButtonGREElem.draw();		
				drawingHelper.uncheckButtonFRAElem.draw();
				drawingHelper.uncheckButtonESPElem.draw();
				drawingHelper.drawHighscores(pstats.englishClassicHighScores == null ? new ArrayList<Long>() : pstats.englishClassicHighScores, game.getGraphics(), true);				
				drawingHelper.drawHighscoreStats(
						game.getGraphics(), 
						pstats.longestWordEnglish == null ? new WordStat() : pstats.longestWordEnglish, 
						pstats.mostExpensiveWordEnglish == null ? new WordStat() : pstats.mostExpensiveWordEnglish);
			}
			else if (language.equals("french")) {
				drawingHelper.checkButtonFRAElem.draw();
				drawingHelper.uncheckButtonGREElem.draw();
				drawingHelper.uncheckButtonENGElem.draw();		
				drawingHelper.uncheckButtonESPElem.draw();
				drawingHelper.drawHighscores(pstats.frenchClassicHighScores == null ? new ArrayList<Long>() : pstats.frenchClassicHighScores, game.getGraphics(), true);				
				drawingHelper.drawHighscoreStats(
						game.getGraphics(), 
						pstats.longestWordFrench == null ? new WordStat() : pstats.longestWordFrench, 
						pstats.mostExpensiveWordFrench == null ? new WordStat() : pstats.mostExpensiveWordFrench);
			}
			else if (language.equals("spanish")) {
				drawingHelper.checkButtonESPElem.draw();
				drawingHelper.uncheckButtonGREElem.draw();
				drawingHelper.uncheckButtonENGElem.draw();		
				drawingHelper.uncheckButtonFRAElem.draw();
				drawingHelper.drawHighscores(pstats.spanishClassicHighScores == null ? new ArrayList<Long>() : pstats.spanishClassicHighScores, game.getGraphics(), true);				
				drawingHelper.drawHighscoreStats(
						game.getGraphics(), 
						pstats.longestWordSpanish == null ? new WordStat() : pstats.longestWordSpanish, 
						pstats.mostExpensiveWordSpanish == null ? new WordStat() : pstats.mostExpensiveWordSpanish);
			}
			
		}
		else if (showAdventure){
			// Adventure mode has a single stored score, wrapped in a one-element list so the same
			// table drawer can be used.
			drawingHelper.drawHighscores(Arrays.asList(new Long[]{Settings.highScoreAdventure}), game.getGraphics(), false);
		}	
		else {
			drawingHelper.highscoresChoices.draw();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {	
		// Discard touches queued while the leaderboards activity was shown
		if (navigateAway) {
			// The returned list is ignored, so events buffered during the leaderboards activity
			// never reach update. The flag is then reset so later resumes keep their events.
			game.getInput().getTouchEvents();
			navigateAway = false;
		}
	}

	@Override
	public void dispose() {
		// Releases the same 22 bitmaps that initialize loads.
		Assets.background.dispose();
		Assets.abstractButton.dispose();		
		Assets.buttonPrevious.dispose();	
		Assets.scoreChoicesButton.dispose();
		
		Assets.checkButtonENG.dispose();
		Assets.uncheckButtonENG.dispose();
		Assets.checkButtonGRE.dispose();
		Assets.uncheckButtonGRE.dispose();
		Assets.checkButtonFRA.dispose();
		Assets.uncheckButtonFRA.dispose();
		Assets.checkButtonESP.dispose();
		Assets.uncheckButtonESP.dispose();
		Assets.checkButtonDEU.dispose();
		Assets.uncheckButtonDEU.dispose();
		Assets.checkButtonITA.dispose();
		Assets.uncheckButtonITA.dispose();
		Assets.checkButtonRUS.dispose();
		Assets.uncheckButtonRUS.dispose();
		Assets.checkButtonPRT.dispose();
		Assets.uncheckButtonPRT.dispose();
		
		Assets.highscoresLabel.dispose();
		Assets.emptyTampela.dispose();
		
		game.showAds(false);	
	}
	
	@Override
	public void initialize() {
		// Bitmaps go into shared static Assets fields. The background uses RGB565, which has no
		// alpha channel; every other image uses ARGB4444.
		Assets.background = game.getGraphics().newPixmap("background.png", Graphics.PixmapFormat.RGB565);
		Assets.abstractButton = game.getGraphics().newPixmap("abstractButton.png", Graphics.PixmapFormat.ARGB4444);
		Assets.scoreChoicesButton = game.getGraphics().newPixmap("scoreChoices.png", Graphics.PixmapFormat.ARGB4444);
		Assets.buttonPrevious = game.getGraphics().newPixmap("arrow_previous.png", Graphics.PixmapFormat.ARGB4444);
		
		Assets.checkButtonENG = game.getGraphics().newPixmap("ENGButtonChecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.uncheckButtonENG = game.getGraphics().newPixmap("ENGButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonFRA = game.getGraphics().newPixmap("FRAButtonChecked.png", Graphics.PixmapFormat.ARGB4444);	
		Assets.uncheckButtonFRA = game.getGraphics().newPixmap("FRAButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonESP = game.getGraphics().newPixmap("ESPButtonChecked.png", Graphics.PixmapFormat.ARGB4444);	
		Assets.uncheckButtonESP = game.getGraphics().newPixmap("ESPButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonDEU = game.getGraphics().newPixmap("DEUButtonChecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.uncheckButtonDEU = game.getGraphics().newPixmap("DEUButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonITA = game.getGraphics().newPixmap("ITAButtonChecked.png", Graphics.PixmapFormat.ARGB4444);	
		Assets.uncheckButtonITA = game.getGraphics().newPixmap("ITAButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonRUS = game.getGraphics().newPixmap("RUSButtonChecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.uncheckButtonRUS = game.getGraphics().newPixmap("RUSButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonPRT = game.getGraphics().newPixmap("PRTButtonChecked.png", Graphics.PixmapFormat.ARGB4444);	
		Assets.uncheckButtonPRT = game.getGraphics().newPixmap("PRTButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.checkButtonGRE = game.getGraphics().newPixmap("GRButtonChecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.uncheckButtonGRE = game.getGraphics().newPixmap("GRButtonUnchecked.png", Graphics.PixmapFormat.ARGB4444);
		Assets.highscoresLabel = game.getGraphics().newPixmap("highscores_label.png", Graphics.PixmapFormat.ARGB4444);
		
		
		Assets.emptyTampela = game.getGraphics().newPixmap("emptyTampela.png", Graphics.PixmapFormat.ARGB4444);
		
		// update and present dereference drawingHelper, so it must exist before the first frame.
		drawingHelper = new HighScoresDrawingHelper(game.getGraphics());
	}

}
