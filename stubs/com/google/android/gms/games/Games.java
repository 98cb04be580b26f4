package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Games services' leaderboards: no service is reached. Scores submitted
 * by a connected client are kept per leaderboard id; the leaderboards intent carries each board's
 * best score as an extra.
 */
public final class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class LeaderboardsApi {

		public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

		private final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

		public synchronized void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			if (!apiClient.isConnected()) {
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
			}
			if (!scores.containsKey(leaderboardId)) {
				scores.put(leaderboardId, new ArrayList<Long>());
			}
			scores.get(leaderboardId).add(score);
		}

		public synchronized Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			Intent intent = new Intent(ACTION_VIEW_LEADERBOARDS);
			for (Map.Entry<String, List<Long>> board : scores.entrySet()) {
				long best = 0;
				for (long score : board.getValue()) {
					best = Math.max(best, score);
				}
				intent.putExtra(board.getKey(), best);
			}
			return intent;
		}
	}
}
