/*
 * Background thread that fills the view's blue frame list with the eight bitmaps tb0 to tb7 in
 * order, so list index matches ButterflyView's frameIndex 0 to 7. It holds the view's monitor, the
 * same lock drawButterflies takes, so a draw pass never sees the list half filled. Until it
 * finishes, blue butterflies keep moving but are not drawn.
 */
package dordador.livetheme.butterflyinphone;

import android.graphics.drawable.BitmapDrawable;

class BlueFrameLoader extends Thread {
	final ButterflyView view;

	BlueFrameLoader(ButterflyView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		synchronized (view) {
			// Cleared first, so a repeated load leaves exactly eight entries instead of appending
			// another eight.
			view.blueFrames.clear();
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb0)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb1)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb2)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb3)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb4)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb5)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb6)).getBitmap());
			view.blueFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tb7)).getBitmap());
		}
	}
}
