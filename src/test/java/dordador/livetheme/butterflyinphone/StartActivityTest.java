/*
 * Robolectric tests of StartActivity, the launcher screen: its buttons open the settings screen
 * and two store pages, its banner loads and follows the screen's lifecycle, and its back press
 * either finishes or first asks for a rating, depending on network state and the answers stored
 * under StartActivity.prefsName.
 */
package dordador.livetheme.butterflyinphone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private final AppCstVar app = (AppCstVar) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);

	private StartActivity start() {
		// Taken from the package manager, so the manifest's launcher entry is exercised, not just
		// the class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
	}

	private String nextStarted(StartActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void launcherIntentOpensStartActivity() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Opening the screen records the display size in the application for other code to read.
		assertEquals(metrics.widthPixels, app.getScreenWidth());
		assertEquals(metrics.heightPixels, app.getScreenHeight());
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		shadowOf(getMainLooper()).idle();
		// The banner's load completes only after the main looper is idled.
		assertTrue(adView.loaded);
	}

	@Test
	public void bannersFollowTheirScreen() {
		// A settings screen is opened too, since both screens carry a banner whose pause, resume
		// and destroy must follow their own activity's lifecycle.
		ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
		ActivityController<PreferenceScreen> settings = Robolectric.buildActivity(PreferenceScreen.class).setup();
		shadowOf(getMainLooper()).idle();
		for (ActivityController<?> screen : new ActivityController<?>[] { home, settings }) {
			AdView adView = (AdView) screen.get().findViewById(R.id.adView);
			assertTrue(adView.loaded);
			screen.pause();
			assertTrue(adView.paused);
			screen.resume();
			assertFalse(adView.paused);
			screen.pause().stop().destroy();
			assertTrue(adView.destroyed);
		}
	}

	@Test
	public void settingsButtonOpensPreferenceScreen() {
		StartActivity activity = start();
		activity.findViewById(R.id.btn_settings).performClick();
		assertEquals(PreferenceScreen.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void otherAppButtonsOpenTheirStorePages() {
		StartActivity activity = start();
		activity.findViewById(R.id.btn_lwpflrs).performClick();
		assertEquals("market://details?id=dordador.livewallpaper.flowers", nextStarted(activity));
		activity.findViewById(R.id.btn_firefly).performClick();
		assertEquals("market://details?id=dordador.livetheme.fireflyinphone", nextStarted(activity));
	}

	@Test
	public void backOfflineFinishes() {
		StartActivity activity = start();
		// No active network counts as offline, and then back finishes at once without the rate
		// dialog.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backOnlineAsksForRatingOrCountsExits() {
		StartActivity activity = start();
		// Online with nothing stored, back shows the rate dialog and keeps the screen open.
		activity.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());

		// Once isFirstt is true, back instead adds one to the counter under prefsName plus Rate,
		// here 40 to 41, and finishes without a dialog.
		prefs.edit().putBoolean("isFirstt", true).putInt(StartActivity.prefsName + "Rate", 40).commit();
		ShadowDialog.reset();
		activity.onBackPressed();
		assertEquals(41, prefs.getInt(StartActivity.prefsName + "Rate", 0));
		assertTrue(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());

		// A freshly started screen with those same stored values shows the dialog again and leaves
		// the counter at 41.
		activity = start();
		activity.onBackPressed();
		assertEquals(41, prefs.getInt(StartActivity.prefsName + "Rate", 0));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateDialogOkOpensStorePageAndRecordsAnswer() {
		StartActivity activity = start();
		activity.showRateDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// OK opens the app's own store page, stores isFirstt as true, closes the dialog and
		// finishes; No, in the next test, stores false and opens nothing.
		dialog.findViewById(R.id.ok).performClick();
		assertEquals("market://details?id=dordador.livetheme.butterflyinphone", nextStarted(activity));
		assertTrue(prefs.getBoolean("isFirstt", false));
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogNoRecordsAnswer() {
		StartActivity activity = start();
		prefs.edit().putBoolean("isFirstt", true).commit();
		activity.showRateDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.no).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(prefs.getBoolean("isFirstt", true));
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}
}
