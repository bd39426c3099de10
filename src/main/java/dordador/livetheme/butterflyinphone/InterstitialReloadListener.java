/*
 * Connects the interstitial's close back to PreferenceScreen.loadInterstitial, which is how
 * MoreFreeClickListener can find a loaded ad again after showing one.
 */
package dordador.livetheme.butterflyinphone;

import com.google.android.gms.ads.AdListener;

class InterstitialReloadListener extends AdListener {
	final PreferenceScreen screen;

	InterstitialReloadListener(PreferenceScreen screen) {
		this.screen = screen;
	}

	/**
	 * When the shown interstitial closes, the screen loads a fresh one.
	 */
	@Override
	public void onAdClosed() {
		screen.loadInterstitial();
    }
}
