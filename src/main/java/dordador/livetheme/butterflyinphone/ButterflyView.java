/*
 * Custom view that animates a flock of butterflies. initButterflies reads the colour and count
 * from shared preferences, starts background loaders for the frame sets it needs, and creates the
 * butterflies at random screen positions. onDraw then advances and draws every butterfly once per
 * pass, and calls invalidate to schedule the next pass while the buterflyON preference is true.
 * The frame lists and frameIndex are shared with the loader threads under the view's own monitor,
 * and the refresh flag in AppCstVar makes onDraw rebuild everything after the colour is changed on
 * another screen.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class ButterflyView extends View {

	/**
	 * Package-visible so the frame loader threads can reach the resources through it.
	 */
	Context context;
	private AppCstVar appState;

	public ButterflyView(Context context) {
		super(context);
		this.context = context;
		appState = ((AppCstVar) context.getApplicationContext());
		initButterflies();
	}

	/**
	 * Each loader fills its list with eight frames indexed 0 to 7; an empty list means those
	 * frames are not loaded yet.
	 */
	ArrayList<Bitmap> whiteFrames = new ArrayList<Bitmap>();
	ArrayList<Bitmap> yellowFrames = new ArrayList<Bitmap>();
	ArrayList<Bitmap> redFrames = new ArrayList<Bitmap>();
	ArrayList<Bitmap> blueFrames = new ArrayList<Bitmap>();
	/**
	 * Animation frame shared by every butterfly, advanced once per draw pass and wrapping from 7
	 * back to 0.
	 */
	private int frameIndex = 0;
	private int butterflyCount = 20;
	/**
	 * In mixed mode "M" each butterfly gets one of these codes at random; they match the codes the
	 * draw loop tests.
	 */
	private String[] colorCodes = { "W", "Y", "R", "B" };

	private ArrayList<Butterfly> butterflies = new ArrayList<Butterfly>();

	// drawing method
	private void drawButterflies(Canvas canvas) {

		// The loader threads hold this same monitor, so the frame lists are never read while they
		// are being filled.
		synchronized (this) {

			// The butterfly moves before it is drawn. A colour whose current frame has not loaded
			// yet is skipped, so until then those butterflies move without being drawn.
			for (int j = 0; j < butterflies.size(); j++) {
				Butterfly bF = butterflies.get(j);
				bF.advance();
				if (bF.color.equalsIgnoreCase("W")
						&& whiteFrames.size() > frameIndex) {
					// The bitmap's top-left corner is drawn 10 pixels up and to the left of the
					// butterfly's point.
					canvas.drawBitmap(whiteFrames.get(frameIndex), bF.x - 10,
							bF.y - 10, null);
				} else if (bF.color.equalsIgnoreCase("Y") && yellowFrames.size() > frameIndex) {
					canvas.drawBitmap(yellowFrames.get(frameIndex), bF.x - 10,
							bF.y - 10, null);
				} else if (bF.color.equalsIgnoreCase("R") && redFrames.size() > frameIndex) {
					canvas.drawBitmap(redFrames.get(frameIndex), bF.x - 10,
							bF.y - 10, null);
				}
				if (bF.color.equalsIgnoreCase("B") && blueFrames.size() > frameIndex) {
					canvas.drawBitmap(blueFrames.get(frameIndex), bF.x - 10,
							bF.y - 10, null);
				}
			}

			// A butterfly that has left the view on either axis restarts at a random point inside
			// it, keeping its heading. getWidth() and getHeight() must be above 1 here, because
			// nextInt needs a positive bound.
			for (Butterfly b : butterflies) {
				Random randomGenerator = new Random();
				if (b.x < 0 || b.x > getWidth()) {
					b.reset(randomGenerator.nextInt(getWidth() - 1),
							randomGenerator.nextInt(getHeight() - 1));
				}
				if (b.y < 0 || b.y > getHeight()) {
					b.reset(randomGenerator.nextInt(getWidth() - 1),
							randomGenerator.nextInt(getHeight() - 1));
				}

			}
			// Advanced once after the whole pass, so all butterflies flap in step through frames 0
			// to 7.
			frameIndex++;
			if (frameIndex > 7) {
				frameIndex = 0;
			}
		}
	}

	/**
	 * Rebuilds all animation state from preferences. Fly_Color defaults to "W" and the count to
	 * "20". Integer.valueOf throws NumberFormatException if the stored count is not numeric. An
	 * unrecognised colour code loads no frames and leaves the list empty. Start positions use the
	 * screen size stored in AppCstVar, not the view's own size.
	 */
	void initButterflies() {
		frameIndex = 0;
		whiteFrames = new ArrayList<Bitmap>();
		yellowFrames = new ArrayList<Bitmap>();
		redFrames = new ArrayList<Bitmap>();
		blueFrames = new ArrayList<Bitmap>();
		butterflies = new ArrayList<Butterfly>();

		 whiteFrames.clear();
		 yellowFrames.clear();
		 redFrames.clear();
		 blueFrames.clear();
		 butterflies.clear();
		
		SharedPreferences prefs = context.getSharedPreferences(
				StartActivity.prefsName, Context.MODE_PRIVATE);
		String flyColor = prefs.getString("Fly_Color", "W");
		butterflyCount = Integer.valueOf(prefs
				.getString(context
								.getString(R.string.preferences_bflyamt_key),
						"20"));

		if (flyColor.equalsIgnoreCase("W")) {
			butterflies.clear();
			loadWhiteFrames();
			Random randomGenerator = new Random();
			for (int i = 0; i < butterflyCount; i++) {
				butterflies.add(new Butterfly(randomGenerator
						.nextInt(appState.getScreenWidth() - 1), randomGenerator
						.nextInt(appState.getScreenHeight() - 1), "W"));
			}
		} else if (flyColor.equalsIgnoreCase("Y")) {
			butterflies.clear();
			loadYellowFrames();
			Random randomGenerator = new Random();
			for (int i = 0; i < butterflyCount; i++) {
				butterflies.add(new Butterfly(randomGenerator
						.nextInt(appState.getScreenWidth() - 1), randomGenerator
						.nextInt(appState.getScreenHeight() - 1), "Y"));
			}
		} else if (flyColor.equalsIgnoreCase("R")) {
			butterflies.clear();
			loadRedFrames();
			Random randomGenerator = new Random();
			for (int i = 0; i < butterflyCount; i++) {
				butterflies.add(new Butterfly(randomGenerator
						.nextInt(appState.getScreenWidth() - 1), randomGenerator
						.nextInt(appState.getScreenHeight() - 1), "R"));
			}
		} else if (flyColor.equalsIgnoreCase("B")) {
			butterflies.clear();
			loadBlueFrames();
			Random randomGenerator = new Random();
			for (int i = 0; i < butterflyCount; i++) {
				butterflies.add(new Butterfly(randomGenerator
						.nextInt(appState.getScreenWidth() - 1), randomGenerator
						.nextInt(appState.getScreenHeight() - 1), "B"));
			}
		} else if (flyColor.equalsIgnoreCase("M")) {
			// Mixed mode loads all four frame sets; for example, nextInt(4) returning 2 gives that
			// butterfly "R".
			butterflies.clear();
			loadWhiteFrames();
			loadYellowFrames();
			loadRedFrames();
			loadBlueFrames();

			Random randomGenerator = new Random();
			for (int i = 0; i < butterflyCount; i++) {
				butterflies.add(new Butterfly(randomGenerator
						.nextInt(appState.getScreenWidth() - 1), randomGenerator
						.nextInt(appState.getScreenHeight() - 1),
						colorCodes[randomGenerator.nextInt(4)]));
			}
		}

	}

	/**
	 * Starts a new thread and returns at once, so the frames appear on a later draw pass.
	 */
	void loadWhiteFrames() {
		new WhiteFrameLoader(this).start();
	}

	void loadYellowFrames() {
		new YellowFrameLoader(this).start();
	}

	void loadRedFrames() {
		new RedFrameLoader(this).start();
	}

	void loadBlueFrames() {
		new BlueFrameLoader(this).start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Rebuilds first and then clears the flag set by SaveColorListener, so the next pass
		// already uses the new colour.
		if (appState.isRefreshNeeded()) {
			initButterflies();
			appState.setRefreshNeeded(false);
		}

		// Drawing, and the invalidate that keeps the animation running, both depend on this
		// preference, which defaults to true. When it is false the view stops redrawing itself
		// until something else invalidates it.
		if (context.getSharedPreferences(StartActivity.prefsName,
				Context.MODE_PRIVATE).getBoolean("buterflyON", true)) {
			this.drawButterflies(canvas);
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
