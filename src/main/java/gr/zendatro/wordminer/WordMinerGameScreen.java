package gr.zendatro.wordminer;

import android.util.FloatMath;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics.PixmapFormat;
import gr.zendatro.framework.Input.KeyEvent;
import gr.zendatro.framework.Input.TouchEvent;
import gr.zendatro.framework.Music;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.World.State;
import gr.zendatro.wordminer.model.Cell;
import gr.zendatro.wordminer.model.Position;
import gr.zendatro.wordminer.model.SearchWord;
import gr.zendatro.wordminer.model.WordStat;
import gr.zendatro.wordminer.service.GameLoaderSerialization;
import gr.zendatro.wordminer.service.GameSaverSerialization;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.gamescreen.GameHelpDrawingHelper;
import gr.zendatro.wordminer.ui.gamescreen.WordMinerTestScreenDrawingHelper;
import gr.zendatro.wordminer.util.AnalyticsUtils;
import gr.zendatro.wordminer.util.Constants;
import gr.zendatro.wordminer.util.Utils;

import java.util.Arrays;
import java.util.List;

public class WordMinerGameScreen extends Screen {
	/**
	 * This is the last System.nanoTime() reading. Each update adds the time since it to
	 * timeDurationOfGame and then moves it forward.
	 */
	private long startTime = 0;
	/**
	 * This is the elapsed game time in nanoseconds; timerBarInstance is derived from it in whole
	 * seconds.
	 */
	private long timeDurationOfGame = 0;
	private long startTimeOfSwap = 0;
	private long startTimeOfFlicker = 0;
	private long startTimeOfGreetings = 0;
	private long startTimeOfGreetingsSearchWord = 0;
	WordMinerTestScreenDrawingHelper drawingHelper;

	public Music music;
	World world;
	GameSaverSerialization gameSaver;
	private GameLoaderSerialization gameLoader;
	private GameType gametype;
	GameHelpDrawingHelper gameHelpDrawing;

	/**
	 * These are the fixed step lengths, in seconds, for the update loops; 0.08 s gives 12.5 steps
	 * a second whatever the frame rate.
	 */
	private static float tick = 0.08f;
	private static float tickCarts = 0.05f;
	/**
	 * At 0.04 s a step, the stalagmite frames 0 to 25 take about one second.
	 */
	private static float tickBomb = 0.04f;

	/**
	 * 0 is the normal game screen and 1 is the pause screen opened by the retry button. The pause
	 * and retry buttons are checked only at 0.
	 */
	int screenNumber = 0;
	int greetingsMaxY = -1;
	int touchedScoreCoordX = -1;
	int touchedScoreCoordY = -1;
	int touchedScore = 0;
	int touchedSearchWordScore = 0;
	private int currentScore = 0;

	/**
	 * This is cleared at the start of every IDLE update and on touch up, so it only blocks drags
	 * for the rest of the current frame's events.
	 */
	private boolean blockDragging;

	float tickTime = 0;
	float tickTransition = 0.08f;

	// Flag showing if we create the game for the first time or what is the
	// scenario of game we selected
	private boolean newGame = false;
	/**
	 * False means the one-time LEVEL_STARTING setup has not run yet, and present skips drawing
	 * until it has.
	 */
	private boolean isFirstTimeOnLevelStarting = false;

	// Flag to know if we have continued a game from main menu
	private boolean continueGameFromMenu = false;
	// Flag to know if exit button has been clicked
	boolean saveAndExitButtonIsTouched = false;
	// Flag to stop cells animation
	private boolean stopCellsAnimation = false;
	/**
	 * These latch true when the carts or cells finish the start slide, and both are reset together
	 * for the next level.
	 */
	private boolean stopCartAnimation = false;
	// Flag set to true when score is added to user account
	private boolean scoreAdded = false;

	/**
	 * Once this is true, further touch ups in GAME_OVER are ignored.
	 */
	private boolean GameOverstateflag = false;

	public enum GameType {
		New, Continue, Retry, Test
	}

	/**
	 * Initialize game screen for a new game or continue a game from previous
	 * state (saved game or from main menu level new level)
	 */
	public WordMinerGameScreen(Game game, GameType gameType, int levelNumber) {
		super(game);
		music = game.getAudio().newMusic("underworld.mp3");
		music.setLooping(true);
		music.setVolume(1.0f);
		game.showAds(false);
		game.getGraphics().clear(0);
		// This is a placeholder; every branch below replaces it.
		world = new World(-1);
		scoreAdded = false;
		GameOverstateflag = false;
		gameSaver = new GameSaverSerialization();
		gameLoader = new GameLoaderSerialization();
		gametype = gameType;
		gameHelpDrawing = new GameHelpDrawingHelper(game, music);
		// Default case is a continue game
		if (gameType != GameType.New && gameType != GameType.Retry) {
			// Continue and Test both try the saved world first.
			gameLoader = new GameLoaderSerialization();
			world = gameLoader.loadWorld(game.getFileIO());

			if (world == null) { // If we don't have a saved game
				world = new World(Constants.GRID_SIZE, levelNumber); // Create a new level
				world.pstats = gameLoader.loadStats(game.getFileIO()); // load
																		// the
																		// stats
																		// from
																		// disk
			}
			// wordToSearch is read every frame by updateWordToSearch, so it must not stay null.
			if (world.wordToSearch == null) {
				// Fallback code
				world.wordToSearch = new SearchWord();
			}
			// Set the appropriate help drawing for this level
			if (world.currentLevel != null) {
				gameHelpDrawing.setHelpDrawing(world.currentLevel.getNumber());
			} else {
				gameHelpDrawing.setHelpDrawing(-1);
			}
			// This tells resume to keep this freshly loaded world instead of reloading it from
			// disk.
			continueGameFromMenu = true;

		} else {
			// This makes the first resume enter LEVEL_STARTING.
			newGame = true;
			// Retry also arrives here, so a retried level is built fresh rather than loaded.
			world = new World(Constants.GRID_SIZE, levelNumber);
			world.pstats = gameLoader.loadStats(game.getFileIO());

		}
	}

	@Override
	public void update(float deltaTime) {

		// Reset and rebuild world on retry request
		if (Settings.isRetryButtonClicked) {
			// The rebuilt world is always World(7, 1), whatever level was playing. startTime is
			// reset so the wait before the retry is not counted, and the flag is cleared so this
			// runs once per click.
			game.showAds(false);
			game.getGraphics().clear(0);
			world = new World(-1);
			scoreAdded = false;
			GameOverstateflag = false;
			gameSaver = new GameSaverSerialization();
			gameLoader = new GameLoaderSerialization();
			newGame = true;
			world = new World(Constants.GRID_SIZE, 1);
			world.pstats = gameLoader.loadStats(game.getFileIO());
			gameHelpDrawing = new GameHelpDrawingHelper(game, music);
			// The helper is built with the world, so it is rebuilt for the new one.
			drawingHelper = new WordMinerTestScreenDrawingHelper(game.getGraphics(), this.world);
			startTime = System.nanoTime();
			Settings.isRetryButtonClicked = false;
		}
		// Local update functions
		updateWordToSearch();
		// This runs before input every frame and may itself switch the state to GAME_OVER, which
		// the checks below then see.
		calculateTimePeriod();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
		// len is taken once. When the pause/retry branch below clears the list, the state is
		// already PAUSE, and the PAUSE case re-reads size(). The other states that read len never
		// reach that clear.
		int len = touchEvents.size();

		// Global update functions
		if (world.currentState != State.PAUSE
				&& world.currentState != State.GAME_OVER
				&& world.currentState != State.LEVEL_STARTING
				&& world.currentState != State.LEVEL_ENDING
				&& world.currentState != State.LEVEL_COMPLETED
				&& world.currentState != State.LEVEL_TRANSITION
				&& world.currentState != State.HELP) {
			// Back is handled here only during play; PAUSE handles it in its own case.
			ckeckBackButtonPressed(keyEvents);
			// Check for touches on pause and retry buttons
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				if (event.type == TouchEvent.TOUCH_UP) {

					if (screenNumber == 0
							&& Commons.inBounds(event, this.drawingHelper.pause)) {
						game.showAds(true);
						// savedState lets CONTINUE and resume return to the interrupted state.
						world.savedState = world.currentState;
						world.currentState = State.PAUSE;
						if (Settings.soundEnabled)
							Assets.selectButton.play(1);
						// Clearing keeps the same touch up from being handled again by the PAUSE
						// case further down in this frame, where it would hit the pause menu.
						touchEvents.clear();
						// Clear the list to avoid checking future unavailable
						// events
						break;
					} else if (screenNumber == 0
							&& Commons.inBounds(event,
									this.drawingHelper.retry)) {
						game.showAds(true);
						world.savedState = world.currentState;
						world.currentState = State.PAUSE;
						if (Settings.soundEnabled)
							Assets.selectButton.play(1);
						screenNumber = 1; // Pause screen with restart option
											// and/or music on/off
						touchEvents.clear();
						// Clear the list to avoid checking future unavailable
						// events
						break;
					}
				}
			}
		}

		// Each animated case advances in fixed steps. deltaTime accumulates in tickTime and one
		// step runs per whole tick, so a slow frame runs several steps. The remainder carries into
		// the next frame, even across a state change.
		switch (world.currentState) {
		case IDLE: // Allow dragging of currently selected and swap cells if
					// game state is IDLE
			blockDragging = false;
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				switch (event.type) {
				case 0: // touch down
					updateTouchedCellsOnTouchDown(event);
					break;
				case 1: // touch up
					updateTouchedCellsOnTouchUp(event);
					blockDragging = false;
					break;
				case 2: // touch dragged
					if (!blockDragging) {
						updateTouchedCellsWithDragging(event);
					}
					break;
				}
			}
			break;

		case WORD_FOUND_ANIMATION:
			tickTime += deltaTime;
			while (tickTime > tick) {
				tickTime -= tick;
				updateMatchPointForWordSearch(deltaTime);
				boolean stopAnimation = updateCellsAtAnimation();

				if (stopAnimation) {
					// IDLE is set first so the checks below can override it. A reached target ends
					// the level. Otherwise a bomb above a stalagmite starts DISAPPEAR_STALAGMITE,
					// and a blocked cart or gold sets GAME_OVER; the last check to set a state
					// wins.
					world.currentState = State.IDLE;
					if (Settings.isLevelMode) {

						if (world.levelTargetsAccomplished >= world.currentLevel
								.getTargetGoldPoints()) {
							world.currentState = State.LEVEL_ENDING;
							GameOverView.updateScoreOnEachLevelGooglePlay(this);
						} else {
							updateWordBombAboveStalagmiteOnWordFound();
							checkIfStalagmiteAboveCart();
							checkIfGoldIsBlockedByRocks();
						}
					}
				}
			}
			break;
		case GAME_OVER:

			// This runs once per game over, guarded by scoreAdded.
			if (!scoreAdded) {
				// Stop music
				if (Settings.soundEnabled) {
					if (music.isPlaying()) {
						music.stop();
					}
				}
				// Add score to user's account
				if (!Settings.isLevelMode) {
					// Only classic mode adds to the account here; level mode reports through
					// updateScoreOnEachLevelGooglePlay.
					world.pstats.addScore(world.gameStats.score);
				}
				world.calculateGameStats();
				if (!Settings.isLevelMode) {
					GameOverView.updateScoreOnClassicModeGooglePlay(this);
				}
				if (Settings.isLevelMode) {
					AnalyticsUtils.getInstance().sendTimeIsUp(
							world.currentLevel.getNumber());
				}
				// pause() does not save during GAME_OVER, and this removes any earlier save, so
				// Continue cannot resume a finished game.
				world.deleteSavedGame(game.getFileIO());

				scoreAdded = true;
				game.showAds(true);
			}
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				if (event.type == TouchEvent.TOUCH_UP) {
					// After updateGameOver reports true, the rest of this frame's touch ups are
					// skipped.
					if (GameOverstateflag == false)
						GameOverstateflag = GameOverView.updateGameOver(event,
								this, GameOverstateflag);
					else
						break;
				}
			}
			break;
		case PAUSE:
			// The isPlaying check makes the stops happen once per pause rather than every frame.
			if (Settings.soundEnabled) {
				if (music.isPlaying()) {
					music.stop();
					Assets.lettersFalling.stop();
					Assets.explosionBomb.stop();
				}
			}
			// This reads size() on purpose. The pause/retry branch above may have cleared the list
			// in this same frame, after len was taken.
			for (int i = 0; i < touchEvents.size(); i++) {
				TouchEvent event = touchEvents.get(i);
				if (event.type == TouchEvent.TOUCH_UP) {
					PauseMenuView.updateTouchedPauseMenu(event, this);
				}
			}
			// Back in PAUSE saves the world and returns to the main menu.
			ckeckBackButtonPressed(keyEvents);

			break;

		case DISAPPEAR:
			// Gradually stamp out the letters
			tickTime += deltaTime;
			while (tickTime > tick) {
				tickTime -= tick;
				// Alpha starts at 255 and drops by 50 per step: 205, 155, 105, 55, 5, then -45.
				// Letters fade over six steps, and the seventh, about 0.56 s in at 0.08 s a step,
				// moves on.
				world.aplhaBlend = world.aplhaBlend - Constants.ALPHA_STEP;
				// The four score golds drift at 5 to 20 px per step and restart at 0 for the next
				// word.
				world.goldPositionForScore1 += 5;
				world.goldPositionForScore2 += 10;
				world.goldPositionForScore3 += 15;
				world.goldPositionForScore4 += 20;
				// when letters are gone select next state
				if (world.aplhaBlend < Constants.ALPHA_MIN_VALUE) {
					world.aplhaBlend = Constants.ALPHA_MAX_VALUE;

					// Order matters here. Search-word letters are matched against wordFound before
					// calculateCellsShifting blanks those cells and clears wordFound.
					// changeNewCellLettersInGrid then needs the newCell flags set while the
					// columns are refilled.
					updateSearchWordWithNewLetters();
					updateMatchPointForWordSearch(deltaTime);
					calculateCellsShifting();
					changeNewCellLettersInGrid();

					// Reset the position of greetings score for next disappaer
					world.goldPositionForScore1 = 0;
					world.goldPositionForScore2 = 0;
					world.goldPositionForScore3 = 0;
					world.goldPositionForScore4 = 0;

					// The refilled cells now fall into place.
					world.currentState = State.WORD_FOUND_ANIMATION;

				}
			}
			break;
		case CONTINUE:
			// If continue function was called, check world state and select
			// appropriate state for continuing
			world.currentState = world.savedState;
			break;

		case SWAP_CELLS:
			tickTime += deltaTime;

			while (tickTime > tick) {
				tickTime -= tick;
				boolean swapFinished = swapCellsAnimation();
				if (swapFinished) {
					world.currentState = State.IDLE;
					break;
				}
			}

			break;
		case LEVEL_COMPLETED:
			// Go to next level
			world.moveToNextLevel();
			// The helper is rebuilt because it is built with the world, which now holds the next
			// level.
			this.drawingHelper = new WordMinerTestScreenDrawingHelper(
					game.getGraphics(), this.world);
			// Set level duration
			timeDurationOfGame = world.timerBarInstance * 1000000000L;
			startTime = System.nanoTime();

			// This re-arms the one-time LEVEL_STARTING setup for the new level.
			isFirstTimeOnLevelStarting = false;
			this.drawingHelper.initializeGridPosition();
			this.world.currentState = State.LEVEL_STARTING;
			break;
		case BOMB_ANIMATION:
			// Gradually move the letters down in each column
			tickTime += deltaTime;

			while (tickTime > tick) {
				tickTime -= tick;
				boolean stopAnimation = updateCellsAtBombAnimation();
				if (stopAnimation) {
					world.currentState = State.IDLE;
					if (Settings.isLevelMode) {

						// These are the same follow-up checks as after a found word, so explosions
						// keep chaining while a bomb still sits above a stalagmite.
						if (world.levelTargetsAccomplished >= world.currentLevel
								.getTargetGoldPoints()) {
							world.currentState = State.LEVEL_ENDING;
							GameOverView.updateScoreOnEachLevelGooglePlay(this);
						} else {
							updateWordBombAboveStalagmiteOnWordFound();
							checkIfStalagmiteAboveCart();
							checkIfGoldIsBlockedByRocks();
						}
					}
				}
			}
			break;
		case DISAPPEAR_STALAGMITE:
			// Gradually blow stalagmite and the bomb based on sprite usage
			tickTime += deltaTime;

			while (tickTime > tickBomb) {
				tickTime -= tickBomb;
				// One sprite frame is shown per 0.04 s step. Past frame 25 the blown columns are
				// refilled, and frameInd returns to -1 so the next explosion starts again at frame
				// 0.
				world.frameInd++;

				// when letters are gone select next state
				if (world.frameInd > Constants.OVERALL_FRAMES_FOR_EXPLOSION) {
					world.aplhaBlend = Constants.ALPHA_MAX_VALUE;

					// Columns are shifted and refilled before the new letters are retyped, the
					// same order as after a word.
					calculateCellsShiftingAtBombAnimation();
					changeNewCellLettersInGrid();
					world.currentState = State.BOMB_ANIMATION;
					world.frameInd = -1;
				}
			}

			break;

		case LEVEL_STARTING:
			// Set the appropriate help drawing for this level
			if (world.currentLevel != null) {
				gameHelpDrawing.setHelpDrawing(world.currentLevel.getNumber());
			} else {
				gameHelpDrawing.setHelpDrawing(-1);
			}
			// Function executed once when level is first loaded
			if (!isFirstTimeOnLevelStarting) {
				// The layout is placed above the grid before the first drawn frame, because
				// present waits for isFirstTimeOnLevelStarting.
				if (Settings.soundEnabled) {
					Assets.startGame.play(1);
				}
				// Create a new layout
				calculateCellsShiftingOnStartLevel();
				startTime = System.nanoTime();
				// Start playing music
				if (Settings.soundEnabled) {
					if (!music.isPlaying()) {
						music.play();
					}
				}
				isFirstTimeOnLevelStarting = true;
			}
			// Gradually show new layout of the Level
			tickTime += deltaTime;

			while (tickTime > tickCarts) {
				tickTime -= tickCarts;
				// Carts exist only in level mode; in classic mode only the cells have to land.
				// Each flag latches at true so a finished part is not stepped again.
				if (stopCartAnimation == false && Settings.isLevelMode)
					stopCartAnimation = updateCartsMovingIntoScreen();
				if (stopCellsAnimation == false)
					stopCellsAnimation = updateCellsAtAnimation();
				if (stopCartAnimation || (Settings.isLevelMode == false)) {
					if (stopCellsAnimation) {
						// These are reset here so the next level's start runs both animations
						// again.
						stopCartAnimation = false;
						stopCellsAnimation = false;
						// Check if we have to display help for this level
						boolean displayAtStartUp = (gameHelpDrawing
								.isShouldDisplayAtStartup() && (gametype != GameType.Retry));

						// A retried level goes straight to IDLE without the help.
						world.currentState = displayAtStartUp ? State.HELP
								: State.IDLE;
						if (displayAtStartUp) {
							gameHelpDrawing.initialize();
						}
					}
				}
			}
			break;
		case LEVEL_ENDING:
			// Gradually move the carts out of the screen
			tickTime += deltaTime;
			while (tickTime > tickCarts) {
				tickTime -= tickCarts;
				boolean stopAnimation = updateCartsMovingOutOfScreen();
				if (stopAnimation) {
					world.currentState = State.LEVEL_TRANSITION;

					world.calculateGameStats();
					// Above 5000 points the transition steps every 0.03 s instead of 0.08 s.
					if (world.gameStats.score > 5000)
						tickTransition = 0.03f;

					// The transition stamp starts at the screen width.
					world.lt.stampPosition = game.getGraphics().getWidth();
					gameSaver.saveStats(game.getFileIO(), world.pstats);
					// Add score for finishing level
					if (Settings.isLevelMode) {
						GameOverView
								.updateScoreOnEachLevelGooglePlay(WordMinerGameScreen.this);
					}

					// Delete currently saved game
					world.deleteSavedGame(game.getFileIO());
					// Reset the transition view helper
					LevelTransitionView.reset();
					// This runs before LEVEL_TRANSITION raises maxLevelNumber, so only a first
					// completion of the highest unlocked level is reported.
					checkAnalytics(world.currentLevel.getNumber());
				}
			}
			break;
		case LEVEL_TRANSITION:
			// Set next level on Settings
			int nextLevelNumber = world.currentLevel.getNumber() + 1;
			// This runs every transition frame and only ever raises the unlocked level, so
			// replaying an older level never lowers it.
			if (nextLevelNumber > Settings.maxLevelNumber) {
				Settings.maxLevelNumber = nextLevelNumber;
			}
			LevelTransitionView.updateTouchedLevelTransitionButton(touchEvents,
					deltaTime, this);
			break;
		case HELP:
			// Make sure there is help to display
			if ((gameHelpDrawing.getHelpDrawing() != null)
					&& gameHelpDrawing.isShouldDisplay()) {
				for (int i = 0; i < len; i++) {
					TouchEvent event = touchEvents.get(i);
					if (event.type == TouchEvent.TOUCH_UP) {
						gameHelpDrawing.handleTouchEvent(event);
					}
				}
			} else {
				// Help is finished so move to idle
				world.currentState = State.IDLE;
			}
			break;
		default:
			break;
		}

	}

	private void checkAnalytics(int number) {
		// Completing an earlier level again sends nothing.
		if (number == Settings.maxLevelNumber) {
			AnalyticsUtils.getInstance().sendLevelCompleted(number);
		}
	}

	/**
	 * GameType.Retry skips the saved game and the start-up help; -1 is passed when no level is
	 * loaded.
	 */
	void retryGame() {
		this.game.setScreen(new WordMinerGameScreen(this.game,
				GameType.Retry,
				world.currentLevel != null ? world.currentLevel.getNumber()
						: -1));
	}

	// Move underground carts animation out of screen
	private boolean updateCartsMovingOutOfScreen() {
		// This is true only when no cart moved in the step. Carts move 20 px per step and stop
		// exactly at the screen width.
		boolean stopAnimation = true;
		// update each cart incrementing the x coordinate
		for (Position cartPosition : world.currentLevel.getGoldCarts()) {
			int currentX = cartPosition.getX();
			int targetX = game.getGraphics().getWidth();
			if (currentX < targetX) {
				currentX += Constants.CART_ANIMATION_PIXELS;
				if (currentX > targetX) {
					currentX = targetX;
				}
				stopAnimation = false;
				cartPosition.setX(currentX);
			}
		}
		return stopAnimation;

	}

	// Moves underground carts animation into screen
	private boolean updateCartsMovingIntoScreen() {
		// This is true only when no cart moved in the step; carts move 20 px per step and clamp at
		// their target.
		boolean stopAnimation = true;
		// update each cart incrementing the x coordinate
		for (Position cartPosition : world.currentLevel.getGoldCarts()) {
			int currentX = cartPosition.getX();
			int column = cartPosition.getColumn();
			int targetX;
			// Cells are 101 px wide with 10 px spacing, grid starts at x = 15
			if (cartPosition.getColumn() == 0) {
				// Column 0 gives 0 + 15 - 5 = 10 and column 3 gives 303 + 15 + 30 - 5 = 343, i.e.
				// 5 px left of the cell's x.
				targetX = Constants.CELL_WIDTH * column + world.GRID_START_X - 5;
			} else {
				targetX = Constants.CELL_WIDTH * column + world.GRID_START_X + column * Constants.CELL_SPACING - 5;
			}
			if (currentX < targetX) {
				currentX += Constants.CART_ANIMATION_PIXELS;
				if (currentX > targetX) {
					currentX = targetX;
				}
				stopAnimation = false;
				cartPosition.setX(currentX);
			}
		}
		return stopAnimation;

	}

	// Function executed when drag event detected
	private void updateTouchedCellsWithDragging(TouchEvent event) {

		// The drag rules, in order: a swap in progress takes the event and a special cell drops
		// the selection. The first cell starts a selection, and dragging back onto a selected cell
		// trims the selection there. A free cell is added only when it is adjacent to the last one
		// and the selection holds fewer than 12.
		Cell touchedCell;
		int cellPositionInWord;
		boolean lastCellTouched = false;
		Cell lastCell;

		if (isTouchInsideGrid(event)) {

			touchedCell = getGridCellTouched(event);
			if (touchedCell != null) {
				if (world.currentState != State.SWAP_CELLS) {
					// Gold and bomb cells, and letters next to a pending swap, are handled as
					// swaps and end the drag handling.
					if (updateCellsOnSwappingDuringDragging(touchedCell) == true) {

						return;
					}
				} else {
					// The selection does not change while the swap animates.
					return;
				}

				if (world.grid.getCellFactory().isSpecialCell(touchedCell)) {
					world.wordChosen.clearWordFromIndex(-1);
				} else if (world.wordChosen.size() == 0) {

					touchedCell.setCellIsTouched(true);
					// Touch up submits a word when the last cell carries both the touch-down mark
					// and this drag mark.
					touchedCell.setLastTouchDragCell(true);
					world.wordChosen.addCell(touchedCell);
					world.wordChosen.setIsValidWord(false);
					// Play sound and return
					if (Settings.soundEnabled)
						Assets.cellTouched.play(1);

				} else {

					cellPositionInWord = world.wordChosen
							.findCell(touchedCell);
					// Hovering over the current last cell changes nothing, so small movements
					// inside it are ignored.
					if (cellPositionInWord == world.wordChosen.size() - 1) {
						lastCellTouched = true;
					}

					if (!lastCellTouched) {
						if (touchedCell.getCellIsTouched()) {
							// Clear query from index found
							world.wordChosen.clearWordFromIndex(cellPositionInWord);
							world.recalculateLastTouchDragCell();
							playTouchedCellSound();
						} else {
							lastCell = world.wordChosen.getLastCell();

							if (world.grid.isCellAdjacent(touchedCell,
									lastCell)) {

								// 12 is the selection limit. Touch up and touch down use the same
								// bound.
								if (world.wordChosen.size() < Constants.MAXIMUM_WORD_LENGTH) { // Maximum touch length
									// Cell is adjacent and not touched - select
									touchedCell.setCellIsTouched(true);
									world.wordChosen
											.addCell(touchedCell);
									world.recalculateLastTouchDragCell();
									// Check if word exists
									world.wordChosen.checkIfWordExists();
									// Play sound and return
									playTouchedCellSound();
								}
							}

						}

					}
				}
			}
		}
	}

	// Function executed when touch up event detected
	private void updateTouchedCellsOnTouchUp(TouchEvent event) {
		// A touch up on the last selected cell submits the word if it was tapped again or ended a
		// drag. On an earlier selected cell it trims the selection, and on an adjacent free cell
		// it extends it, up to 12. On any other cell it drops the selection.
		Cell touchedCell;
		int cellPositionInWord;
		boolean sameCellTouched;
		boolean lastCellTouched;
		Cell lastCell;

		// Touched Up inside grid
		if (isTouchInsideGrid(event)) {

			touchedCell = getGridCellTouched(event);
			// A touch inside the grid bounds can still land in the 10 px gap between cells and hit
			// nothing; that clears the selection.
			if (touchedCell == null) {
				world.wordChosen.clearWordFromIndex(-1);
			} else {
				if (world.currentState != State.SWAP_CELLS) {
					if (updateCellsOnSwappingDuringUp(touchedCell) == true) {
						return;
					}
				} else {
					return;
				}

				if (world.grid.getCellFactory().isSpecialCell(touchedCell)) {
					world.wordChosen.clearWordFromIndex(-1);
				} else if (world.wordChosen.size() == 0) {
					touchedCell.setCellIsTouched(true);
					touchedCell.setLastTouchUpCell(true);
					world.wordChosen.addCell(touchedCell);
					world.wordChosen.setIsValidWord(false);

					// Play sound and return

					if (Settings.soundEnabled) {
						Assets.cellTouched.play(1);
					}

				} else {
					// Check last cell and touched cell
					lastCell = world.wordChosen.getLastCell();
					// If cell is already touched return the index on the word

					cellPositionInWord = world.wordChosen
							.findCell(touchedCell);
					sameCellTouched = cellPositionInWord > -1;
					lastCellTouched = (cellPositionInWord == world.wordChosen
							.size() - 1); // Last cell
					// touching the
					// same cell,

					if (lastCellTouched) {
						if (lastCell.getLastTouchUpCell()
								|| (lastCell.getLastTouchDownCell() && lastCell
										.getLastTouchDragCell())) { // Word is
																	// submitted

							if (world.wordChosen.checkIfWordExists() >= 0) {
								// A negative result from checkIfWordExists means no word. While a
								// swap is pending, only a word using the swapped-in letter
								// (wordSwap index 1) is accepted. Such a word makes the swap
								// permanent by clearing wordSwap and stopping its countdown; any
								// other word only drops the selection.
								if (world.wordSwap.size() > 0) {
									if (world.wordChosen
											.findCell(world.wordSwap
													.getCellAt(1)) > -1) { // Word found uses the swapped letter
										world.wordSwap.clearWordFromIndex(-1);
										startTimeOfSwap = 0;
										world.reverseSwap = false;
										world.countDownOfSwap = Constants.TIME_SWAP_MAX_TIME;
										world.wordFound = world.wordChosen;

										// Level mode skips the score and the timer cut.
										if (!Settings.isLevelMode)
											updateWorldOnWordFound();

										if (Settings.soundEnabled)
											Assets.lettersFalling.play(1);

										world.currentState = State.DISAPPEAR;
									} else {
										world.wordChosen.clearWordFromIndex(-1);
									}
								} else {
									world.wordFound = world.wordChosen;
									if (!Settings.isLevelMode) {
										world.wordToSearch
												.clearSearchWordAttributesForMatchingLetters();
									}

									if (!Settings.isLevelMode)
										updateWorldOnWordFound();

									if (Settings.soundEnabled)
										Assets.lettersFalling.play(1);
									// Only a word found with no swap pending advances the counter
									// that lets updateWordToSearch create a new search word.
									world.counterForGenerationSearchWord = world.counterForGenerationSearchWord + 1;
									world.currentState = State.DISAPPEAR;
								}
							} else {
								// A single non-word cell tapped again is deselected; longer
								// non-words stay selected.
								if (world.wordChosen.size() == 1) {
									world.wordChosen
											.clearWordFromIndex(-1);
								}
							}
						} else {
							world.recalculateLastTouchUpCell();
						}
					} else {

						if (sameCellTouched) {
							// Clear query from index found
							world.wordChosen.clearWordFromIndex(cellPositionInWord);
							world.recalculateLastTouchUpCell();
							playTouchedCellSound();
						} else if (world.grid.isCellAdjacent(touchedCell,
								lastCell)) {
							if (world.wordChosen.size() < Constants.MAXIMUM_WORD_LENGTH) { // Maximum touch length
								// Cell is adjacent and not touched - select
								touchedCell.setCellIsTouched(true);
								touchedCell.setLastTouchUpCell(true);

								world.wordChosen.addCell(touchedCell);

								// Check if the word exists to mark it as
								// valid
								world.wordChosen.checkIfWordExists();

								// Play sound and return
								playTouchedCellSound();
							}
						} else {
							// A touch up on a cell that is neither selected nor adjacent drops the
							// whole selection.
							world.wordChosen.clearWordFromIndex(-1);
						}
					}
				}
			}
		} else {

			if (Commons.inBounds(event, this.drawingHelper.pause)) {
				// Pause button keeps the current selection
			} else if (Commons.inBounds(event, this.drawingHelper.retry)) {
				// Retry button keeps the current selection
			} else {
				world.wordChosen.clearWordFromIndex(-1);
			}
		}
	}

	private void updateTouchedCellsOnTouchDown(TouchEvent event) {
		// Touch down never adds a cell. It is ignored while a swap is pending and, with no swap,
		// on special cells.
		if (isTouchInsideGrid(event)) {

			Cell touchedCell = getGridCellTouched(event);
			if (touchedCell == null)
				return;

			if ((this.world.wordSwap.size() == 0)
					&& this.world.grid.getCellFactory().isSpecialCell(
							touchedCell))
				return;

			if (world.wordSwap.size() > 0)
				return;
			this.world.recalculateLastTouchDownCell();
			// With a full 12-cell selection, touching a cell outside it clears the selection and
			// blocks dragging for the rest of this frame's events.
			if (this.world.wordChosen.size() == Constants.MAXIMUM_WORD_LENGTH) {
				int cellPositionInWord = this.world.wordChosen
						.findCell(touchedCell);
				boolean sameCellTouched = cellPositionInWord > -1;
				if (!sameCellTouched) {
					this.world.wordChosen.clearWordFromIndex(-1);
					blockDragging = true;
				}
			}

		} else {
			if (Commons.inBounds(event, this.drawingHelper.pause)) {
			} else if (Commons.inBounds(event, this.drawingHelper.retry)) {
			} else {
				world.wordChosen.clearWordFromIndex(-1);
			}
		}
	}

	/**
	 * Returns true if the caller should stop handling the touch (the touch was
	 * handled as part of swapping)
	 */
	private boolean updateCellsOnSwappingDuringUp(Cell touchedCell) {
		boolean returnFromFunction = true;

		// With one gold or bomb pending, touching it again cancels the swap if it is already
		// marked touched-up, and otherwise marks it, as after a drag start. A different gold or
		// bomb cancels. With no swap pending, the first tap clears any word selection, and a tap
		// with no selection starts the swap. With two cells queued the touch is consumed
		// unchanged.
		if (touchedCell.getLetter().contentEquals(
				world.grid.getCellFactory().getLetterFromType("gold"))
				|| touchedCell.getLetter().contentEquals(
						world.grid.getCellFactory().getLetterFromType("bomb"))) {
			if ((world.wordSwap.size() == 1)
					&& (world.wordSwap.findCell(touchedCell) == 0)
					&& touchedCell.getCellIsTouchedUpForSwap()) {
				// clear the swap array
				world.wordSwap.clearWordFromIndex(-1);
			} else if ((world.wordSwap.size() == 1)
					&& (world.wordSwap.findCell(touchedCell) == 0)) {
				touchedCell.setCellIsTouchedUpForSwap(true);
				if (Settings.soundEnabled)
					Assets.cellTouched.play(1);
			} else if ((world.wordSwap.size() == 1)
					&& (world.wordSwap.findCell(touchedCell) == -1)) {
				world.wordSwap.clearWordFromIndex(-1);
			} else if (world.wordSwap.size() != 2) {
				if (world.wordChosen.size() > 0) {
					world.wordChosen.clearWordFromIndex(-1);
				} else {
					if (world.wordSwap.size() == 0) {
						touchedCell.setCellIsTouchedUpForSwap(true);
						world.wordSwap.addCell(touchedCell);
						if (Settings.soundEnabled)
							Assets.cellTouched.play(1);
					}
				}
			}
		} else if (!(world.grid.getCellFactory().isSpecialCell(touchedCell))
				&& world.wordSwap.size() == 1) {
			// A plain letter next to the pending gold or bomb becomes its partner and starts
			// SWAP_CELLS; a non-adjacent letter cancels the swap.
			if (world.grid.isCellAdjacent(touchedCell,
					world.wordSwap.getCellAt(0))) {
				touchedCell.setCellIsTouchedUpForSwap(true);
				world.wordSwap.addCell(touchedCell);
				world.currentState = State.SWAP_CELLS;
				if (Settings.soundEnabled)
					Assets.dragCell.play(1);
			} else {
				world.wordSwap.clearWordFromIndex(-1);
			}
		} else {
			// Everything else falls through to normal selection handling, where special cells drop
			// the selection.
			returnFromFunction = false;
		}
		return returnFromFunction;
	}

	private boolean updateCellsOnSwappingDuringDragging(Cell touchedCell) {

		boolean returnFromFunction = true;

		if (touchedCell.getLetter().contentEquals(
				world.grid.getCellFactory().getLetterFromType("gold"))
				|| touchedCell.getLetter().contentEquals(
						world.grid.getCellFactory().getLetterFromType("bomb"))) {
			// Start a swap only when none is in progress
			if ((world.wordSwap.size() != 1 || !touchedCell.getCellIsTouchedUpForSwap())
					&& world.wordSwap.size() <= 0) {
				// This holds only with wordSwap empty. A drag onto gold or bomb then clears any
				// word selection and starts the swap in the same event.
				if (world.wordChosen.size() > 0) {
					world.wordChosen.clearWordFromIndex(-1);
				}
				if (world.wordSwap.size() == 0) {
					world.wordSwap.addCell(touchedCell);
					touchedCell.setCellIsTouchedDragForSwap(true);
				}
			}
		} else if (!(world.grid.getCellFactory().isSpecialCell(touchedCell))
				&& (touchedCell.getCellIsTouchedDragForSwap() == false)
				&& world.wordSwap.size() == 1) {
			// A letter adjacent to the dragged gold or bomb completes the pair; any other letter
			// cancels.
			if (world.grid.isCellAdjacent(touchedCell,
					world.wordSwap.getCellAt(0))) {

				touchedCell.setCellIsTouchedDragForSwap(true);
				world.wordSwap.addCell(touchedCell);
				world.currentState = State.SWAP_CELLS;
				if (Settings.soundEnabled)
					Assets.dragCell.play(1);
			} else {
				world.wordSwap.clearWordFromIndex(-1);
			}
		} else {
			returnFromFunction = false;
		}
		return returnFromFunction;

	}

	private void updateWordBombAboveStalagmiteOnWordFound() {
		// add the bomb above each stalagmite on each column of word found
		// to the disappear list

		// clear list
		world.wordBombAboveStalagmite.clearWordFromIndex(-1);

		// Row i stops at size - 2 because row i + 1 is read as well. Each bomb directly above a
		// stalagmite (type "sand") is queued and switches to DISAPPEAR_STALAGMITE. frameInd rests
		// at -1, so the first match brings it to 0.
		for (int i = 0; i < world.grid.getSize() - 1; i++) {
			for (int j = 0; j < world.grid.getSize(); j++) {
				Cell bombCell = world.grid.retrieveCell(new Position(i, j));
				Cell stalagmiteCell = world.grid.retrieveCell(new Position(
						i + 1, j));

				if (bombCell.getLetter().contains(
						world.grid.getCellFactory().getLetterFromType("bomb"))
						&& stalagmiteCell.getLetter().contains(
								world.grid.getCellFactory().getLetterFromType(
										"sand"))) {
					world.currentState = State.DISAPPEAR_STALAGMITE;
					world.frameInd++;
					if (Settings.soundEnabled)
						Assets.explosionBomb.play(1);
					world.wordBombAboveStalagmite.addCell(bombCell);
				}
			}
		}

	}

	// Function update Calculates score and remove the cells from World's
	// WordCHosen
	private void updateWorldOnWordFound() {
		currentScore = world.calculateWordScore();
		world.gameStats.score = world.gameStats.score
				+ world.calculateWordScore();
		// Add word and score to the list of found words
		WordStat ws = new WordStat(world.wordFound.getWordAsString(),
				currentScore);
		world.wordsFoundInGameList.add(ws);
		world.gameStats.totalWords += 1;

		// Each 10 points of the word take 2 seconds off the elapsed timer; a 57-point word gives
		// 57 / 10 * 2 = 10. If that would reach zero or below, elapsed time drops to 1 second.
		if (world.timerBarInstance > (currentScore / 10) * 2)
			world.timerBarInstance = world.timerBarInstance
					- (currentScore / 10) * 2;
		else
			world.timerBarInstance = 1;
		world.modifyClassicTimeStep();

		// The nanosecond total is rebuilt from whole seconds and startTime is reset, so
		// calculateTimePeriod continues from the reduced value. The fraction of the current second
		// is dropped.
		timeDurationOfGame = world.timerBarInstance * 1000000000L;
		startTime = System.nanoTime();
		currentScore = 0;
	}

	// Function checks if world needs a new word for searching and if the
	// searched word is found
	private void updateWordToSearch() {
		// This counts the matched positions of the current search word.
		int sumOfLetters = 0;
		for (int i = 0; i < world.wordToSearch.getSearchWord().length(); i++) {
			sumOfLetters += world.wordToSearch.getLetterFound(i);
		}
		if (world.wordToSearch.getSearchWord().length() > 0
				&& sumOfLetters == world.wordToSearch.getSearchWord().length()
				&& !world.wordToSearch.getSearchWordFound()) {

			// The score for the greeting is captured once, while the word is still complete.
			world.wordToSearch.setSearchWordFound(true);
			touchedSearchWordScore = world.calculateSearchWordScore();
		}

		// Points are added and the word cleared only outside the found-word animation, so the
		// letters can finish flying and the search-word greeting can start first.
		if (world.currentState != State.DISAPPEAR
				&& world.currentState != State.WORD_FOUND_ANIMATION) {
			// Word is Found - Search word is empty
			if (world.wordToSearch.getSearchWord().length() > 0
					&& sumOfLetters == world.wordToSearch.getSearchWord()
							.length()) {
				world.gameStats.score = world.gameStats.score
						+ world.calculateSearchWordScore();
				world.wordToSearch.setSearchWord("");
				// All 12 found flags are cleared, not just the current word's length.
				for (int i = 0; i < 12; i++) {
					world.wordToSearch.setLetterFound(i, 0);
				}
				world.counterForGenerationSearchWord = 0;
			}
			// Create a new word
			if (world.wordToSearch.getSearchWord().length() == 0
					&& world.counterForGenerationSearchWord > 0) {
				// The counter is zeroed before the score tiers. At 200 points or fewer no word is
				// made, and a later found word has to raise the counter again.
				world.counterForGenerationSearchWord = 0;
				if (world.gameStats.score > 100000) {
					world.wordToSearch
							.setSearchWord(world.CreateNewWordForSearching(7,
									10));
				} else if (world.gameStats.score > 50000) {
					world.wordToSearch
							.setSearchWord(world.CreateNewWordForSearching(6,
									9));
				} else if (world.gameStats.score > 20000) {
					world.wordToSearch
							.setSearchWord(world.CreateNewWordForSearching(5,
									8));
				} else if (world.gameStats.score > 10000) {
					world.wordToSearch
							.setSearchWord(world.CreateNewWordForSearching(4,
									7));
				} else if (world.gameStats.score > 2000) {
					world.wordToSearch
							.setSearchWord(world.CreateNewWordForSearching(4,
									6));
				} else if (world.gameStats.score > 200) {
					world.wordToSearch
							.setSearchWord(world.CreateNewWordForSearching(4,
									5));
				}
			}
		}
	}

	// Function updates grid cells
	private void calculateCellsShifting() {

		// Clear the letters from the word found on the grid
		for (Cell tempCell : world.wordFound.getCells()) {
			tempCell.setLetter(" ");
		}
		// Update shifted cells
		world.markCellsToShift(); // Mark the cells to be shifted and the amount
									// of shifts to correct positions
		world.wordFound.clearWordFromIndex(-1);

		// Shift letters down and add remaining letters
		for (int i = 0; i < world.grid.getSize(); i++) {
			// Each column is shifted before it is refilled. The refill uses the column's shift
			// count, which addNewCellsAtColumn then resets to 0.
			shiftCellsAtColumn(i);
			// Create new cells
			int maxShifts = world.grid.getMaxShiftsInRow(i); // i refers to
																// column
			if (maxShifts > 0) { // Exist cells to create, down the column
				addNewCellsAtColumn(i, maxShifts);
			}
		}
	}

	// Function takes the letters of the search word form to check whether these
	// letters exist in the grid and returns the letters that are missing
	private String checkSearchWordLettersExistInGrid() {

		// This scans rows 0 to 5 of all 7 columns and never row 6. It skips rows 4 and 5 of
		// columns 0 and 6 and row 5 of columns 1 and 5. A search letter already marked found
		// counts as present. Missing letters come back in search-word order, repeats included.
		Cell card;
		String apendLetters = "";
		boolean isFound;

		// Check if each letter exist in the grid
		for (int i = 0; i < world.wordToSearch.getSearchWord().length(); i++) {
			isFound = false;

			for (int j = 0; j < Constants.GRID_SIZE; j++) {
				for (int k = 5; k >= 0; k--) {
					// Some cells are hidden so they cannot be used
					if (!(j == 0 && k == 5) && !(j == 0 && k == 4)
							&& !(j == 1 && k == 5) && !(j == 6 && k == 5)
							&& !(j == 6 && k == 4) && !(j == 5 && k == 5)) {
						card = world.grid.retrieveCell(new Position(k, j));
						// Check whether it is an already found letter
						if (card.getLetter().charAt(0) == world.wordToSearch
								.getSearchWord().charAt(i)
								|| world.wordToSearch.getLetterFound(i) == 1) {
							isFound = true;
							break;
						}
					}
				}
			}
			// Keep only the letters not found
			if (!isFound) {
				apendLetters = apendLetters.concat(Character
						.toString(world.wordToSearch.getSearchWord()
								.charAt(i)));
			}
		}

		return apendLetters;
	}

	// Function to change the letter type of the newly created cells
	private void changeNewCellLettersInGrid() {

		// Only cells flagged new are retyped, and the flag is cleared here so each cell is handled
		// once. The missing-letter string shrinks at most once per call, because of
		// alreadyUpdated.
		Cell cellNeighbor;
		int numofNeighbors;
		int numofSpecialCell;
		int numofVowel;
		int numofConsonant;
		int positionOfRemovedLetter;
		String firstElementOfString;
		String ElementOfStringToCompare;
		boolean alreadyUpdated;

		// Get the letter that does not exist in the grid
		String lettersOfSearchWordNotExistInGrid = checkSearchWordLettersExistInGrid();
		alreadyUpdated = false;

		for (int i = 0; i < Constants.GRID_SIZE; i++) {
			for (int j = 6; j >= 0; j--) {
				// Get the new cells
				Cell tempCell = world.grid
						.retrieveCell(new Position(j, i));
				if (tempCell.getNewCell()) {
					numofSpecialCell = 0;
					numofVowel = 0;
					numofConsonant = 0;
					numofNeighbors = 0;
					// Neighbours are counted inside the 7x7 board: 3 at a corner, 5 on an edge, 8
					// inside.
					for (int k = i - 1; k <= i + 1; k++) {
						if (k >= 0 && k <= 6) {
							for (int l = j - 1; l <= j + 1; l++) {
								if (l >= 0 && l <= 6) {
									if (!(k == i && l == j)) {
										numofNeighbors++;
										cellNeighbor = world.grid
												.retrieveCell(new Position(
														l, k));
										if (world.grid.getCellFactory()
												.isSpecialCell(cellNeighbor)) {
											numofSpecialCell++;
										}
										numofVowel = numofVowel
												+ Utils.NumberOfVowels(cellNeighbor);
										numofConsonant = numofConsonant
												+ Utils.NumberOfConsonants(cellNeighbor);
									}
								}
							}
						}
					}

					// Change the type of the letter

					// Get the position of the removed letter
					positionOfRemovedLetter = Utils.ChangeTypeOfLetter(tempCell,
							numofNeighbors, numofSpecialCell, numofVowel,
							numofConsonant, lettersOfSearchWordNotExistInGrid);
					// If a letter was removed, remove one letter from the
					// lettersOfSearchWordNotExistInGrid
					if (positionOfRemovedLetter > -1 && !alreadyUpdated) {
						String tmpString = "";
						// This drops the character at the returned index, so "ABC" with index 1
						// leaves "AC". A one-letter string becomes empty.
						if (lettersOfSearchWordNotExistInGrid.length() > 1) {
							tmpString = lettersOfSearchWordNotExistInGrid
									.substring(0, positionOfRemovedLetter);
							tmpString = tmpString
									.concat(lettersOfSearchWordNotExistInGrid
											.substring(positionOfRemovedLetter + 1));
						}
						lettersOfSearchWordNotExistInGrid = tmpString;
						alreadyUpdated = true;
					}

					// The removed letter was the same as the one that will take
					// its place
					if (positionOfRemovedLetter == -1 && !alreadyUpdated
							&& lettersOfSearchWordNotExistInGrid.length() > 0) {
						// Get the firstElementOfString of the
						// lettersOfSearchWordNotExistInGrid
						// and if it is different from its corresponding one
						// update the lettersOfSearchWordNotExistInGrid
						firstElementOfString = lettersOfSearchWordNotExistInGrid
								.substring(0, 1);
						// With no letter removed, the first missing letter may still be put in if
						// ChangeLetterOfSameType reports a change. That first letter is then
						// dropped from the string.
						ElementOfStringToCompare = tempCell.getLetter();
						alreadyUpdated = Utils.ChangeLetterOfSameType(tempCell,
								ElementOfStringToCompare,
								firstElementOfString);

						if (alreadyUpdated) {
							String tmpString = "";
							if (lettersOfSearchWordNotExistInGrid.length() > 1) {
								tmpString = lettersOfSearchWordNotExistInGrid
										.substring(1);
							}
							lettersOfSearchWordNotExistInGrid = tmpString;
						}
					}

					tempCell.setNewCell(false);
				}
			}
		}

	}

	// Function update the found word with the new letters and the word to search
	// respectfully
	private void updateSearchWordWithNewLetters() {
		Cell card;
		String letterToCheck;
		// The wordFound contains the letters that were used to create the
		// WordFound. For example the letters 'T' 'E' 'S' which were used by the
		// player to create the found word, have disappeared. Now, we check the
		// wordToSearchObj
		// to find if these letters exist in it and we update the corresponding
		// fields
		for (int i = 0; i < world.wordFound.size(); i++) {
			// Each found letter fills at most one search position, the first unmatched one, so a
			// letter appearing twice in the search word needs two matching cells. Only the first
			// character of a cell's letter is compared.
			letterToCheck = world.wordFound.getCellAt(i).getLetter();

			for (int j = 0; j < world.wordToSearch.getSearchWord().length(); j++) {
				if (letterToCheck.charAt(0) == world.wordToSearch
						.getSearchWord().charAt(j)
						&& world.wordToSearch.getLetterFound(j) == 0) {
					// Set that the letter was found
					world.wordToSearch.setLetterFound(j, 1);
					// Get the cell that has the letter
					card = world.wordFound.getCellAt(i);
					// Update the card field to hold the cell
					world.wordToSearch.addCell(card);
					// The flying letter starts 15 px inside the cell it came from.
					world.wordToSearch.setSourceX(j,
							card.position.getX() + 15);
					world.wordToSearch.setSourceY(j,
							card.position.getY() + 15);
					world.wordToSearch.setLetterMatch(j, 1);
					// Add match score to world
					world.wordToSearch.setLetterMatchScore(j,
							world.calculateMatchLetterScore(j));
					// The match score also goes into the game score at once.
					world.gameStats.score += world.calculateMatchLetterScore(j);
					break;
				}
			}

		}
	}

	// Function updates x and y position to the grid and the round letters of the
	// search word form
	private void updateMatchPointForWordSearch(float deltaTime) {
		int x1, y1, y2;
		int speedRate;

		for (int i = 0; i < world.wordToSearch.getSearchWord().length(); i++) {

			// speedRate is in pixels per second and is scaled by deltaTime. At 4000 with deltaTime
			// 0.016, a letter moves 64 px per call.
			speedRate = 4000;
			if (world.wordToSearch.getLetterMatch(i) == 1) {
				x1 = world.wordToSearch.getSourceX(i);
				y1 = world.wordToSearch.getSourceY(i);
				y2 = world.wordToSearch.getTargetY(i);

				// Calculate the angle between two points (-1000 means not set)
				if (world.wordToSearch.getAngle(i) == -1000.0) {
					world.wordToSearch.setAngle(
							i,
							Math.atan2(world.wordToSearch.getTargetY(i)
									- world.wordToSearch.getSourceY(i),
									world.wordToSearch.getTargetX(i)
											- world.wordToSearch.getSourceX(i)));
				}

				// When target is very close to destination slow down
				if (y2 > y1 && (y2 - y1) < 10) {
					speedRate = 1000;
				} else if (y2 > y1 && (y2 - y1) < 20) {
					speedRate = 2000;
				} else if (y2 > y1 && (y2 - y1) < 50) {
					speedRate = 3000;
				}

				y1 = (int) (y1 + Math.sin(world.wordToSearch.getAngle(i))
						* deltaTime * speedRate);
				// Once changeOrientation is 1, x stays fixed and only y moves.
				if (world.wordToSearch.getChangeOrientation(i) == 0) {
					x1 = (int) (x1 + Math.cos(world.wordToSearch.getAngle(i))
							* deltaTime * speedRate);
				}

				// Reverse direction, when the target is reached
				if ((y2 - y1) < 0) {
					// Change speed for second shaking
					speedRate = 500;
					// After y passes the target, the letter gets one more nudge at 500 px/s along
					// the same angle, and x is frozen from then on.
					y1 = (int) (y1 + Math.sin(world.wordToSearch.getAngle(i))
							* deltaTime * speedRate);
					x1 = (int) (x1 + Math.cos(world.wordToSearch.getAngle(i))
							* deltaTime * speedRate);
					world.wordToSearch.setChangeOrientation(i, 1);
				}

				world.wordToSearch.setSourceX(i, x1);
				world.wordToSearch.setSourceY(i, y1);
			}
		}
	}

	// Function to initialize the level on level Starting
	private void calculateCellsShiftingOnStartLevel() {
		// Shift letters down and add remaining letters
		for (int i = 0; i < world.grid.getSize(); i++) {
			// Create new cells
			addNewCellsAtColumnOnNewGame(i, world.grid.getSize());
		}
	}

	// Function updates grid cells
	private void calculateCellsShiftingAtBombAnimation() {
		// Update shifted cells
		for (Cell tempCell : world.wordBombAboveStalagmite.getCells()) {
			// Every queued bomb marks its column before any column is shifted.
			world.markCellsToShiftForBomb(tempCell.position.getRow(),
					tempCell.position.getColumn());
		}
		// Shift letters down and add remaining letters
		for (int i = 0; i < world.grid.getSize(); i++) {
			shiftCellsAtColumn(i);
			// Create new cells
			int maxShifts = world.grid.getMaxShiftsInRow(i); // i refers to
			if (maxShifts > 0) { // Exist cells to create, down the column
				addNewCellsAtColumn(i, maxShifts);
			}
		}
	}

	// Shift cells down the column
	private void shiftCellsAtColumn(int column) {
		// Rows go from the bottom (6) upward, so each destination row has already handed its
		// letter down before it is overwritten. A moved letter keeps its old y, and the fall
		// animation slides it down to the new row.
		for (int i = 6; i >= 0; i--) {
			Cell tempCell = null;
			Cell cellMoveTo = null;
			tempCell = world.grid.retrieveCell(new Position(i, column));
			if (tempCell.getShiftCells() > 0) {
				// Normal shift down the column
				int numShifts = tempCell.getShiftCells();
				cellMoveTo = world.grid.retrieveCell(new Position(i
						+ numShifts, column));
				// When no destination cell is returned, a copy of the cell joins
				// goldCellsGoingToCart. The copy keeps its shift count, which sets how far it
				// falls toward the cart.
				if (cellMoveTo != null) {
					cellMoveTo.setLetter(tempCell.getLetter());
					cellMoveTo.setShiftCells(0);
					int y = tempCell.position.getY();
					cellMoveTo.position.setY(y);
					tempCell.setShiftCells(0);
				} else {
					// Move this cell into the cart
					world.goldCellsGoingToCart.add(tempCell.copy());
				}
			}
		}
	}

	// Create new cells at the top of the column, placed above the grid
	private void addNewCellsAtColumn(int column, int numRowsToAdd) {

		for (int i = 0; i < numRowsToAdd; i++) {
			Cell newCell = world.grid
					.retrieveCell(new Position(i, column));
			// Update position (grid starts at y = 300)
			int startY = world.GRID_START_Y - ((numRowsToAdd - i) * Constants.CELL_ANIMATION_DISTANCE);
			// With 3 new rows, row 0 starts at 300 - 606 = -306, row 1 at -104 and row 2 at 98.
			// All start above the grid top at 300 and fall in. The top rows are the ones refilled,
			// because shifting moved letters down out of them.
			newCell.position.setY(startY);

			newCell.setShiftCells(0);
			// Generate letter
			String s = Utils.createRandomChar(0);
			newCell.setLetter(s);
			// This flag selects the cell for retyping in changeNewCellLettersInGrid.
			newCell.setNewCell(true);
		}

		// Reset columns shift information
		world.grid.setMaxShiftsInRow(0, column);
		return;
	}

	// Place the cells of the column above the grid for the level start
	// animation
	private void addNewCellsAtColumnOnNewGame(int column, int numRowsToAdd) {
		// Even columns start 40 px lower and odd columns 20 px lower (40 / (column % 2 + 1)), so
		// neighbouring columns land at different times. No letters are generated here.
		int NUMBER_OF_ROWS_OF_LEVEL = 40;

		for (int i = 0; i < numRowsToAdd; i++) {
			Cell newCell = world.grid
					.retrieveCell(new Position(i, column));
			// Update position
			int startY = world.GRID_START_Y
					- ((numRowsToAdd - i) * Constants.CELL_ANIMATION_DISTANCE)
					+ (NUMBER_OF_ROWS_OF_LEVEL / (column % 2 + 1));
			newCell.position.setY(startY);
			// x is reset to the column slot, 15 + 111 * column; column 3 gives 348.
			int startX = Constants.CELL_WIDTH * column + world.GRID_START_X + column * Constants.CELL_SPACING;
			newCell.position.setX(startX);
			newCell.setShiftCells(0);

		}

		// Reset columns shift information
		world.grid.setMaxShiftsInRow(0, column);
		return;
	}

	// Function that gradually moves the cells down the grid and cards
	private boolean updateCellsAtAnimation() {
		Cell cell;
		// This is true only when no cell moved in the step.
		boolean stopAnimation = true;

		// update each cell incrementing the y coordinate
		for (int k = 0; k < world.grid.getSize(); k++) {
			for (int j = 6; j >= 0; j--) {
				cell = world.grid.retrieveCell(new Position(j, k));
				int currentY = cell.position.getY();
				// Calculate the y offset for the current Grid_Cell
				int targetY = j * Constants.CELL_HEIGHT + world.GRID_START_Y + j * Constants.CELL_SPACING;
				// Row j rests at 300 + 111 * j, so row 6 rests at 966. Cells fall 50 px per step
				// and clamp at their slot. Nothing moves up, so a cell below its slot stays put.
				if (currentY < targetY) {
					currentY += Constants.CELL_ANIMATION_PIXELS;
					if (currentY > targetY) {
						currentY = targetY;
					}

					// There are Grid_Cells to move, so end enter the if
					stopAnimation = false;
					cell.position.setY(currentY);
				}
			}
		}

		// Move the gold cells going to cart
		updateGoldCellsGoingToCartAnimation();
		// All Grid_Cells have been placed at the right y offset, so stop
		// animation
		return stopAnimation;
	}

	// Function that gradually moves the cells down the grid and cards
	private boolean updateCellsAtBombAnimation() {
		Cell cell;
		Cell tempCell;
		boolean stopAnimation = true;

		// update each cell incrementing the y coordinate
		for (int i = 0; i < world.wordBombAboveStalagmite.size(); i++) {
			// Only columns holding a blown bomb are stepped. A column holding two queued bombs is
			// stepped twice in one step and falls 100 px.
			tempCell = world.wordBombAboveStalagmite.getCellAt(i);
			for (int j = 6; j >= 0; j--) {
				cell = world.grid.retrieveCell(new Position(j, tempCell
						.position.getColumn()));
				int currentY = cell.position.getY();
				// Calculate the y offset for the current Grid_Cell
				int targetY = j * Constants.CELL_HEIGHT + world.GRID_START_Y + j * Constants.CELL_SPACING;
				if (currentY < targetY) {
					currentY += Constants.CELL_ANIMATION_PIXELS;
					if (currentY > targetY) {
						currentY = targetY;
					}

					// There are Grid_Cells to move, so end enter the if
					stopAnimation = false;
					cell.position.setY(currentY);
				}
			}
		}

		// Move the gold cells going to cart
		updateGoldCellsGoingToCartAnimation();
		// All Grid_Cells have been placed at the right y offset, so stop
		// animation
		return stopAnimation;
	}

	// Update function for gold cells going to cart
	private void updateGoldCellsGoingToCartAnimation() {
		for (Cell goldCell : world.goldCellsGoingToCart) {
			int row = goldCell.position.getRow();
			int currentY = goldCell.position.getY();
			// The target is the slot (row + shift) rows down plus 10 px. Row 5 shifted by 2 gives
			// 7 * 111 + 310 = 1087, below row 6.
			int targetY = (goldCell.getShiftCells() + row) * Constants.CELL_HEIGHT + world.GRID_START_Y
					+ (goldCell.getShiftCells() + row) * Constants.CELL_SPACING
					+ 10;

			if (currentY < targetY) {
				currentY += Constants.CELL_ANIMATION_PIXELS;
				if (currentY > targetY) {
					currentY = targetY;
				}
				// Gold is counted only on the step that reaches the target. On later steps
				// currentY is no longer below the target, so the cell is skipped.
				if (currentY >= targetY) {
					// Gold reached the cart and disappear in it
					// play sound
					if (Settings.soundEnabled) {
						Assets.rockInCart.play(1);
					}

					int column = goldCell.position.getColumn();
					int goldIncart = 0;
					// A column with no entry yet counts as 0.
					if (world.goldsByCart.get(column) != null)
						goldIncart = world.goldsByCart.get(column);
					goldIncart++;
					world.goldsByCart.put(column, goldIncart);
					world.levelTargetsAccomplished++;
				}
				goldCell.position.setY(currentY);
			}
		}
	}

	// Function for swapping animation when cell touches Up
	private boolean swapCellsAnimation() {

		// The pair is re-read from the grid at the positions stored in wordSwap: index 0 is the
		// gold or bomb, index 1 the letter. Each step moves both toward each other's slot, and the
		// grid is rewritten only when both have arrived. The slot pitch is 111 px, covered in
		// steps of 50, 50 and 11 plus one step that confirms arrival. A swap therefore takes 4
		// steps, about 0.32 s.
		boolean[] stopAnimationArray = new boolean[4];
		boolean stopAnimation;
		Arrays.fill(stopAnimationArray, false);

		Cell gold = world.grid.retrieveCell(new Position(world.wordSwap
				.getCellAt(0).position.getRow(), world.wordSwap.getCellAt(0).position
				.getColumn()));
		Cell swapLetter = world.grid.retrieveCell(new Position(world.wordSwap
				.getCellAt(1).position.getRow(), world.wordSwap.getCellAt(1).position
				.getColumn()));

		if (gold.position.getColumn() == swapLetter.position.getColumn()) {
			// up and down
			Cell cellUp;
			Cell cellDown;

			if (gold.position.getRow() < swapLetter.position.getRow()) {
				cellUp = gold;
				cellDown = swapLetter;
			} else {
				cellUp = swapLetter;
				cellDown = gold;
			}

			// upper cell goes down and lower cell goes up
			stopAnimationArray[0] = swapCells(cellUp, 1);
			stopAnimationArray[1] = swapCells(cellDown, 2);

			stopAnimation = stopAnimationArray[0] && stopAnimationArray[1];
			if (stopAnimation) {
				world.grid.setCellAtPosition(cellUp, cellUp.position);
				world.grid.setCellAtPosition(cellDown, cellDown.position);

			}

		} else if (gold.position.getRow() == swapLetter.position.getRow()) {
			Cell cellLeft;
			Cell cellRight;

			if (gold.position.getColumn() < swapLetter.position.getColumn()) {
				cellLeft = gold;
				cellRight = swapLetter;
			} else {
				cellLeft = swapLetter;
				cellRight = gold;
			}

			stopAnimationArray[0] = swapCells(cellLeft, 3);
			stopAnimationArray[1] = swapCells(cellRight, 4);
			stopAnimation = stopAnimationArray[0] && stopAnimationArray[1];
			if (stopAnimation) {
				world.grid.setCellAtPosition(cellRight, cellRight.position);
				world.grid.setCellAtPosition(cellLeft, cellLeft.position);
			}
		} else if ((gold.position.getRow() > swapLetter.position.getRow() && gold.position
				.getColumn() > swapLetter.position.getColumn())
				|| (gold.position.getRow() < swapLetter.position.getRow() && gold.position
						.getColumn() < swapLetter.position.getColumn())) {
			// diagonal case swap between up left and down right
			// (first case)
			Cell cellUpLeft;
			Cell cellDownRight;

			if (gold.position.getRow() < swapLetter.position.getRow()) {
				cellUpLeft = gold;
				cellDownRight = swapLetter;
			} else {
				cellUpLeft = swapLetter;
				cellDownRight = gold;
			}

			// upLeft goes down and right to down position
			stopAnimationArray[0] = swapCells(cellUpLeft, 1);
			stopAnimationArray[1] = swapCells(cellDownRight, 2);
			// Diagonal swaps move y and x in the same step, and both axes cover 111 px, so they
			// finish on the same step as straight swaps.
			stopAnimationArray[2] = swapCells(cellUpLeft, 3);
			stopAnimationArray[3] = swapCells(cellDownRight, 4);

			stopAnimation = stopAnimationArray[0] && stopAnimationArray[1]
					&& stopAnimationArray[2] && stopAnimationArray[3];
			if (stopAnimation) {
				world.grid.setCellAtPosition(cellUpLeft, cellUpLeft.position);
				world.grid.setCellAtPosition(cellDownRight,
						cellDownRight.position);

			}
		} else {
			// diagonal case swap between down left and up right
			// (second case)
			Cell cellDownLeft;
			Cell cellUpRight;

			if (gold.position.getRow() > swapLetter.position.getRow()) {
				cellDownLeft = gold;
				cellUpRight = swapLetter;
			} else {
				cellDownLeft = swapLetter;
				cellUpRight = gold;
			}

			// upRight goes down and left, downLeft goes up and right

			stopAnimationArray[0] = swapCells(cellUpRight, 1);
			stopAnimationArray[1] = swapCells(cellDownLeft, 2);
			stopAnimationArray[2] = swapCells(cellDownLeft, 3);
			stopAnimationArray[3] = swapCells(cellUpRight, 4);

			stopAnimation = stopAnimationArray[0] && stopAnimationArray[1]
					&& stopAnimationArray[2] && stopAnimationArray[3];
			if (stopAnimation) {
				world.grid.setCellAtPosition(cellDownLeft, cellDownLeft.position);
				world.grid.setCellAtPosition(cellUpRight, cellUpRight.position);

			}
		}
		if (stopAnimation) {
			// The countdown is drawn where the letter now sits. A finished reverse swap ends the
			// swap, while a forward one starts the one-second countdown in
			// calculateTimePeriodForSwap.
			world.swapCounterStartX = swapLetter.position.getX();
			world.swapCounterStartY = swapLetter.position.getY();

			// Clear the queue
			if (world.reverseSwap) {
				world.wordSwap.clearWordFromIndex(-1);
				world.reverseSwap = false;
			} else {
				startTimeOfSwap = System.nanoTime();
			}
		}
		return stopAnimation;
	}

	// Function takes a cell as input and moves it by one cell
	// (direction 1: down, 2: up, 3: right, 4: left)
	private boolean swapCells(Cell cell, int direction) {

		// Row or column changes only on the step that finds the cell already at its target, so the
		// stored position updates after the move is done. Targets use the 111 px pitch; moving row
		// 2 down aims at 3 * 111 + 300 = 633.
		boolean stopAnimationInOneDirection = false;

		if (direction == 1) {
			int currentY = cell.position.getY();
			// Calculate the y offset for the row below
			int targetY = (cell.position.getRow() + 1) * Constants.CELL_HEIGHT + world.GRID_START_Y
					+ (cell.position.getRow() + 1) * Constants.CELL_SPACING;
			stopAnimationInOneDirection = changeDimensionOnSwapping(currentY,
					targetY, cell, direction);
			if (stopAnimationInOneDirection == true) {
				cell.position.setRow(cell.position.getRow() + 1);
			}

		} else if (direction == 2) {

			int currentY = cell.position.getY();
			// Calculate the y offset for the row above
			int targetY = (cell.position.getRow() - 1) * Constants.CELL_HEIGHT + world.GRID_START_Y
					+ (cell.position.getRow() - 1) * Constants.CELL_SPACING;

			stopAnimationInOneDirection = changeDimensionOnSwapping(currentY,
					targetY, cell, 2);
			// Check if the target has been reached
			if (stopAnimationInOneDirection == true) {
				cell.position.setRow(cell.position.getRow() - 1);
			}

		} else if (direction == 3) {
			// Get the x and y coordinates
			int currentX = cell.position.getX();
			int targetX = Constants.CELL_WIDTH
					* (cell.position.getColumn() + 1)
					+ world.GRID_START_X + ((cell.position.getColumn() + 1) * Constants.CELL_SPACING);

			stopAnimationInOneDirection = changeDimensionOnSwapping(currentX,
					targetX, cell, 3);
			if (stopAnimationInOneDirection == true) {
				cell.position.setColumn(cell.position.getColumn() + 1);
			}
		} else { // Direction no.4

			int currentX = cell.position.getX();
			int targetX = Constants.CELL_WIDTH
					* (cell.position.getColumn() - 1)
					+ world.GRID_START_X + ((cell.position.getColumn() - 1) * Constants.CELL_SPACING);
			stopAnimationInOneDirection = changeDimensionOnSwapping(currentX,
					targetX, cell, 4);
			if (stopAnimationInOneDirection == true) {
				cell.position.setColumn(cell.position.getColumn() - 1);
			}
		}

		return stopAnimationInOneDirection;
	}

	// Gradually increment the y or x and decide if target has been reached
	private boolean changeDimensionOnSwapping(int currentY, int targetY,
			Cell cell, int direction) {
		// currentY and targetY carry x for directions 3 and 4. This returns true only when the
		// value is already at the target on entry, never on the step that reaches it.
		if (direction == 1 || direction == 3) {
			if (currentY < targetY) {
				currentY += Constants.CELL_ANIMATION_PIXELS;
				if (currentY > targetY) {
					currentY = targetY;
				}
				if (direction == 1) {
					cell.position.setY(currentY);

				} else {
					cell.position.setX(currentY);
				}

			} else
				return true;

		} else {
			if (currentY > targetY) {
				currentY -= Constants.CELL_ANIMATION_PIXELS;
				if (currentY < targetY) {
					currentY = targetY;
				}
				if (direction == 2) {
					cell.position.setY(currentY);

				} else {
					cell.position.setX(currentY);
				}

			} else
				return true;
		}
		return false;

	}

	// Function update the current time and decides if state should change
	// Value is calculated in seconds
	private void calculateTimePeriod() {
		// Untimed states only move startTime forward, so time spent paused, animating or in help
		// is never added to timeDurationOfGame.
		if (isStatusUntimed()) {// Reset the time
			startTime = System.nanoTime();
			// Reset the time at the end of game
			if (world.currentState == State.LEVEL_COMPLETED)
				timeDurationOfGame = 0;
		} else {
			// Classic mode scales real time. With timeBarStepTime 50 the factor is 50 / 100 + 2.5
			// = 3.0, so one real second adds three seconds to the bar. Level mode counts real
			// time.
			float timeFactor = 0;
			if (Settings.isLevelMode)// Level mode
				timeFactor = 1;
			else
				timeFactor = (float) (world.timeBarStepTime / 100.0f + 2.5);
			timeDurationOfGame = timeDurationOfGame
					+ (long) ((System.nanoTime() - startTime) * timeFactor);
			// The effect timers below use startTime as their clock for "now", so it must be
			// refreshed before they run. Untimed states refresh it in the branch above.
			startTime = System.nanoTime(); // refresh the system time
			// levelTime is kept in milliseconds, while timeDurationOfGame is in nanoseconds.
			world.gameStats.levelTime = (long) Math.ceil(timeDurationOfGame
					/ 1000000L);
		}

		// Calculate times for the effects
		calculateTimePeriodForFlicker();
		calculateTimePeriodForSwap();
		calculateTimePeriodForGreetings();
		calculateTimePeriodForGreetingsSearchword();
		// Update the timer
		world.timerBarInstance = (int) (timeDurationOfGame / 1000000000L);

		// Time is up
		if (world.timerBarInstance >= world.timeBarMaxTime) {
			// timerBarInstance holds whole elapsed seconds; for example 12.7e9 ns gives 12.
			// Reaching timeBarMaxTime ends the game. The check runs in every state, but the count
			// does not grow while untimed.
			world.currentState = State.GAME_OVER;
		}
	}

	/**
	 * These states freeze the game timer in calculateTimePeriod.
	 */
	public boolean isStatusUntimed() {
		return (world.currentState == State.WORD_FOUND_ANIMATION
				|| world.currentState == State.DISAPPEAR
				|| world.currentState == State.BOMB_ANIMATION
				|| world.currentState == State.HELP
				|| world.currentState == State.DISAPPEAR_STALAGMITE
				|| world.currentState == State.LEVEL_STARTING
				|| world.currentState == State.LEVEL_TRANSITION
				|| world.currentState == State.LEVEL_ENDING
				|| world.currentState == State.PAUSE || world.currentState == State.LEVEL_COMPLETED);
	}

	// Function updates time for flickering
	private void calculateTimePeriodForFlicker() {
		// startTime stands for the current time here. Once a valid word appears, the red highlight
		// toggles every half second while a selection exists, and an empty selection stops the
		// timer.
		if (world.currentState != State.PAUSE) {
			if (world.wordChosen.getIsValidWord() && startTimeOfFlicker == 0) {
				startTimeOfFlicker = System.nanoTime();
			}

			if (startTimeOfFlicker > 0
					&& (startTime - startTimeOfFlicker) > 500000000) {
				if (world.wordChosen.size() > 0) {
					if (world.wordChosen.getIsRedCell())
						world.wordChosen.setIsRedCell(false);
					else
						world.wordChosen.setIsRedCell(true);
				}
				if (world.wordChosen.size() > 0) {
					startTimeOfFlicker = System.nanoTime();
				} else {
					startTimeOfFlicker = 0;
				}
			}
		}
	}

	// Function updates time for greetings
	private void calculateTimePeriodForGreetings() {
		// On the first DISAPPEAR frame the greeting is built from wordChosen. It lasts 0.8 s,
		// moving 2 px per frame, and then all its values are reset.
		if (world.currentState != State.PAUSE) {
			if (world.currentState == State.DISAPPEAR
					&& startTimeOfGreetings == 0) {

				startTimeOfGreetings = System.nanoTime();

				world.greetingsPosition = 0;
				world.textPositionForScore = 0;

				if (world.wordGreetings != null)
					world.wordGreetings.clearWordFromIndex(-1);

				for (Cell tempCell : world.wordChosen.getCells()) {
					Cell cell = world.grid.retrieveCell(new Position(tempCell.position
							.getRow(), tempCell.position.getColumn()));
					world.wordGreetings.addCell(cell);

					// The score label is placed at the last selected cell.
					touchedScore = world.calculateWordScore();
					touchedScoreCoordX = world.wordChosen.getCellAt(world.wordChosen.size() - 1).position
							.getX();
					touchedScoreCoordY = world.wordChosen.getCellAt(world.wordChosen.size() - 1).position
							.getY();

				}

				Cell cell;
				for (int ind = 0; ind < world.wordGreetings.size(); ind++) {
					cell = world.wordGreetings.getCellAt(ind);
					// greetingsMaxY ends as the largest y, the lowest cell on screen.
					if (greetingsMaxY < cell.position.getY()) {
						greetingsMaxY = cell.position.getY();
					}
				}
			}

			if (startTimeOfGreetings > 0) {
				if ((startTime - startTimeOfGreetings) > 800000000) {
					startTimeOfGreetings = 0;
					world.wordGreetings.clearWordFromIndex(-1);
					world.greetingsPosition = 0;
					world.textPositionForScore = 0;
					greetingsMaxY = -1;
					touchedScoreCoordX = -1;
					touchedScoreCoordY = -1;
					touchedScore = 0;
				} else {
					world.greetingsPosition = world.greetingsPosition + 2;
					world.textPositionForScore = world.textPositionForScore + 2;
				}
			}
		}
	}

	// Function updates time for greetings word searched found
	private void calculateTimePeriodForGreetingsSearchword() {
		// This starts once the search word is complete during the found-word animation; after 1 s
		// it clears the search word and its score label.
		if (world.currentState != State.PAUSE) {
			if ((world.currentState == State.DISAPPEAR || world.currentState == State.WORD_FOUND_ANIMATION)
					&& startTimeOfGreetingsSearchWord == 0) {
				if (world.wordToSearch.getSearchWordFound()) {
					startTimeOfGreetingsSearchWord = System.nanoTime();
					world.textPositionForSearchWordScore = 0;
				}
			}

			if (startTimeOfGreetingsSearchWord > 0) {
				if ((startTime - startTimeOfGreetingsSearchWord) > 1000000000) {
					startTimeOfGreetingsSearchWord = 0;
					world.wordToSearch.clearSearchWord();
					world.textPositionForSearchWordScore = 0;
					touchedSearchWordScore = 0;
				} else {
					world.textPositionForSearchWordScore = world.textPositionForSearchWordScore + 2;
				}
			}
		}
	}

	// Function updates time for swap
	private void calculateTimePeriodForSwap() {
		// After a swap, countDownOfSwap drops by one per second from 5. Below 1, the swap is
		// reversed if there is no selection, no word animation and no game over.
		if (world.currentState != State.PAUSE) {
			if ((startTimeOfSwap > 0)
					&& (startTime - startTimeOfSwap) > 1000000000) {
				world.countDownOfSwap--;
				startTimeOfSwap = System.nanoTime();

			}
			if ((world.countDownOfSwap < 1)) {
				// startTimeOfSwap stays 0 while the countdown is below 1, so this check repeats
				// every frame until the reverse swap can start.
				startTimeOfSwap = 0;
				if (world.wordChosen.size() == 0
						&& world.currentState != State.WORD_FOUND_ANIMATION
						&& world.currentState != State.DISAPPEAR
						&& world.currentState != State.GAME_OVER) {
					world.countDownOfSwap = Constants.TIME_SWAP_MAX_TIME;
					world.reverseSwap = true;
					world.currentState = State.SWAP_CELLS;
					if (Settings.soundEnabled)
						Assets.dragCell.play(1);
				}
			}
		}
	}

	// Function that returns the touched card or null if not found
	private Cell getGridCellTouched(TouchEvent event) {
		// This uses each cell's drawn position, so a falling cell is hit where it is shown. The
		// first match in row order wins.
		for (List<Cell> row : world.grid.getCells()) {
			for (Cell tempCell : row) {
				int cellX = tempCell.position.getX();
				int cellY = tempCell.position.getY();

				if (isTouchInsideCell(event, cellX, cellY)) {
					return tempCell;
				}
			}
		}
		return null;
	}

	// Function that checks if a stalagmite is blocking the cart and the word
	// contains no bomb => game over
	private void checkIfStalagmiteAboveCart() {

		Cell cell;
		int totalBombs = 0;
		int totalStalagmiteAboveCart = 0;

		// The carts share the same row, so the first one is enough
		Position cartPosition = world.currentLevel.getGoldCarts().get(0);

		// Check how many stalagmite above it exist in the grid
		for (int i = world.grid.getSize() - 1; i >= 0; i--) {
			for (int j = 0; j < world.grid.getSize(); j++) {
				cell = world.grid.retrieveCell(new Position(i, j));

				if (cell.getLetter()
						.contains(
								world.grid.getCellFactory()
										.getLetterFromType("sand"))) {
					// Scanning rows bottom-up counts a stack in order. With cart row r, the first
					// stalagmite must sit at r - 2, the next at r - 3, and so on; a gap stops the
					// count from growing. Bombs anywhere in the grid count against the stack.
					Position cellPos = cell.position;
					// Get the number of stalagmite face to face to the cart
					if (cellPos.getColumn() == cartPosition.getColumn()
							&& cellPos.getRow() == (cartPosition.getRow() - (totalStalagmiteAboveCart + 2))) {
						totalStalagmiteAboveCart++;
					}
				}

				if (cell.getLetter().contains(
						world.grid.getCellFactory().getLetterFromType("bomb"))) {
					totalBombs++;
				}
			}
		}

		// Check if the totalBombs are more than the totalStalagmiteAboveCart it
		// is ok
		// Otherwise game is over
		if (totalStalagmiteAboveCart > 0 && totalBombs < totalStalagmiteAboveCart) {
			// Game is over (Stop game)
			world.stalgmiteAboveCartGameOver = true;
			world.currentState = State.GAME_OVER;
			return;
		}
	}

	private void checkIfGoldIsBlockedByRocks() {
		// Only gold in the bottom row (6) is checked. Its neighbours are rows 5 and 6 of the
		// adjacent columns, excluding itself. Bombs anywhere in the grid count as a way out.
		Cell cell;
		int totalBombs = 0;
		int sandNeighbors;

		// Check how many bombs exist in the grid
		for (int i = world.grid.getSize() - 1; i >= 0; i--) {
			for (int j = 0; j < world.grid.getSize(); j++) {
				cell = world.grid.retrieveCell(new Position(i, j));

				if (cell.getLetter().contains(
						world.grid.getCellFactory().getLetterFromType("bomb"))) {
					totalBombs++;
				}
			}
		}

		// Check whether the gold is blocked from rocks based on the bombs exist
		for (int j = 0; j < world.grid.getSize(); j++) {
			cell = world.grid.retrieveCell(new Position(6, j));
			if (cell.getLetter().contains(
					world.grid.getCellFactory().getLetterFromType("gold"))) {
				sandNeighbors = 0;
				for (int k = j - 1; k <= j + 1; k++) {
					if (k >= 0 && k <= 6) {
						for (int l = 5; l < 7; l++) {
							if (!(k == j && l == 6)) {
								Cell neighborCell = world.grid
										.retrieveCell(new Position(l, k));
								if (neighborCell.getLetter()
										.contains(
												world.grid
														.getCellFactory()
														.getLetterFromType(
																"sand"))) {
									sandNeighbors++;
								}
							}
						}
					}
				}
				// Gold on the left or right border has 3 neighbours, otherwise
				// 5; all of them stalagmites and no bombs left means no moves
				if (j == 0 || j == 6) {
					if (sandNeighbors == 3 && totalBombs == 0) {
						// Gold has no move for ever
						world.NoMoreMovesForGold = true;
						world.currentState = State.GAME_OVER;
					}
				} else {
					if (sandNeighbors == 5 && totalBombs == 0) {
						// Gold has no move for ever
						world.NoMoreMovesForGold = true;
						world.currentState = State.GAME_OVER;
					}
				}

			}
		}
	}

	// Function that checks whether the given event is inside or outside the
	// grid (grid starts at (15, 300), cells are 101 px with 10 px spacing)
	private boolean isTouchInsideGrid(TouchEvent event) {
		// For a 7-cell grid, x runs from 15 to 15 + 777 - 10 = 782 and y from 300 to 1067. The
		// last cell's trailing 10 px gap is excluded.
		return (event.x >= world.GRID_START_X
				&& event.y >= world.GRID_START_Y
				&& event.x <= (world.GRID_START_X + (world.grid.getSize() * (Constants.CELL_WIDTH + Constants.CELL_SPACING))
						- Constants.CELL_SPACING) && event.y <= (world.GRID_START_Y
				+ (world.grid.getSize() * (Constants.CELL_HEIGHT + Constants.CELL_SPACING)) - Constants.CELL_SPACING));
	}

	// Function that checks if the an even x,y is inside a cell
	private boolean isTouchInsideCell(TouchEvent event, int cellX, int cellY) {
		// Taps use the full 101 px square. Drags use the smaller circle, so a drag passing near a
		// cell's corner does not select it.
		if (event.type == TouchEvent.TOUCH_DRAGGED) {
			return checkIfEventIsInsideCircle(event, cellX, cellY);
		} else {
			return (event.x >= cellX && event.x < (cellX + Constants.CELL_WIDTH) && event.y >= cellY && event.y < (cellY + Constants.CELL_HEIGHT));
		}
	}

	// Function that checks whether a touch is inside a circle
	// Use this function instead of inside a square in case of dragging
	private boolean checkIfEventIsInsideCircle(TouchEvent event, int cellX,
			int cellY) {
		// The centre is 50.5 px in. The touch must lie inside the square inset by 5 px and closer
		// than 48 px to the centre, which cuts off the inset square's corners.
		float touchX = cellX + 50.5f;
		float touchY = cellY + 50.5f;
		float distX = event.x - touchX;
		float distY = event.y - touchY;
		float distance = FloatMath.sqrt((distX * distX) + (distY * distY));

		return (event.x >= cellX + 5 && event.x < (cellX + Constants.CELL_WIDTH - 5)
				&& event.y >= cellY + 5 && event.y < (cellY + Constants.CELL_HEIGHT - 5) && distance < 48);
	}

	private void ckeckBackButtonPressed(List<KeyEvent> keyEvents) {
		if (Commons.backKeyWasPressed(keyEvents)) {
			// In PAUSE, back saves and leaves for the main menu. In LEVEL_ENDING, LEVEL_STARTING
			// and CONTINUE it is ignored; in any other state it pauses.
			if (world.currentState == State.LEVEL_ENDING
					|| world.currentState == State.LEVEL_STARTING
					|| world.currentState == State.CONTINUE
					|| world.currentState == State.PAUSE) {
				if (world.currentState == State.PAUSE) {
					world.calculateGameStats();
					gameSaver.saveWorld(game.getFileIO(), world);
					Settings.reminderForSavedGame = true;
					Settings.save(game.getFileIO());
					// This keeps pause() from saving the world a second time, and pause() clears
					// it again.
					saveAndExitButtonIsTouched = true;// Prevent saveWorld when
														// lost focus
					game.setScreen(new MainMenuScreen(game));

				}
			} else {
				world.savedState = world.currentState;
				world.currentState = State.PAUSE;
				if (Settings.soundEnabled)
					Assets.selectButton.play(1);
			}
		}
	}

	/**
	 * Function plays the approriate sound depending on whether the current
	 * selection is a valid word
	 */
	private void playTouchedCellSound() {
		if (Settings.soundEnabled) {
			if (world.wordChosen.getIsValidWord())
				Assets.wordFound.play(1);
			else
				Assets.cellTouched.play(1);
		}
	}

	@Override
	public void present(float deltaTime) {

		switch (world.currentState) {

		case IDLE:
			drawingHelper.drawWorld();
			drawingHelper.drawCellsUpdated();
			drawingHelper.drawSwapTimer(game.getGraphics());
			break;
		case WORD_FOUND_ANIMATION:
			drawingHelper.drawWorld();
			if (!Settings.isLevelMode)
				drawingHelper.drawScoreAboveCell(touchedScore,
						touchedScoreCoordX, touchedScoreCoordY);
			if (!Settings.isLevelMode)
				drawingHelper.drawGreetings(game.getGraphics(), greetingsMaxY);

			if (!Settings.isLevelMode)
				drawingHelper.drawScoreSearchWord(touchedSearchWordScore);
			if (!Settings.isLevelMode)
				drawingHelper.drawMatchLetterScore();
			if (!Settings.isLevelMode)
				drawingHelper.drawMatchLetterThunder(game.getGraphics());

			break;

		case GAME_OVER:
			drawingHelper.gameOverMenu.drawGameOverUI(game.getGraphics());
			break;

		case PAUSE:
			drawingHelper.pauseMenu.drawPauseMenu(screenNumber);
			break;

		case DISAPPEAR:
			drawingHelper.drawGridWhenDisappears();
			drawingHelper.drawGoldBlowing();

			if (!Settings.isLevelMode)
				drawingHelper.drawScoreAboveCell(touchedScore,
						touchedScoreCoordX, touchedScoreCoordY);
			if (!Settings.isLevelMode)
				drawingHelper.drawGreetings(game.getGraphics(), greetingsMaxY);

			if (!Settings.isLevelMode)
				drawingHelper.drawScoreSearchWord(touchedSearchWordScore);
			if (!Settings.isLevelMode)
				drawingHelper.drawMatchLetterScore();
			if (!Settings.isLevelMode)
				drawingHelper.drawMatchLetterThunder(game.getGraphics());

			break;

		case CONTINUE:
			drawingHelper.drawWorld();
			break;

		case SWAP_CELLS:
			drawingHelper.drawWorld();
			break;

		case BOMB_ANIMATION:
			drawingHelper.drawWorld();
			break;
		case DISAPPEAR_STALAGMITE:
			drawingHelper.drawGridWhenStalagmiteDisappears();
			break;
		case LEVEL_STARTING:
			// Nothing is drawn until the one-time setup in update has moved the cells above the
			// grid.
			if (isFirstTimeOnLevelStarting) {
				drawingHelper.drawWorld();
			}
			break;
		case LEVEL_ENDING:
			drawingHelper.drawWorld();
			break;
		case LEVEL_TRANSITION:
			drawingHelper.levelTransitionMenu.drawLevelTransitionUI(game
					.getGraphics());
			break;
		case HELP:
			gameHelpDrawing.drawUI();
			break;
		default:
			break;

		}
	}

	@Override
	public void pause() {
		if (Settings.soundEnabled) {
			music.stop();
			Assets.lettersFalling.stop();
			Assets.explosionBomb.stop();
		}

		// Prevent save function if exit button has been clicked
		if (saveAndExitButtonIsTouched == false) {
			// A game in progress is saved with the state to return to, and a PAUSE state keeps the
			// savedState taken when pausing. A finished or between-level game saves only the
			// player stats.
			if (world.currentState != State.GAME_OVER
					&& world.currentState != State.LEVEL_COMPLETED && world.currentState != State.LEVEL_TRANSITION) {
				if (world.currentState != State.PAUSE) {
					world.savedState = world.currentState;
				}
				world.calculateGameStats();
				gameSaver.saveWorld(game.getFileIO(), world);
				Settings.reminderForSavedGame = true;
				saveAndExitButtonIsTouched = true;// Prevent saveWorld when
													// lost focus
			} else {
				world.savedState = world.currentState;
				gameSaver.saveStats(game.getFileIO(), world.pstats);
			}
			Settings.save(game.getFileIO());

		}
		// Reset for next use.
		saveAndExitButtonIsTouched = false;

	}

	@Override
	public void resume() {

		// Restart timer and time elapsed during application focus lost if we
		// continue from main menu
		// Otherwise if we are already on the game just set the appropriate state
		if (newGame) {
			// The first resume of a new or retried game starts the level animation.
			newGame = false;
			world.currentState = State.LEVEL_STARTING;
		} else {
			if (!continueGameFromMenu && world.currentState != State.GAME_OVER
					&& world.currentState != State.LEVEL_COMPLETED  && world.currentState != State.LEVEL_TRANSITION) {
				// Coming back from the background reloads the world saved by pause(), so the
				// drawing helper is rebuilt for the new object.
				world = gameLoader.loadWorld(game.getFileIO());
				drawingHelper = new WordMinerTestScreenDrawingHelper(
						game.getGraphics(), this.world);
			} else {
				world.currentState = world.savedState;
			}
			// The timer resumes from whole seconds, and the fraction of the current second is
			// dropped.
			timeDurationOfGame = world.timerBarInstance * 1000000000L;
			startTime = System.nanoTime();

			// Restart swap timer
			if (world != null && world.currentState == State.IDLE) {
				// A pending swap restarts its one-second tick, while countDownOfSwap keeps its
				// value.
				if (world.wordSwap.size() == 2) {
					startTimeOfSwap = System.nanoTime();
				}
			}

			// Restart flicker timer
			if (world.wordChosen.size() > 2 && world.wordChosen.getIsValidWord())
				startTimeOfFlicker = System.nanoTime();
		}
		continueGameFromMenu = false;
		// Music stays off while help is displayed.
		if (Settings.soundEnabled && world.currentState != State.HELP) {
			music.play();
		}
	}

	@Override
	public void dispose() {

		// This releases the static Assets pixmaps loaded in initialize, then the music.
		Assets.background.dispose();
		Assets.backgroundGameOver.dispose();
		Assets.pause.dispose();
		Assets.miningCart.dispose();
		Assets.miningCartRails.dispose();

		Assets.selectedCell.dispose();
		Assets.levelValue.dispose();

		Assets.statisticsGreekVocabulary.dispose();
		Assets.statisticsGreekLeftBracket.dispose();
		Assets.statisticsGreekRightBracket.dispose();
		Assets.goldSmall1.dispose();
		Assets.goldSmall2.dispose();
		Assets.goldSmall3.dispose();
		Assets.goldSmall4.dispose();

		Assets.greetGOOD.dispose();
		Assets.greetGREAT.dispose();
		Assets.greetNICE.dispose();
		Assets.greetSUPERB.dispose();
		Assets.greetEXCELLENT.dispose();
		Assets.greetFANTASTIC.dispose();
		Assets.greetOUTSTANDING.dispose();
		Assets.greetCHAMPIONSHIP.dispose();
		Assets.greetingsSearchWord.dispose();
		Assets.letterFound.dispose();
		Assets.stoneSmall1.dispose();
		Assets.stoneSmall2.dispose();
		Assets.speakerButton.dispose();
		Assets.speakerButtonOff.dispose();
		Assets.pauseModeButton.dispose();
		Assets.yesButtonWooden.dispose();
		Assets.noButtonWooden.dispose();
		Assets.restartGame.dispose();
		Assets.timerBar.dispose();
		Assets.timerBarFade.dispose();
		Assets.timerBarOuter.dispose();
		Assets.swapTime.dispose();
		Assets.level.dispose();
		Assets.scoreValue.dispose();
		Assets.lettersForWord.dispose();
		Assets.lettersForWordSearchFound.dispose();
		Assets.lettersForWordSearch.dispose();
		Assets.specialCellIsTouched.dispose();
		Assets.lettersForFoundWord.dispose();
		Assets.bomb.dispose();
		Assets.gold.dispose();
		Assets.sand.dispose();
		Assets.explosion.dispose();
		Assets.rotate.dispose();
		Assets.selectedCellWordFound.dispose();
		Assets.selectedLastCellWordFound.dispose();

		Assets.fullAchievementIcon.dispose();
		Assets.replayLevelButton.dispose();
		Assets.showLevelsButton.dispose();
		Assets.nextLevelButton.dispose();
		Assets.newHighScoreText.dispose();
		Assets.findSameLetter.dispose();
		Assets.matchScoreValue.dispose();
		Assets.plusSignFornumbersForMatchScore.dispose();
		Assets.stamp.dispose();

		Assets.lettersGRE.dispose();
		Assets.lettersTouchedGRE.dispose();
		Assets.lettersTouchedRedGRE.dispose();
		Assets.lettersENG.dispose();
		Assets.lettersTouchedENG.dispose();
		Assets.lettersTouchedRedENG.dispose();
		Assets.lettersFRA.dispose();
		Assets.lettersTouchedFRA.dispose();
		Assets.lettersTouchedRedFRA.dispose();
		Assets.lettersESP.dispose();
		Assets.lettersTouchedESP.dispose();
		Assets.lettersTouchedRedESP.dispose();
		Assets.lettersDEU.dispose();
		Assets.lettersTouchedDEU.dispose();
		Assets.lettersTouchedRedDEU.dispose();
		Assets.lettersITA.dispose();
		Assets.lettersTouchedITA.dispose();
		Assets.lettersTouchedRedITA.dispose();
		Assets.lettersRUS.dispose();
		Assets.lettersTouchedRUS.dispose();
		Assets.lettersTouchedRedRUS.dispose();
		Assets.lettersPRT.dispose();
		Assets.lettersTouchedPRT.dispose();
		Assets.lettersTouchedRedPRT.dispose();
		Assets.questionMark.dispose();

		Assets.helpButton.dispose();
		Assets.helptampelaLabel.dispose();

		Assets.checked.dispose();
		Assets.unchecked.dispose();

		Assets.GameOverModeButton.dispose();
		Assets.abstractButton.dispose();

		music.stop();
		music.dispose();
	}

	@Override
	public void initialize() {
		// Load assets
		Assets.lettersGRE = game.getGraphics().newPixmap(
				"letters100x100_stone7.png", PixmapFormat.ARGB4444);
		Assets.lettersENG = game.getGraphics().newPixmap(
				"english_letters_100X100.png", PixmapFormat.ARGB4444);
		Assets.lettersFRA = game.getGraphics().newPixmap(
				"english_letters_100X100.png", PixmapFormat.ARGB4444);
		Assets.lettersESP = game.getGraphics().newPixmap(
				"spanish_letters_100X100.png", PixmapFormat.ARGB4444);
		Assets.lettersDEU = game.getGraphics().newPixmap(
				"english_letters_100X100.png", PixmapFormat.ARGB4444);
		Assets.lettersITA = game.getGraphics().newPixmap(
				"english_letters_100X100.png", PixmapFormat.ARGB4444);
		Assets.lettersRUS = game.getGraphics().newPixmap(
				"english_letters_100X100.png", PixmapFormat.ARGB4444);
		Assets.lettersPRT = game.getGraphics().newPixmap(
				"english_letters_100X100.png", PixmapFormat.ARGB4444);

		Assets.lettersTouchedGRE = game.getGraphics().newPixmap(
				"letters100x100_stone_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedENG = game.getGraphics().newPixmap(
				"english_letters_100X100_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedFRA = game.getGraphics().newPixmap(
				"english_letters_100X100_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedESP = game.getGraphics().newPixmap(
				"spanish_letters_100X100_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedDEU = game.getGraphics().newPixmap(
				"english_letters_100X100_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedITA = game.getGraphics().newPixmap(
				"english_letters_100X100_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedRUS = game.getGraphics().newPixmap(
				"english_letters_100X100_Touched.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedPRT = game.getGraphics().newPixmap(
				"english_letters_100X100_Touched.png", PixmapFormat.ARGB4444);

		Assets.lettersTouchedRedGRE = game.getGraphics().newPixmap(
				"letters100x100_stone_TouchedRed.png", PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedENG = game.getGraphics().newPixmap(
				"english_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedFRA = game.getGraphics().newPixmap(
				"english_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedESP = game.getGraphics().newPixmap(
				"spanish_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedDEU = game.getGraphics().newPixmap(
				"english_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedITA = game.getGraphics().newPixmap(
				"english_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedRUS = game.getGraphics().newPixmap(
				"english_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);
		Assets.lettersTouchedRedPRT = game.getGraphics().newPixmap(
				"english_letters_100X100_TouchedRed.png",
				PixmapFormat.ARGB4444);

		Assets.background = game.getGraphics().newPixmap("background.png",
				PixmapFormat.RGB565);
		Assets.backgroundGameOver = game.getGraphics().newPixmap(
				"backgroundGameOver.png", PixmapFormat.RGB565);

		Assets.statisticsGreekVocabulary = game.getGraphics().newPixmap(
				"statisticsGreekVocabulary.png", PixmapFormat.ARGB4444);
		Assets.statisticsGreekLeftBracket = game.getGraphics().newPixmap(
				"statisticsGreekLeftBracket.png", PixmapFormat.ARGB4444);
		Assets.statisticsGreekRightBracket = game.getGraphics().newPixmap(
				"statisticsGreekRightBracket.png", PixmapFormat.ARGB4444);
		Assets.pause = game.getGraphics().newPixmap("pause-sign.png",
				PixmapFormat.ARGB4444);
		Assets.miningCart = game.getGraphics().newPixmap(
				"mining_cart112x110_3dperspectivebronze.png",
				PixmapFormat.ARGB4444);
		Assets.miningCartRails = game.getGraphics().newPixmap(
				"rails3d800x90gradientwood.png", PixmapFormat.ARGB4444);

		Assets.selectedCell = game.getGraphics()
				.newPixmap("selectedCellOrangeGradient100x100.png",
						PixmapFormat.ARGB4444);
		Assets.levelValue = game.getGraphics().newPixmap(
				"numbersForLevel.png", PixmapFormat.ARGB4444);
		Assets.matchScoreValue = game.getGraphics().newPixmap(
				"numbersForMatchScore.png", PixmapFormat.ARGB4444);
		Assets.plusSignFornumbersForMatchScore = game.getGraphics()
				.newPixmap("plusSignFornumbersForMatchScore.png",
						PixmapFormat.ARGB4444);
		Assets.greetingsSearchWord = game.getGraphics().newPixmap(
				"greetingsSearchWord.png", PixmapFormat.ARGB4444);

		Assets.goldSmall1 = game.getGraphics().newPixmap("goldSmall1.png",
				PixmapFormat.ARGB4444);
		Assets.goldSmall2 = game.getGraphics().newPixmap("goldSmall2.png",
				PixmapFormat.ARGB4444);
		Assets.goldSmall3 = game.getGraphics().newPixmap("goldSmall3.png",
				PixmapFormat.ARGB4444);
		Assets.goldSmall4 = game.getGraphics().newPixmap("goldSmall4.png",
				PixmapFormat.ARGB4444);

		Assets.greetGOOD = game.getGraphics().newPixmap("greet_GOOD.png",
				PixmapFormat.ARGB4444);
		Assets.greetGREAT = game.getGraphics().newPixmap("greet_GREAT.png",
				PixmapFormat.ARGB4444);
		Assets.greetNICE = game.getGraphics().newPixmap("greet_NICE.png",
				PixmapFormat.ARGB4444);
		Assets.greetSUPERB = game.getGraphics().newPixmap("greet_SUPERB.png",
				PixmapFormat.ARGB4444);
		Assets.greetEXCELLENT = game.getGraphics().newPixmap(
				"greet_EXCELLENT.png", PixmapFormat.ARGB4444);
		Assets.greetFANTASTIC = game.getGraphics().newPixmap(
				"greet_FANTASTIC.png", PixmapFormat.ARGB4444);
		Assets.greetOUTSTANDING = game.getGraphics().newPixmap(
				"greet_OUTSTANDING.png", PixmapFormat.ARGB4444);
		Assets.greetCHAMPIONSHIP = game.getGraphics().newPixmap(
				"greet_CHAMPIONSHIP.png", PixmapFormat.ARGB4444);
		Assets.letterFound = game.getGraphics().newPixmap("letterFound.png",
				PixmapFormat.ARGB4444);
		Assets.stoneSmall1 = game.getGraphics().newPixmap("stoneSmall1.png",
				PixmapFormat.ARGB4444);
		Assets.stoneSmall2 = game.getGraphics().newPixmap("stoneSmall2.png",
				PixmapFormat.ARGB4444);

		Assets.speakerButton = game.getGraphics().newPixmap(
				"speaker_button.png", PixmapFormat.ARGB4444);
		Assets.speakerButtonOff = game.getGraphics().newPixmap(
				"speaker_mute_button.png", PixmapFormat.ARGB4444);
		Assets.GameOverModeButton = game.getGraphics().newPixmap(
				"gameOvertampela.png", PixmapFormat.ARGB4444);
		Assets.pauseModeButton = game.getGraphics().newPixmap(
				"pausetampela.png", PixmapFormat.ARGB4444);
		Assets.abstractButton = game.getGraphics().newPixmap(
				"abstractButton.png", PixmapFormat.ARGB4444);

		Assets.helpButton = game.getGraphics().newPixmap(
				"helprtampela.png", PixmapFormat.ARGB4444);

		Assets.yesButtonWooden = game.getGraphics().newPixmap("yesWooden.png",
				PixmapFormat.ARGB4444);
		Assets.noButtonWooden = game.getGraphics().newPixmap("noWooden.png",
				PixmapFormat.ARGB4444);
		Assets.restartGame = game.getGraphics().newPixmap("restartGame.png",
				PixmapFormat.ARGB4444);

		Assets.timerBar = game.getGraphics().newPixmap("timeBarImage.png",
				PixmapFormat.ARGB4444);
		Assets.timerBarFade = game.getGraphics().newPixmap("timerbarfade.png",
				PixmapFormat.ARGB4444);
		Assets.timerBarOuter = game.getGraphics().newPixmap(
				"timeBarImageOuter.png", PixmapFormat.ARGB4444);
		Assets.swapTime = game.getGraphics().newPixmap("swapTime.png",
				PixmapFormat.ARGB4444);
		Assets.level = game.getGraphics().newPixmap("level.png",
				PixmapFormat.ARGB4444);
		Assets.scoreValue = game.getGraphics().newPixmap("numbersForLevel.png",
				PixmapFormat.ARGB4444);

		// Languages not listed fall back to the English sheets.
		if (Settings.language.equals("greek")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWord.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("french")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordEnglish.png",
					PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("spanish")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordSpanish.png",
					PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("german")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordEnglish.png",
					PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("italian")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordEnglish.png",
					PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("russian")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordEnglish.png",
					PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("portuguese")) {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordEnglish.png",
					PixmapFormat.ARGB4444);
		} else {
			Assets.lettersForWord = game.getGraphics().newPixmap(
					"lettersForTouchingWordEnglish.png",
					PixmapFormat.ARGB4444);
		}

		Assets.specialCellIsTouched = game.getGraphics().newPixmap(
				"specialCellForTouching.png", PixmapFormat.ARGB4444);

		if (Settings.language.equals("greek")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFound.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("french")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("spanish")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundSpanish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("german")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("italian")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("portuguese")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("russian")) {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundEnglish.png",
							PixmapFormat.ARGB4444);
		} else {
			Assets.lettersForFoundWord = game
					.getGraphics()
					.newPixmap("lettersForTouchingWordRedFoundEnglish.png",
							PixmapFormat.ARGB4444);
		}

		if (Settings.language.equals("greek")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordGreek.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("french")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordEnglish.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("spanish")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordSpanish.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("german")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordEnglish.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("italian")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordEnglish.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("russian")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordEnglish.png", PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("portuguese")) {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordEnglish.png", PixmapFormat.ARGB4444);
		} else {
			Assets.lettersForWordSearch = game.getGraphics().newPixmap(
					"lettersForSearchWordEnglish.png", PixmapFormat.ARGB4444);
		}

		if (Settings.language.equals("greek")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordGreek.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("french")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("spanish")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordSpanish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("german")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("italian")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("russian")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordEnglish.png",
							PixmapFormat.ARGB4444);
		} else if (Settings.language.equals("portuguese")) {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordEnglish.png",
							PixmapFormat.ARGB4444);
		} else {
			Assets.lettersForWordSearchFound = game
					.getGraphics()
					.newPixmap("lettersFoundForSearchWordEnglish.png",
							PixmapFormat.ARGB4444);
		}

		Assets.findSameLetter = game.getGraphics().newPixmap(
				"findSameLetter.png", PixmapFormat.ARGB4444);
		Assets.bomb = game.getGraphics().newPixmap("dynamite.png",
				PixmapFormat.ARGB4444);
		Assets.gold = game.getGraphics().newPixmap("gold1_sparkle.png",
				PixmapFormat.ARGB4444);
		Assets.sand = game.getGraphics().newPixmap("stalagmite.png",
				PixmapFormat.ARGB4444);
		Assets.explosion = game.getGraphics().newPixmap("explosion.png",
				PixmapFormat.ARGB4444);
		Assets.rotate = game.getGraphics().newPixmap("rotate.png",
				PixmapFormat.ARGB4444);

		Assets.selectedCellWordFound = game.getGraphics().newPixmap(
				"selectedCellRedGradient100x100.png", PixmapFormat.ARGB4444);
		Assets.selectedLastCellWordFound = game
				.getGraphics()
				.newPixmap("selectedCellRedDarkGradient100x100.png",
						PixmapFormat.ARGB4444);

		Assets.fullAchievementIcon = game.getGraphics().newPixmap(
				"bag_of_gold_coins.png", PixmapFormat.ARGB4444);
		Assets.replayLevelButton = game.getGraphics().newPixmap(
				"replay_level_button.png", PixmapFormat.ARGB4444);
		Assets.showLevelsButton = game.getGraphics().newPixmap(
				"show_levels_button.png", PixmapFormat.ARGB4444);
		Assets.nextLevelButton = game.getGraphics().newPixmap(
				"arrow_next.png", PixmapFormat.ARGB4444);
		Assets.helptampelaLabel = game.getGraphics().newPixmap(
				"helpLabel.png", PixmapFormat.ARGB4444);
		Assets.newHighScoreText = game.getGraphics().newPixmap(
				"newHighScoreText.png", PixmapFormat.ARGB4444);

		Assets.stamp = game.getGraphics().newPixmap("stamp.png",
				PixmapFormat.ARGB4444);

		Assets.questionMark = game.getGraphics().newPixmap(
				"question-mark1.png", PixmapFormat.ARGB4444);

		Assets.checked = game.getGraphics().newPixmap(
				"checked.png", PixmapFormat.ARGB4444);	
		Assets.unchecked = game.getGraphics().newPixmap(
				"unchecked.png", PixmapFormat.ARGB4444);
		

		// Initialize drawing helper
		drawingHelper = new WordMinerTestScreenDrawingHelper(
				game.getGraphics(), this.world);
	}

}
