/*
 * Background thread that fills the view's white frame list with the eight bitmaps tw0 to tw7, in
 * the order ButterflyView's frameIndex steps through them. It holds the view's monitor, the same
 * lock drawButterflies takes, so drawing never reads the list half built. Until the thread
 * finishes, white butterflies keep moving without being drawn.
 */
package dordador.livetheme.butterflyinphone;

import android.graphics.drawable.BitmapDrawable;

class WhiteFrameLoader extends Thread {
	final ButterflyView view;

	WhiteFrameLoader(ButterflyView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		synchronized (view) {
			// Cleared first, so a repeated load still leaves exactly eight frames.
			view.whiteFrames.clear();
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw0)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw1)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw2)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw3)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw4)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw5)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw6)).getBitmap());
			view.whiteFrames.add(((BitmapDrawable) view.context.getResources().getDrawable(R.drawable.tw7)).getBitmap());
		}
	}
}
