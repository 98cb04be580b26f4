package gr.zendatro.framework.impl;

import android.view.View;
import android.view.View.OnKeyListener;

import gr.zendatro.framework.Input.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers the view's key events until the game loop takes them.
 */
public class AndroidKeyboardHandler implements OnKeyListener {
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	public AndroidKeyboardHandler(View view) {
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		synchronized (this) {
			KeyEvent keyEvent = new KeyEvent();
			keyEvent.keyCode = keyCode;
			keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? 0 : 1;
			keyEventsBuffer.add(keyEvent);
		}
		// The back key goes on to the activity, which leaves the app from the main menu only.
		return false;
	}

	public List<KeyEvent> getKeyEvents() {
		synchronized (this) {
			List<KeyEvent> keyEvents = new ArrayList<KeyEvent>(keyEventsBuffer);
			keyEventsBuffer.clear();
			return keyEvents;
		}
	}
}
