/*
 * Click handler for a checkbox preference that keeps the buterflyON flag in step with ViewService:
 * checked stores true and starts the service, unchecked stores false and stops it.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class ServiceToggleListener implements Preference.OnPreferenceClickListener {
	final PreferenceScreen screen;
	ServiceToggleListener(PreferenceScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
        // The checkbox has already toggled when this listener runs, so isChecked gives the new
        // state. The cast fails for any other preference type.
        if (((CheckBoxPreference) preference).isChecked()){

        	SharedPreferences mShared = screen.getSharedPreferences(StartActivity.prefsName, Context.MODE_WORLD_READABLE);
		    SharedPreferences.Editor edit = mShared.edit();
		    edit.putBoolean("buterflyON", true);
		    edit.commit();
		    
		    Intent intent = new Intent(screen, ViewService.class);
		    screen.startService(intent);
        }else{

        	SharedPreferences mShared = screen.getSharedPreferences(StartActivity.prefsName, Context.MODE_WORLD_READABLE);
		    SharedPreferences.Editor edit = mShared.edit();
		    edit.putBoolean("buterflyON", false);
		    edit.commit();
		    
		    Intent intent = new Intent(screen,ViewService.class);
		    screen.stopService(intent);
        }
        // Returning true reports the click as handled.
        return true;
    }
	
}
