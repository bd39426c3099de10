/*
 * Handles the decline button of a rating dialog: it records that the prompt was answered and
 * clears isFirstt, then closes the dialog and finishes the activity.
 */
package dordador.livetheme.butterflyinphone;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateDialogNoListener implements View.OnClickListener {
	final StartActivity activity;
	private final Dialog dialog;

	RateDialogNoListener(StartActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settings = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = settings.edit();

		// The key is the preferences file name plus "Rate". The yes handler writes the same key
		// and value, so either answer stores 1.
		editor.putInt(StartActivity.prefsName+"Rate", 1);
		editor.putBoolean("isFirstt", false);
		editor.commit();

		dialog.cancel();

		activity.finish();
	}
}
