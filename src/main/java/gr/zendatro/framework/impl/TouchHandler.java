/*
 * View touch listener that also reports, per pointer index, whether that pointer is down and
 * where, plus a list of touch events.
 */
package gr.zendatro.framework.impl;

import android.view.View;

import gr.zendatro.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
	public boolean isTouchDown(int pointer);

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);

	public List<Input.TouchEvent> getTouchEvents();
}
