/*
 * Turns the view's motion events into TouchEvents and per-pointer state. onTouch, on the UI
 * thread, fills the buffer and the arrays; the game thread drains the buffer through
 * getTouchEvents and reads the arrays through the touch queries. Every method locks on this
 * object, so the two threads never see a half-written event or list.
 */
package gr.zendatro.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import gr.zendatro.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-touch handler; view coordinates are scaled to frame-buffer pixels. Events are buffered
 * until the game loop takes them.
 */
public class AndroidTouchHandler implements TouchHandler {
	/**
	 * The state arrays are indexed by pointer id, so ids of 10 or more are skipped.
	 */
	private static final int MAX_TOUCHPOINTS = 10;

	boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
	int[] touchX = new int[MAX_TOUCHPOINTS];
	int[] touchY = new int[MAX_TOUCHPOINTS];
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	float scaleX;
	float scaleY;

	public AndroidTouchHandler(View view, float scaleX, float scaleY) {
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			int action = event.getActionMasked();
			int pointerIndex = event.getActionIndex();
			int pointerCount = event.getPointerCount();
			for (int i = 0; i < pointerCount; i++) {
				int pointerId = event.getPointerId(i);
				// For any action other than a move, only the pointer at the action index changed:
				// a second finger going down gives ACTION_POINTER_DOWN with action index 1, so
				// only i = 1 makes a TOUCH_DOWN. A move reports every pointer.
				if (pointerId >= MAX_TOUCHPOINTS
						|| (action != MotionEvent.ACTION_MOVE && i != pointerIndex)) {
					continue;
				}
				TouchEvent touchEvent = new TouchEvent();
				// A view x of 100 with scaleX 2.0 is stored as 200.
				touchEvent.x = touchX[pointerId] = (int) (event.getX(i) * scaleX);
				touchEvent.y = touchY[pointerId] = (int) (event.getY(i) * scaleY);
				switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					touchEvent.type = TouchEvent.TOUCH_DOWN;
					isTouched[pointerId] = true;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				// A cancelled gesture counts as lifting the finger, so isTouched never stays set
				// after it.
				case MotionEvent.ACTION_CANCEL:
					touchEvent.type = TouchEvent.TOUCH_UP;
					isTouched[pointerId] = false;
					break;
				case MotionEvent.ACTION_MOVE:
					touchEvent.type = TouchEvent.TOUCH_DRAGGED;
					isTouched[pointerId] = true;
					break;
				default:
					// Any other action adds no event, though this pointer's stored coordinates
					// were already updated above.
					continue;
				}
				touchEventsBuffer.add(touchEvent);
			}
			// Returning true claims the whole gesture, so later moves and the up event reach this
			// listener.
			return true;
		}
	}

	@Override
	public boolean isTouchDown(int pointer) {
		synchronized (this) {
			// Out-of-range pointers count as not touched; the coordinate getters return 0 for
			// them.
			return pointer >= 0 && pointer < MAX_TOUCHPOINTS && isTouched[pointer];
		}
	}

	@Override
	public int getTouchX(int pointer) {
		synchronized (this) {
			return pointer >= 0 && pointer < MAX_TOUCHPOINTS ? touchX[pointer] : 0;
		}
	}

	@Override
	public int getTouchY(int pointer) {
		synchronized (this) {
			return pointer >= 0 && pointer < MAX_TOUCHPOINTS ? touchY[pointer] : 0;
		}
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (this) {
			// Copies then clears, so each event is returned once and the caller's list does not
			// change with later touches.
			touchEvents = new ArrayList<TouchEvent>(touchEventsBuffer);
			touchEventsBuffer.clear();
			return touchEvents;
		}
	}
}
