/*
 * Click handler that opens the FlyingColor activity from the preference screen.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.preference.Preference;

class OpenColorListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;

	OpenColorListener(PreferenceScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(screen, FlyingColor.class);
		screen.startActivity(intent);

		// Returning false reports the click as unhandled.
		return false;
	}
}
