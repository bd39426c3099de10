/*
 * Click handler that launches the PreferenceScreen activity from StartActivity with a plain intent
 * that has no extras.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
	final StartActivity activity;

	OpenSettingsListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, PreferenceScreen.class));
	}
}
