package gr.zendatro.framework;

import java.util.List;

/**
 * Buffered touch and key events; each get call returns the events since the last one.
 */
public interface Input {
	public static class KeyEvent {
		/**
		 * 0 down, 1 up.
		 */
		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	public List<KeyEvent> getKeyEvents();

	public List<TouchEvent> getTouchEvents();
}
