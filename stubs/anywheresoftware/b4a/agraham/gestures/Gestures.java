// Stand-in for the outside gestures library: it hands each touch event on a view to a Basic sub.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN;
	public static final int ACTION_POINTER_UP = MotionEvent.ACTION_POINTER_UP;
	/** The event being handled, which GetX and GetY read. */
	private MotionEvent event;

	/**
	 * Raises eventName(view, pointerId, action, x, y) once per touch event, for the pointer that the
	 * action is about, and returns the sub's result. GetX and GetY give any other pointer's position.
	 */
	public void SetOnTouchListener(final BA ba, View view, final String eventName) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				event = e;
				int index = e.getActionIndex();
				Object res = ba.raiseEvent(v, eventName, v, e.getPointerId(index), e.getActionMasked(), e.getX(index),
						e.getY(index));
				return Boolean.TRUE.equals(res);
			}
		});
	}

	public float GetX(int pointerId) {
		return event.getX(event.findPointerIndex(pointerId));
	}

	public float GetY(int pointerId) {
		return event.getY(event.findPointerIndex(pointerId));
	}
}
