/*
 * Saves the picked colour when the done button is pressed. The selected gallery index maps to the
 * code stored under Fly_Color (0 W, 1 Y, 2 R, 3 B, 4 M), which ButterflyView.initButterflies
 * reads. Any other index writes nothing. It then raises the refresh flag, so the running view
 * rebuilds its butterflies on its next draw, and closes the picker.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SaveColorListener implements View.OnClickListener {
	final FlyingColor activity;

	SaveColorListener(FlyingColor activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIndex == 0) {
			SharedPreferences prefs = activity.getSharedPreferences(
					StartActivity.prefsName, Context.MODE_WORLD_READABLE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("Fly_Color", "W");
			// commit applies the change and writes it before returning, so the rebuild triggered
			// below reads the new code.
			editor.commit();
		} else if (activity.selectedIndex == 1) {
			SharedPreferences prefs = activity.getSharedPreferences(
					StartActivity.prefsName, Context.MODE_WORLD_READABLE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("Fly_Color", "Y");
			editor.commit();
		} else if (activity.selectedIndex == 2) {
			SharedPreferences prefs = activity.getSharedPreferences(
					StartActivity.prefsName, Context.MODE_WORLD_READABLE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("Fly_Color", "R");
			editor.commit();
		} else if (activity.selectedIndex == 3) {
			SharedPreferences prefs = activity.getSharedPreferences(
					StartActivity.prefsName, Context.MODE_WORLD_READABLE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("Fly_Color", "B");
			editor.commit();
		} else if (activity.selectedIndex == 4) {
			SharedPreferences prefs = activity.getSharedPreferences(
					StartActivity.prefsName, Context.MODE_WORLD_READABLE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("Fly_Color", "M");
			editor.commit();
		}
		// Raised even when the index matched no branch; in that case the rebuild uses the colour
		// already stored.
		activity.appState.setRefreshNeeded(true);
		activity.finish();
	}
}
