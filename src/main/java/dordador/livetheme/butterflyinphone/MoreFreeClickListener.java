/*
 * Shows PreferenceScreen's interstitial on a tap; after it closes, InterstitialReloadListener
 * loads another, so a tap made before that load finishes shows nothing.
 */
package dordador.livetheme.butterflyinphone;

import android.preference.Preference;

class MoreFreeClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;
	MoreFreeClickListener(PreferenceScreen screen) {
		this.screen = screen;
	}
	/**
	 * The interstitial is shown only when one is loaded; the click is never consumed.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (screen.interstitialAd.isLoaded()) {
			screen.interstitialAd.show();
		}
		return false;
	}
}
