/*
 * Lists the game's levels in pages of nine and lets the player move between pages with the next
 * and back buttons, the back key or horizontal swipes; a tap on a level starts it. The constructor
 * reads the level data, counts the pages and loads the first page's items. initialize loads the
 * bitmaps and builds the drawing helper from those items. update pairs each touch-down with the
 * following touch-up to classify the gesture. setLevelScreen reloads the items and rebuilds the
 * helper's drawing items on every page change. Going back from page 1 returns to PlayModeScreen.
 */
package gr.zendatro.wordminer;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Screen;
import gr.zendatro.wordminer.model.LevelFactory;
import gr.zendatro.wordminer.model.LevelItem;
import gr.zendatro.wordminer.ui.Commons;
import gr.zendatro.wordminer.ui.LevelScreenDrawingHelper;

import java.util.ArrayList;
import java.util.List;

public class LevelScreen extends Screen {
	
	LevelScreenDrawingHelper levelScreenDrawingHelper;
	/**
	 * Stays between 1 and totalScreenNumber when at least one page exists: it is decremented only
	 * above 1 and incremented only below the total.
	 */
	private int screenNumber;	
	private int totalScreenNumber;	
	private int levelsPerScreen = 9;
	/**
	 * Coordinates of the last touch-down and touch-up. They are reset to 0 after every classified
	 * gesture.
	 */
	int firstEvent_x = 0;
	int lastEvent_x = 0;
	int firstEvent_y = 0;
	int lastEvent_y = 0;	
	List<LevelItem> levelItems = new ArrayList<LevelItem>();

	private int totalLevels;
	
	public LevelScreen(Game game) {
		super(game);
		
		LevelFactory.readJSONLevels(game.getFileIO());
		
		totalLevels = LevelFactory.getLevelsCount(LevelFactory.jsonLevels);		
		
		// For example, 20 levels give ceil(20 / 9) = 3 pages: two full pages and a third holding 2
		// levels.
		int totalScreens = (int) Math.ceil((double) totalLevels / levelsPerScreen); 					
		this.setTotalScreenNumber(totalScreens);
		this.setScreenNumber(1);
		
		int numLevels = levelsPerScreen;
		
		// With fewer than nine levels, the first page is clipped; for example, 5 levels load
		// indices 0 to 5.
		if (totalLevels < numLevels) {
			numLevels = totalLevels;
		}
		
		// The end index is where the next page starts, the same form setLevelScreen uses; for
		// example, page 2 requests 9 to 18.
		levelItems = LevelFactory.getLevelItems(
				game,
				0, 
				numLevels);
	}

	@Override
	public void update(float deltaTime) {
		// From page 1 the back key leaves the screen and returns. Otherwise it steps back one
		// page, and this frame's touches are still processed on the new page.
		if(Commons.backKeyWasPressed(game.getInput().getKeyEvents())) {
			if (Settings.soundEnabled) {
				Assets.selectButton.play(1);
			}	
			
			if (getScreenNumber() == 1) {
				game.setScreen(new PlayModeScreen(game));	
				return;
			}
			this.setLevelScreen(getScreenNumber() - 1);
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// A touch-down only records the start point; gestures are judged on the matching
			// touch-up.
			if(event.type  == Input.TouchEvent.TOUCH_DOWN) {
				firstEvent_x = event.x;
				firstEvent_y = event.y;
			}
			else if (event.type  == Input.TouchEvent.TOUCH_UP) {
				lastEvent_x = event.x;
				lastEvent_y = event.y;
				
				// After the back and next buttons are handled, the same release still goes through
				// the drag, tap and swipe checks below.
				if (Commons.inBounds(event, levelScreenDrawingHelper.backButton)) {
					if (Settings.soundEnabled) {
						Assets.selectButton.play(1);
					}						
					if (getScreenNumber() == 1) {
						game.setScreen(new PlayModeScreen(game));
						break;
					}
					this.setLevelScreen(getScreenNumber() - 1);										
				}
				else if (Commons.inBounds(event, levelScreenDrawingHelper.nextScreenButton)) {
					
					if (getScreenNumber() < getTotalScreenNumber()) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}
						this.setLevelScreen(getScreenNumber() + 1);						
					}
				}
				
				int abs_x_event_dist = Math.abs(firstEvent_x - lastEvent_x);
				int abs_y_event_dist = Math.abs(firstEvent_y - lastEvent_y);
				
				// When the horizontal distance is 0, the ratio stays 0. A purely vertical drag
				// therefore skips the next check, but it also matches neither swipe branch because
				// both x values are equal.
				float tan_drag = 0;
				
				if (abs_x_event_dist > 0) {
					tan_drag = (float)abs_y_event_dist / (float)abs_x_event_dist;
				}
				
				// mostly vertical drag: ignore it
				if (abs_y_event_dist >= 34 && tan_drag >= 1.7) {	
					// break leaves any later events in this batch unprocessed.
					firstEvent_x = lastEvent_x = firstEvent_y = lastEvent_y = 0;
					break;
				}
				
				// A release within 20 px horizontally and 34 px vertically of its touch-down
				// counts as a tap. The helper returns a positive level number only when the tap
				// hits a level.
				if (abs_x_event_dist < 20 && abs_y_event_dist < 34) {	
					// true tap		
					
					int levelNumber = levelScreenDrawingHelper.inBounds(event);
					
					if (levelNumber > 0) {
						Settings.isLevelMode = true;
						game.setScreen(new WordMinerGameScreen(game, WordMinerGameScreen.GameType.New, levelNumber));						
					}
					else {
						firstEvent_x = lastEvent_x = firstEvent_y = lastEvent_y = 0;
					}
					break;
										
				}					
				
				// A finger moving right goes back a page, or returns to PlayModeScreen from page
				// 1. A finger moving left, for example from x 300 to x 150, goes forward if a
				// later page exists.
				if (firstEvent_x < lastEvent_x) {
					// swipe to the right
					
					if (getScreenNumber() == 1) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}						
						game.setScreen(new PlayModeScreen(game));
						break;
					}
					if (Settings.soundEnabled) {
						Assets.selectButton.play(1);
					}
					setLevelScreen(getScreenNumber() - 1);										
					
				}
				else if (firstEvent_x > lastEvent_x) {
				
					if (getScreenNumber() < getTotalScreenNumber()) {
						if (Settings.soundEnabled) {
							Assets.selectButton.play(1);
						}
						setLevelScreen(getScreenNumber() + 1);	
											
					}
				}
				
				firstEvent_x = lastEvent_x = firstEvent_y = lastEvent_y = 0;	
			}
		}		
	}

	@Override
	public void present(float deltaTime) {
		// The whole screen is filled light gray before the background image is drawn.
		game.getGraphics().clear(0);
		
		Paint paint = new Paint();
		paint.setColor(Color.LTGRAY);			
		game.getGraphics().drawRect(0, 0, game.getGraphics().getWidth(), game.getGraphics().getHeight(), paint);
		
		levelScreenDrawingHelper.backgroundLevel.draw();
		
		levelScreenDrawingHelper.drawLevels();
		levelScreenDrawingHelper.backButton.draw();
		
		levelScreenDrawingHelper.drawScreenNumber(this.getTotalScreenNumber(), this.getScreenNumber());
		
		// The next button is drawn under the same condition update uses to accept it.
		if (getScreenNumber() < getTotalScreenNumber()) {
			levelScreenDrawingHelper.nextScreenButton.draw();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releases the same 17 bitmaps that initialize loads.
		Assets.levelCave.dispose();
		Assets.levelCave1Star.dispose();
		Assets.levelCave2Stars.dispose();
		Assets.levelCave3Stars.dispose();
		Assets.background.dispose();
		
		Assets.buttonNext.dispose();
		Assets.buttonPrevious.dispose();		
		
		Assets.levelLock.dispose();
		Assets.ScreenNo1234_1.dispose();		
		Assets.ScreenNo1234_2.dispose();
		Assets.ScreenNo1234_3.dispose();
		Assets.ScreenNo1234_4.dispose();
		Assets.ScreenNo123_1.dispose();
		Assets.ScreenNo123_2.dispose();
		Assets.ScreenNo123_3.dispose();
		Assets.ScreenNo12_1.dispose();
		Assets.ScreenNo12_2.dispose();
	}
	
	int getTotalScreenNumber() {
		return totalScreenNumber;
	}

	private void setTotalScreenNumber(int totalScreenNumber) {
		this.totalScreenNumber = totalScreenNumber;
	}

	int getScreenNumber() {
		return screenNumber;
	}

	private void setScreenNumber(int screenNumber) {
		this.screenNumber = screenNumber;
	}
	
	/**
	 * Example with 20 levels and page 3: from = 18 and to = 27, which is clipped to 20. This uses
	 * the drawing helper, so it needs initialize to have run.
	 */
	private void setLevelScreen(int number) {
		this.setScreenNumber(number);				
		int from = (this.getScreenNumber() - 1) * levelsPerScreen;
		int to = this.getScreenNumber() * levelsPerScreen;
		
		if (to > totalLevels) {
			to = totalLevels;
		}
		
		levelItems = LevelFactory.getLevelItems(
				game,
				from, 
				to);
				
		levelScreenDrawingHelper.createLevelDrawingItems(levelItems);
		
	}

	@Override
	public void initialize() {
		Assets.levelCave = game.getGraphics().newPixmap("levelCave.png", Graphics.PixmapFormat.ARGB4444);
		Assets.levelCave1Star = game.getGraphics().newPixmap("levelCave1Star.png", Graphics.PixmapFormat.ARGB4444);
		Assets.levelCave2Stars = game.getGraphics().newPixmap("levelCave2Stars.png", Graphics.PixmapFormat.ARGB4444);
		Assets.levelCave3Stars = game.getGraphics().newPixmap("levelCave3Stars.png", Graphics.PixmapFormat.ARGB4444);		
		
		Assets.background = game.getGraphics().newPixmap("background.png", Graphics.PixmapFormat.RGB565);
				
		Assets.buttonNext = game.getGraphics().newPixmap("arrow_next.png", Graphics.PixmapFormat.ARGB4444);
		Assets.buttonPrevious = game.getGraphics().newPixmap("arrow_previous.png", Graphics.PixmapFormat.ARGB4444);	
		
		Assets.levelLock = game.getGraphics().newPixmap("lock.png", Graphics.PixmapFormat.ARGB4444);
		
		Assets.ScreenNo1234_1 = game.getGraphics().newPixmap("1234_1.png", Graphics.PixmapFormat.ARGB4444);		
		Assets.ScreenNo1234_2 = game.getGraphics().newPixmap("1234_2.png", Graphics.PixmapFormat.ARGB4444);
		Assets.ScreenNo1234_3 = game.getGraphics().newPixmap("1234_3.png", Graphics.PixmapFormat.ARGB4444);
		Assets.ScreenNo1234_4 = game.getGraphics().newPixmap("1234_4.png", Graphics.PixmapFormat.ARGB4444);
		
		Assets.ScreenNo123_1 = game.getGraphics().newPixmap("123_1.png", Graphics.PixmapFormat.ARGB4444);
		Assets.ScreenNo123_2 = game.getGraphics().newPixmap("123_2.png", Graphics.PixmapFormat.ARGB4444);
		Assets.ScreenNo123_3 = game.getGraphics().newPixmap("123_3.png", Graphics.PixmapFormat.ARGB4444);
		
		Assets.ScreenNo12_1 = game.getGraphics().newPixmap("12_1.png", Graphics.PixmapFormat.ARGB4444);
		Assets.ScreenNo12_2 = game.getGraphics().newPixmap("12_2.png", Graphics.PixmapFormat.ARGB4444);
		
		// Built from the page-1 items that the constructor loaded, so the constructor has to run
		// before initialize.
		levelScreenDrawingHelper = new LevelScreenDrawingHelper(game.getGraphics(), levelItems);
	}

}
