/*
 * Background thread that fills the view's red frame list with the eight bitmaps tr0 to tr7 in
 * order, matching frameIndex 0 to 7 in ButterflyView. It holds the view's monitor, the same lock
 * drawButterflies takes, so a draw pass never reads the list while it is being filled. Until it
 * finishes, red butterflies move without being drawn.
 */
package dordador.livetheme.butterflyinphone;

import android.graphics.drawable.BitmapDrawable;

class RedFrameLoader extends Thread {
	final ButterflyView view;

	RedFrameLoader(ButterflyView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		synchronized (view) {
			// Cleared first, so loading again leaves exactly eight frames instead of sixteen.
			view.redFrames.clear();
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr0)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr1)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr2)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr3)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr4)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr5)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr6)).getBitmap());
			view.redFrames.add(((BitmapDrawable) view.context.getResources()
					.getDrawable(R.drawable.tr7)).getBitmap());
		}
	}
}
