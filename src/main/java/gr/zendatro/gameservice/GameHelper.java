package gr.zendatro.gameservice;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in state of the game service for one activity. After the player has signed in once, each
 * start of the activity signs in again by itself; the listener hears every result.
 */
public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient apiClient;
	private final GameHelperListener listener;
	private boolean connectOnStart = false;

	public GameHelper(Activity activity, GameHelperListener listener) {
		this.apiClient = new GoogleApiClient(activity);
		this.listener = listener;
	}

	public void onStart() {
		if (connectOnStart) {
			connect();
		}
	}

	public void onStop() {
		apiClient.disconnect();
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		connectOnStart = true;
		connect();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	private void connect() {
		apiClient.connect();
		if (apiClient.isConnected()) {
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}
}
