/*
 * Opens the store page for dordador.livetheme.snowinphone through the PreferenceScreen it was
 * built with when its preference is tapped, and returns true so the tap counts as handled.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class App2ClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;

	App2ClickListener(PreferenceScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dordador.livetheme.snowinphone")));
		return true;
	}
}
