// Stand-in for the ad service's banner helper. It shows no ad.
package com.IxraRex.game.DonutKungFu;

import android.app.Activity;

public final class AdBannerHelper {
	public void showBanner(Activity activity) {
	}
}
