/*
 * Opens the store page named by the running package's own name, so the link always matches the
 * installed app, and returns true to mark the tap handled.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;

	RateClickListener(PreferenceScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getPackageName())));
		return true;
	}
}
