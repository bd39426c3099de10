/*
 * Broadcast receiver that starts ViewService when the buterfly_enable preference is true, treating
 * a missing value as true, and stops it otherwise. It reads the same key as the checkbox in
 * PreferenceScreen, so the service state chosen there is restored.
 */
package dordador.livetheme.butterflyinphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ShutupCheck extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences(
				StartActivity.prefsName, Context.MODE_PRIVATE);
		boolean isEnabled = prefs.getBoolean("buterfly_enable", true);

		if (isEnabled) {
			context.startService(new Intent(context, ViewService.class));
		} else {
			context.stopService(new Intent(context, ViewService.class));
		}
	}
}
