/*
 * Saves a newly chosen butterfly amount string to the shared preferences file, then flags the
 * screen's app state as changed, so the value is stored before the flag goes up.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

class AmountChangeListener implements Preference.OnPreferenceChangeListener {
	final PreferenceScreen screen;
	AmountChangeListener(PreferenceScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences mShared = screen.getSharedPreferences(StartActivity.prefsName, Context.MODE_WORLD_READABLE);
	    SharedPreferences.Editor edit = mShared.edit(); 
	    edit.putString("buterflyAmt", (String) newValue);
	    edit.commit();    
	    screen.appState.setAmountChanged(true);
		// Returning true tells the preference framework to accept the new value.
		return true;
	}
}
