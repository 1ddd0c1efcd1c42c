// Stand-in for the outside runtime's modal message box. The caller waits for the answer while the main
// thread's messages go on being handled, so the box's buttons, and a pause, still reach the app.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;

	/** Closes the modal box that is open, if any; its caller then goes on with no button's answer. */
	public static void dismiss(boolean closeDialog) {
		if (visible != null && closeDialog) {
			isDismissing = true;
			visible.dismiss();
		}
	}

	/** Shows the dialog and returns the button pressed (a DialogInterface.BUTTON_ value), or cancel. */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] answer = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		AlertDialog previous = visible;
		AlertDialog dialog = builder.setCancelable(false).create();
		visible = dialog;
		dialog.show();
		try {
			runUntilClosed(dialog);
		} finally {
			visible = previous;
		}
		return answer[0];
	}

	private static void runUntilClosed(AlertDialog dialog) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (dialog.isShowing()) {
				// Waits a little while no message is due, then handles the next one.
				if (queue.isIdle()) {
					SystemClock.sleep(5);
					continue;
				}
				Message msg = (Message) next.invoke(queue);
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
