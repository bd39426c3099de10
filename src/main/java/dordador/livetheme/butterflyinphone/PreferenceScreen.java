/*
 * Settings screen backed by the shared preferences file named in StartActivity. On creation it
 * points the preference manager at that file and clears the change flags in AppCstVar. It then
 * loads a banner and an interstitial ad, starts or stops ViewService to match the enable checkbox,
 * and attaches a listener object to each preference. The banner's pause, resume and destroy calls
 * follow the activity lifecycle.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PreferenceScreen extends PreferenceActivity {
	private AdView adView;
	AppCstVar appState;
	InterstitialAd interstitialAd;
	protected boolean active = true;
	public static Integer legacyCounter = 0;
	int pendingCount = 0;
	public static int clickCount = 0;

	/**
	 * Each call builds a new request and loads it into the interstitial; the ad unit id has to be
	 * set before the first call.
	 */
	final void loadInterstitial() {
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Makes ViewService follow the checkbox: checked starts it and unchecked stops it. Starting a
	 * service that is already running delivers another start command rather than creating a second
	 * instance.
	 */
	public void syncServiceState() {
		CheckBoxPreference myCheckBoxPreference = (CheckBoxPreference) this
				.findPreference("buterfly_enable");

		if (myCheckBoxPreference.isChecked()) {
			startService(new Intent(PreferenceScreen.this, ViewService.class));
		} else {
			stopService(new Intent(PreferenceScreen.this, ViewService.class));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before addPreferencesFromResource, so the preferences read and write the app's
		// shared file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(
				StartActivity.prefsName);
		addPreferencesFromResource(R.xml.settings);
		this.setContentView(R.layout.options);

		appState = ((AppCstVar) this.getApplicationContext());
		appState.setSettingsChanged(false);
		appState.setColorChanged(false);
		appState.setAmountChanged(false);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		loadInterstitial();

		interstitialAd.setAdListener(new InterstitialReloadListener(this));
		// Runs after the preferences are inflated, so findPreference can return the checkbox.
		syncServiceState();

		((CheckBoxPreference) findPreference("buterfly_enable"))
				.setOnPreferenceClickListener(new ServiceToggleListener(this));

		((ListPreference) findPreference(getString(R.string.preferences_bflyamt_key)))
				.setOnPreferenceChangeListener(new AmountChangeListener(this));

		findPreference("buterfly_color")
				.setOnPreferenceClickListener(new OpenColorListener(this));

		findPreference("rate").setOnPreferenceClickListener(
				new RateClickListener(this));

		findPreference("share").setOnPreferenceClickListener(
				new ShareClickListener(this));

		findPreference("app2").setOnPreferenceClickListener(
				new App2ClickListener(this));

		findPreference("app3").setOnPreferenceClickListener(
				new App3ClickListener(this));

		findPreference("app5").setOnPreferenceClickListener(
				new App5ClickListener(this));

		findPreference("morefree").setOnPreferenceClickListener(
				new MoreFreeClickListener(this));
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
