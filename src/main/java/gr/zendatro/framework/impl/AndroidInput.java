/*
 * Hands key events to a keyboard handler and touch events to a touch handler, both attached to the
 * same view; only touch gets the view-to-frame-buffer scale.
 */
package gr.zendatro.framework.impl;

import android.view.View;

import gr.zendatro.framework.Input;

import java.util.List;

public class AndroidInput implements Input {
	AndroidKeyboardHandler keyHandler;
	TouchHandler touchHandler;

	public AndroidInput(View view, float scaleX, float scaleY) {
		keyHandler = new AndroidKeyboardHandler(view);
		touchHandler = new AndroidTouchHandler(view, scaleX, scaleY);
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		return keyHandler.getKeyEvents();
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
}
