/*
 * A started service controls whether the butterflies show: onCreate builds a ButterflyView and
 * adds it to the window manager as an overlay, and onDestroy removes that same view, so the
 * overlay lives exactly as long as the service.
 */
package dordador.livetheme.butterflyinphone;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.WindowManager;

/**
 * Shows a ButterflyView over the whole screen, above other apps, while it runs. The window takes
 * no touches, so they reach whatever lies below it.
 */
public class ViewService extends Service {
	private ButterflyView butterflyView;

	@Override
	public void onCreate() {
		super.onCreate();
		butterflyView = new ButterflyView(this);
		// Not focusable, so key input also stays with the app in front.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		((WindowManager) getSystemService(WINDOW_SERVICE)).addView(butterflyView, params);
	}

	@Override
	public void onDestroy() {
		((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(butterflyView);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused, so the service runs only by being started.
		return null;
	}
}
