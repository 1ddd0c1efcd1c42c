// Stand-in for an ad service's banner: a plain strip that loads no ad.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	@Override
	protected View newView(Context context) {
		View strip = new View(context);
		strip.setBackgroundColor(0xFF404040);
		return strip;
	}

	/**
	 * Here adUnitId and size are ignored, unlike the AdMob library, which uses them to choose the
	 * ad and its size.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		// Its events would be the ad service's, and none comes here.
		Initialize(ba, "");
	}

	/** No ad service here: the strip stays plain. */
	public void LoadAd() {
	}
}
