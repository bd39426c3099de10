package dordador.livetheme.butterflyinphone;

import com.google.android.gms.ads.a_2;

class ScreenRefreshTask extends a_2 {
	final PreferenceScreen screen;

	ScreenRefreshTask(PreferenceScreen screen) {
		this.screen = screen;
	}

	/**
	 * When the ad base class calls c(), the screen loads a fresh interstitial.
	 */
	@Override
	public void c() {
		screen.loadInterstitial();
    }
}
