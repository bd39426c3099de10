/*
 * Robolectric tests of ButterflyView reached through ViewService: laidOutView creates the service
 * so its overlay is added and laid out, and draw waits for the background frame loaders, then
 * records what one frame draws. Settings reach the view only through the preferences file named by
 * StartActivity.prefsName and the application's refresh flag, so tests write them before
 * laidOutView, or set the flag and draw again.
 */
package dordador.livetheme.butterflyinphone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ButterflyViewTest {
	/**
	 * Robolectric gives each test a new application, so these preferences start empty and the
	 * view's defaults apply.
	 */
	private final AppCstVar app = (AppCstVar) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);

	/** Records each bitmap that a draw puts on the canvas, with where its left top corner went. */
	static class RecordingCanvas extends Canvas {
		/**
		 * Entry i here and entry i in corners come from the same call; nothing is really drawn.
		 */
		final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		final List<float[]> corners = new ArrayList<float[]>();

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			bitmaps.add(bitmap);
			corners.add(new float[] { left, top });
		}
	}

	static List<View> overlays() {
		ShadowWindowManagerImpl windowManager = Shadow.extract(RuntimeEnvironment.getApplication()
				.getSystemService(Context.WINDOW_SERVICE));
		return windowManager.getViews();
	}

	/** Starts ViewService as the app does and gives the ButterflyView it shows, laid out. */
	static ButterflyView laidOutView() {
		// Only onCreate runs, so the overlay stays attached; idling the main looper lets the view
		// reach the display size checked in the first test.
		Robolectric.buildService(ViewService.class).create();
		shadowOf(getMainLooper()).idle();
		List<View> overlays = overlays();
		// The newest overlay is taken, since an earlier step in the same test may have added one.
		return (ButterflyView) overlays.get(overlays.size() - 1);
	}

	/** Waits for the frame loaders, then draws the view once. */
	static RecordingCanvas draw(ButterflyView view, int frames) throws InterruptedException {
		// Polls every 5 ms, at most 1000 times (about 5 seconds), until the four lists together
		// hold frames bitmaps; frames 0 draws at once, and on timeout it draws anyway, so a
		// missing frame fails an assertion instead of hanging. One colour loads 8 frames, four
		// colours 32.
		for (int i = 0; i < 1000 && view.whiteFrames.size() + view.yellowFrames.size()
				+ view.redFrames.size() + view.blueFrames.size() < frames; i++) {
			Thread.sleep(5);
		}
		RecordingCanvas canvas = new RecordingCanvas();
		view.draw(canvas);
		return canvas;
	}

	@Test
	public void overlayCoversTheScreenWhileViewServiceRuns() {
		ServiceController<ViewService> service = Robolectric.buildService(ViewService.class).create();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, overlays().size());
		View view = overlays().get(0);
		assertTrue(view instanceof ButterflyView);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, params.type);
		assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, view.getWidth());
		assertEquals(metrics.heightPixels, view.getHeight());
		service.destroy();
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void drawsTheStoredCountInTheStoredColourAndAnimates() throws Exception {
		prefs.edit().putString("Fly_Color", "Y").putString("buterflyAmt", "7").commit();
		ButterflyView view = laidOutView();
		RecordingCanvas first = draw(view, 8);
		RecordingCanvas second = draw(view, 8);
		assertEquals(7, first.bitmaps.size());
		for (int i = 0; i < 7; i++) {
			assertEquals(view.yellowFrames.get(0), first.bitmaps.get(i));
			assertEquals(view.yellowFrames.get(1), second.bitmaps.get(i));
			// Each draw moves every butterfly and steps its frame, 0 then 1, so no corner repeats.
			assertFalse(Arrays.equals(first.corners.get(i), second.corners.get(i)));
		}
	}

	@Test
	public void mixedColourDrawsAllFour() throws Exception {
		prefs.edit().putString("Fly_Color", "M").commit();
		ButterflyView view = laidOutView();
		Set<List<Bitmap>> colours = new HashSet<List<Bitmap>>();
		for (Bitmap bitmap : draw(view, 32).bitmaps) {
			for (List<Bitmap> frames : List.of(view.whiteFrames, view.yellowFrames, view.redFrames, view.blueFrames)) {
				if (frames.contains(bitmap)) {
					colours.add(frames);
				}
			}
		}
		assertEquals(4, colours.size());
	}

	@Test
	public void butterflyThatLeavesTheViewStartsAgainInside() throws Exception {
		ButterflyView view = laidOutView();
		RecordingCanvas canvas = null;
		// 500 draws let butterflies cross an edge; the bounds below show those were placed back
		// inside.
		for (int i = 0; i < 500; i++) {
			canvas = draw(view, 8);
		}
		for (float[] corner : canvas.corners) {
			assertTrue(corner[0] >= -12 && corner[0] <= view.getWidth() - 8);
			assertTrue(corner[1] >= -12 && corner[1] <= view.getHeight() - 8);
		}
	}

	@Test
	public void drawSkipsAColourWhoseCurrentFrameIsNotLoadedYet() throws Exception {
		ButterflyView view = laidOutView();
		for (int i = 0; i < 3; i++) {
			draw(view, 8);
		}
		// After three draws on frames 0, 1 and 2 the next draw needs frame 3; removing indices 2
		// to 7 leaves only frames 0 and 1, so the default white butterflies are skipped instead of
		// drawn.
		view.whiteFrames.subList(2, 8).clear();
		assertTrue(draw(view, 0).bitmaps.isEmpty());
	}

	@Test
	public void refreshesWhileFramesLoadLeaveEightFrames() throws Exception {
		ButterflyView view = laidOutView();
		draw(view, 8);
		// Holding the resources' lock keeps the three loaders waiting on their first frame together.
		synchronized (view.context.getResources().getAssets()) {
			for (int i = 0; i < 3; i++) {
				// Three rebuilds start while the loaders are held; after release the white list
				// must hold one set of 8, not 24.
				view.initButterflies();
			}
			Thread.sleep(100);
		}
		draw(view, 8);
		synchronized (view) {
			assertEquals(8, view.whiteFrames.size());
		}
	}

	@Test
	public void savedColourRebuildsOnTheNextDraw() throws Exception {
		ButterflyView view = laidOutView();
		assertTrue(view.whiteFrames.contains(draw(view, 8).bitmaps.get(0)));
		prefs.edit().putString("Fly_Color", "R").commit();
		// The flag makes the next draw reread the stored colour and rebuild, and that draw clears
		// it.
		app.setRefreshNeeded(true);
		draw(view, 0);
		assertFalse(app.isRefreshNeeded());
		List<Bitmap> drawn = draw(view, 8).bitmaps;
		// No count was stored, so 20 is the default, all now red.
		assertEquals(20, drawn.size());
		assertTrue(view.redFrames.containsAll(drawn));
	}

	@Test
	public void nothingIsDrawnWhenSwitchedOff() throws Exception {
		prefs.edit().putBoolean("buterflyON", false).commit();
		assertTrue(draw(laidOutView(), 8).bitmaps.isEmpty());
	}

	@Test
	public void bootStartsOrStopsViewServiceAsEnabled() {
		ShadowApplication shadowApp = shadowOf(app);
		// With buterfly_enable unset the boot broadcast starts ViewService; once it is false the
		// same broadcast stops it.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(getMainLooper()).idle();
		assertEquals(ViewService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		prefs.edit().putBoolean("buterfly_enable", false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(getMainLooper()).idle();
		assertEquals(ViewService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
	}
}
