/*
 * Launch screen. On creation it measures the display and stores the size in AppCstVar for later
 * butterfly placement, wires the three menu buttons to listener objects and loads a banner ad. On
 * back press, when a network is connected, it shows a rate dialog if the isFirstt flag is false or
 * a saved counter has passed 40; otherwise it increments the counter and exits. Without a
 * connection it exits at once.
 */
package dordador.livetheme.butterflyinphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
	private AppCstVar appState;
	private AdView adView;
	/**
	 * Name of the shared preferences file used by every screen, the receiver and the view;
	 * changing it makes them all read a different, empty file.
	 */
	public static String prefsName = "com.dordador.livemultieffects";

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// No active network gives null, which is treated as offline.
		if (ni == null) {
			return false;
		} else
			return ni.isConnected();
	}

	/**
	 * The yes and no buttons get listeners holding both this activity and the dialog. Because the
	 * dialog is cancelable, back also dismisses it without finishing the activity.
	 */
	public void showRateDialog() {
		
			final Dialog dialog = new Dialog(this,R.style.FullHeightDialog);
			dialog.setContentView(R.layout.sharesave);
			dialog.setTitle("");
			dialog.setCancelable(true );
			dialog.findViewById(R.id.ok).setOnClickListener(
					new RateDialogYesListener(this,dialog));
			dialog.findViewById(R.id.no).setOnClickListener(
					new RateDialogNoListener(this,dialog));

			dialog.show();
	}
		

	@Override
	public void onBackPressed() {
		if (isNetworkConnected()) {
			SharedPreferences prefs = this.getSharedPreferences(prefsName,
					Context.MODE_WORLD_READABLE);
			// The counter key is the file name plus "Rate", and the counter starts at 1 when
			// absent.
			int saved = prefs.getInt(prefsName + "Rate", 1);
			if (prefs.getBoolean("isFirstt", false)) {

				// For example, a counter of 40 becomes 41 and the activity exits; on the next back
				// press 41 > 40, so the dialog is shown and the activity stays open.
				if (saved > 40) {
					showRateDialog();
				} else {
					saved++;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt(prefsName + "Rate", saved);
					editor.commit();
					finish();
				}

			} else {
				showRateDialog();
			}

		} else {
			finish();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_start);

		appState = ((AppCstVar) this.getApplicationContext());

		// The size is stored only here, so ButterflyView gets real dimensions only if this screen
		// has been created first; otherwise it uses AppCstVar's defaults.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int screenHeight = displaymetrics.heightPixels;
		int screenWidth = displaymetrics.widthPixels;

		appState.setScreenWidth(screenWidth);
		appState.setScreenHeight(screenHeight);

		this.findViewById(R.id.btn_settings).setOnClickListener(
				new OpenSettingsListener(this));

		this.findViewById(R.id.btn_lwpflrs).setOnClickListener(
				new OpenWallpaperListener(this));

		this.findViewById(R.id.btn_firefly).setOnClickListener(
				new OpenFireflyListener(this));

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onResume() {
		adView.resume();
		super.onResume();
	}
}
