/*
 * Background thread that fills the view's yellow frame list with the eight bitmaps ty0 to ty7, so
 * list index i matches frameIndex i in ButterflyView. It holds the view's monitor, the same lock
 * drawButterflies takes, so a draw pass waits rather than seeing the list partly filled. Until it
 * finishes, yellow butterflies move but are skipped when drawing.
 */
package dordador.livetheme.butterflyinphone;

import android.graphics.drawable.BitmapDrawable;

class YellowFrameLoader extends Thread {
	final ButterflyView view;

	YellowFrameLoader(ButterflyView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		synchronized (view) {
			// Cleared first, so running the loader again replaces the frames instead of appending
			// eight more.
			view.yellowFrames.clear();
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty0)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty1)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty2)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty3)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty4)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty5)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty6)).getBitmap());
			view.yellowFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.ty7)).getBitmap());
		}
	}
}
