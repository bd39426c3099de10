/*
 * Robolectric tests of PreferenceScreen, the settings list: each test opens it afresh, taps rows
 * by key through the list view, and checks what that tap caused, whether a service started or
 * stopped, a preference was written, an activity or chooser was launched, or the interstitial was
 * shown and reloaded. Started and stopped services are read from the shadow application's records.
 */
package dordador.livetheme.butterflyinphone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferenceScreenTest {
	private final AppCstVar app = (AppCstVar) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
	private final ShadowApplication shadowApp = shadowOf(app);
	private PreferenceScreen screen;

	@Before
	public void open() {
		screen = Robolectric.buildActivity(PreferenceScreen.class).setup().get();
		// Idling runs the ad loads that opening posted, so the interstitial is already loaded when
		// a test begins.
		shadowOf(getMainLooper()).idle();
	}

	/** Clicks the preference's row in the screen's list, as a user's tap does. */
	private void click(String key) {
		ListAdapter adapter = screen.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are matched by identity with the found preference, and the tap goes through the
			// list's item click so the preference's own handling runs; a missing key fails the
			// test.
			if (adapter.getItem(i) == screen.findPreference(key)) {
				screen.getListView().performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(key + " is not listed");
	}

	private String nextStarted() {
		return shadowOf(screen).getNextStartedActivity().getDataString();
	}

	@Test
	public void enableCheckboxStartsAndStopsViewService() {
		// Opening the screen with nothing stored started the service.
		assertEquals(ViewService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		click("buterfly_enable");
		// The checkbox's tap writes buterflyON, the flag ButterflyView reads, and toggles it each
		// time.
		assertFalse(prefs.getBoolean("buterflyON", true));
		assertEquals(ViewService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
		click("buterfly_enable");
		assertTrue(prefs.getBoolean("buterflyON", false));
		assertEquals(ViewService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void openingTheScreenStopsViewServiceWhenDisabled() {
		prefs.edit().putBoolean("buterfly_enable", false).commit();
		// Clearing the records first ensures the assertions below see only what the second open
		// did.
		shadowApp.clearStartedServices();
		open();
		assertEquals(ViewService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
		assertEquals(null, shadowApp.getNextStartedService());
	}

	@Test
	public void chosenCountIsStoredAndUsedByTheNextButterflyView() throws Exception {
		click(screen.getString(R.string.preferences_bflyamt_key));
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(0);
		shadowOf(getMainLooper()).idle();
		// The first item of the count list is 5, stored as a string, and a new view then draws 5.
		assertEquals("5", prefs.getString("buterflyAmt", null));
		assertEquals(5, ButterflyViewTest.draw(ButterflyViewTest.laidOutView(), 8).bitmaps.size());
	}

	@Test
	public void colourOpensFlyingColor() {
		click("buterfly_color");
		assertEquals(FlyingColor.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void storeLinksOpenTheirPages() {
		click("rate");
		// The rate row builds its link from the package name, which here is the app's own id.
		assertEquals("market://details?id=dordador.livetheme.butterflyinphone", nextStarted());
		click("app2");
		assertEquals("market://details?id=dordador.livetheme.snowinphone", nextStarted());
		click("app3");
		assertEquals("market://details?id=dordador.livetheme.raininphone", nextStarted());
		click("app5");
		assertEquals("market://details?id=dordador.livetheme.leavesinphone", nextStarted());
	}

	@Test
	public void shareSendsTheStoreLink() {
		click("share");
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=dordador.livetheme.butterflyinphone"));
	}

	@Test
	public void moreFreeShowsInterstitialAndLoadsTheNext() {
		assertTrue(screen.interstitialAd.isLoaded());
		click("morefree");
		// Showing consumes the loaded ad at once; idling then runs the close callback and the
		// reload it triggers, so a second tap can show one again.
		assertFalse(screen.interstitialAd.isLoaded());
		shadowOf(getMainLooper()).idle();
		assertTrue(screen.interstitialAd.isLoaded());
		click("morefree");
		assertFalse(screen.interstitialAd.isLoaded());
	}
}
