/*
 * Handles the accept button of a rating dialog. It opens this app's store page through a market
 * URI and stores the same answered marker as the decline handler, but sets isFirstt to true, then
 * closes the dialog and the activity.
 */
package dordador.livetheme.butterflyinphone;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateDialogYesListener implements View.OnClickListener {
	final StartActivity activity;
	private final Dialog dialog;

	RateDialogYesListener(StartActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// If no app handles the market scheme, startActivity throws ActivityNotFoundException and
		// the preference writes below never run.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ activity.getPackageName())));

		SharedPreferences settings = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(StartActivity.prefsName+"Rate", 1);
		editor.putBoolean("isFirstt", true);
		editor.commit();

		dialog.cancel();

		activity.finish();
	}
}
