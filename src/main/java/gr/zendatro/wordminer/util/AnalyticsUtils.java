/*
 * Sends Google Analytics events through EasyTracker from one lazily created shared instance.
 * startActivity must run before any other call, because it stores the tracker in a static field
 * that stopActivity and every send method read. Until then that field is null, and those calls
 * throw NullPointerException. Each named button method passes a fixed label to sendButtonPressed.
 * The level and timer events put the level number into their label.
 */
package gr.zendatro.wordminer.util;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class AnalyticsUtils {

	private static AnalyticsUtils instance = null;
	/**
	 * Null until the first startActivity. Each startActivity replaces it with the tracker for that
	 * activity's base context.
	 */
	private static EasyTracker easyTracker;

	protected AnalyticsUtils() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AnalyticsUtils getInstance() {
		if (instance == null) {
			instance = new AnalyticsUtils();
		}
		return instance;
	}

	public void startActivity(Activity activity) {
		easyTracker = EasyTracker.getInstance(activity.getBaseContext());
		easyTracker.activityStart(activity);
	}

	public void stopActivity(Activity activity) {
		easyTracker.activityStop(activity);
	}

	public void sendClassicButtonPressed() {
		sendButtonPressed("ClassicMode");
	}

	public void sendAdventureButtonPressed() {
		sendButtonPressed("AdventureMode");
	}

	public void sendGreekDictionaryPressed() {
		sendButtonPressed("Dictionary_GR");
	}

	public void sendEnglishDictionaryPressed() {
		sendButtonPressed("Dictionary_EN");
	}

	public void sendFrenchDictionaryPressed() {
		sendButtonPressed("FRENCH_EN");
	}

	public void sendSpanishDictionaryPressed() {
		sendButtonPressed("SPANISH_EN");
	}

	public void sendGermanDictionaryPressed() {
		sendButtonPressed("GERMAN_EN");
	}

	public void sendRussianDictionaryPressed() {
		sendButtonPressed("RUSSIAN_EN");
	}

	public void sendItalianDictionaryPressed() {
		sendButtonPressed("ITALIAN_EN");
	}

	public void sendPortugueseDictionaryPressed() {
		sendButtonPressed("PORTUGUESE_EN");
	}

	/**
	 * Every button event shares one category and one action, so reports tell the buttons apart
	 * only by this label.
	 */
	public void sendButtonPressed(String button) {
		easyTracker.send(MapBuilder.createEvent("ui_action",   // Event category (required)
                "button",            // Event action (required)
                button,
                null)            // Event value
             .build()
				);
	}

	/**
	 * The label is built by text concatenation, e.g. level 3 gives "Level completion: 3".
	 */
	public void sendLevelCompleted(int level) {
		easyTracker.send(MapBuilder.createEvent("user_action",   // Event category (required)
                "level",            // Event action (required)
                "Level completion: " + String.valueOf(level),
                null)            // Event value
             .build()
				);
	}
	
	/**
	 * Same category as sendLevelCompleted but with action "timer", e.g. level 3 gives the label
	 * "Time expires for: 3".
	 */
	public void sendTimeIsUp(int level) {
		easyTracker.send(MapBuilder.createEvent("user_action",   // Event category (required)
                "timer",            // Event action (required)
                "Time expires for: " + String.valueOf(level),
                null)            // Event value
             .build()
				);
	}


}
