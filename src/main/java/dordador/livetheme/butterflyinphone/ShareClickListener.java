/*
 * Sends a plain-text message carrying the app's store link, built from its package name, through a
 * system chooser titled Share, so the user picks the receiving app each time; returning true marks
 * the tap handled.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.preference.Preference;

class ShareClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;

	ShareClickListener(PreferenceScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "Butterflies fly over my phone's screen: market://details?id="
				+ screen.getPackageName());
		screen.startActivity(Intent.createChooser(intent, "Share"));
		return true;
	}
}
