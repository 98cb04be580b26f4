package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for the Google Play services API client: no service is reached; connecting (signing
 * in) succeeds locally.
 */
public class GoogleApiClient {

	private boolean connected;

	public GoogleApiClient(Context context) {
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
