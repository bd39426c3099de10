/*
 * Robolectric tests of FlyingColor, the colour picker: a five-item gallery whose taps change a
 * large preview, a done button that stores the chosen colour's code and sets the application's
 * refresh flag, and a cancel button that stores nothing. tap goes through the gallery's item click
 * as a user's tap does, and BitmapLoader's sampling is checked directly.
 */
package dordador.livetheme.butterflyinphone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics decode real pixels, so getPixel reads the images' actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlyingColorTest {
	private final AppCstVar app = (AppCstVar) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);

	private FlyingColor open() {
		return Robolectric.buildActivity(FlyingColor.class).setup().get();
	}

	private static int previewColour(FlyingColor activity) {
		Bitmap preview = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
		// The centre pixel stands for the whole preview's colour.
		return preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
	}

	private static void tap(FlyingColor activity, int position) {
		((Gallery) activity.findViewById(R.id.gallery1)).performItemClick(null, position, position);
	}

	@Test
	public void galleryShowsThumbnailsAndPreviewShowsTheFirstColour() {
		FlyingColor activity = open();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery1);
		Adapter adapter = gallery.getAdapter();
		// Five items, matching the five codes W, Y, R, B and M used below.
		assertEquals(5, adapter.getCount());
		ImageView thumbnail = (ImageView) adapter.getView(2, null, gallery).findViewById(R.id.image);
		Bitmap red = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
		assertEquals(Color.rgb(220, 30, 30), red.getPixel(32, 32));
		assertEquals(Color.WHITE, previewColour(activity));
		// The 640 x 960 image is sampled down to the display.
		assertEquals(activity.screenWidth, activity.previewImage.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void bitmapLoaderKeepsSmallImagesAndGivesNullWhenDecodingFails() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 300;
		options.outHeight = 400;
		// 300 x 400 already fits 320 x 470, so the sample size stays 1 and the image is kept
		// whole; a layout resource cannot be decoded, giving null.
		assertEquals(1, BitmapLoader.calculateInSampleSize(options, 320, 470));
		assertEquals(20, BitmapLoader.decodeSampledBitmap(app, R.drawable.tr0, 320, 470).getWidth());
		assertNull(BitmapLoader.decodeSampledBitmap(app, R.layout.colorfly, 320, 470));
	}

	@Test
	public void tappingAThumbnailChangesThePreview() {
		FlyingColor activity = open();
		tap(activity, 3);
		assertEquals(3, activity.selectedIndex);
		assertEquals(Color.rgb(30, 90, 230), previewColour(activity));
	}

	@Test
	public void doneStoresTheColourByPosition() {
		String[] codes = { "W", "Y", "R", "B", "M" };
		for (int position = 0; position < codes.length; position++) {
			// The flag persists across iterations in one application, so it is cleared first or a
			// stale true would pass.
			app.setRefreshNeeded(false);
			FlyingColor activity = open();
			tap(activity, position);
			activity.findViewById(R.id.btn_done).performClick();
			// Position indexes the codes: 0 gives W and 4 gives M.
			assertEquals(codes[position], prefs.getString("Fly_Color", null));
			assertTrue(app.isRefreshNeeded());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void cancelClosesWithNothingStored() {
		FlyingColor activity = open();
		tap(activity, 2);
		activity.findViewById(R.id.btn_cancel).performClick();
		assertTrue(activity.isFinishing());
		// Cancel leaves the preference and the refresh flag untouched.
		assertFalse(prefs.contains("Fly_Color"));
		assertFalse(app.isRefreshNeeded());
	}

	@Test
	public void bannerShowsOnceItsAdHasLoaded() {
		// Only create runs and the looper is not idled, so the banner's posted load has not
		// finished and it stays GONE until idle runs it.
		FlyingColor activity = Robolectric.buildActivity(FlyingColor.class).create().get();
		View adView = activity.findViewById(R.id.adView);
		assertEquals(View.GONE, adView.getVisibility());
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, adView.getVisibility());
	}
}
