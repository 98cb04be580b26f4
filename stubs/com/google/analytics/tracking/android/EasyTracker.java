package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's EasyTracker: nothing is sent anywhere. It records the hits it
 * is sent and which activities are started (an activity start hit each).
 */
public class EasyTracker {

	private static EasyTracker instance;

	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private final List<String> startedActivities = new ArrayList<String>();

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public synchronized void activityStart(Activity activity) {
		startedActivities.add(activity.getClass().getName());
	}

	public synchronized void activityStop(Activity activity) {
		startedActivities.remove(activity.getClass().getName());
	}

	public synchronized void send(Map<String, String> hit) {
		hits.add(hit);
	}

	public synchronized List<Map<String, String>> getHits() {
		return new ArrayList<Map<String, String>>(hits);
	}

	public synchronized List<String> getStartedActivities() {
		return new ArrayList<String>(startedActivities);
	}
}
