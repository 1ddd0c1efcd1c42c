// Stand-in for the outside runtime's timer: while enabled, it raises <eventname>_tick every interval.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	/** Counts each start, so a tick posted before the timer was stopped or restarted does nothing. */
	private int run;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		run++;
		if (value)
			schedule(run);
	}

	private void schedule(final int thisRun) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (thisRun != run)
					return;
				ba.raiseEvent(Timer.this, event);
				if (thisRun == run)
					schedule(thisRun);
			}
		}, interval);
	}
}
