// Stand-in for the outside runtime's horizontal scroll view: it scrolls one inner panel of a given width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	@Override
	protected HorizontalScrollView newView(Context context) {
		return new HorizontalScrollView(context);
	}

	/**
	 * No ScrollChanged event is raised here, unlike B4A's HorizontalScrollView.
	 */
	public void Initialize(BA ba, int innerWidth, String eventName) {
		Initialize(ba, eventName);
		BALayout inner = new BALayout(ba.context);
		inner.setMinimumWidth(innerWidth);
		view.addView(inner, new FrameLayout.LayoutParams(innerWidth, FrameLayout.LayoutParams.MATCH_PARENT));
		panel.setObject(inner);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	public void setScrollPosition(int x) {
		view.scrollTo(x, 0);
	}
}
