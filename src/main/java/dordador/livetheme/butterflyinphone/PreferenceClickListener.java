package dordador.livetheme.butterflyinphone;

import android.preference.Preference;

class PreferenceClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;
	PreferenceClickListener(PreferenceScreen screen) {
		this.screen = screen;
	}
	/**
	 * b() runs only when a() returns true; the click is never consumed.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (screen.interstitialAd.a()) {
			screen.interstitialAd.b();
		}
		return false;
	}
}
