/*
 * Holds process-wide state shared through the Application object: the screen size that
 * StartActivity records and ButterflyView reads when placing butterflies, and flags passed between
 * screens. SaveColorListener sets refreshNeeded after a colour is saved, and ButterflyView's
 * onDraw checks it, rebuilds its butterflies and clears it. The three change flags are only ever
 * reset, by PreferenceScreen.
 */
package dordador.livetheme.butterflyinphone;

import android.app.Application;

public class AppCstVar extends Application {
	private boolean settingsChanged = false;
	private boolean amountChanged = false;
	private boolean colorChanged = false;
	/**
	 * Defaults used until StartActivity stores the real display size, so a view built before that
	 * places butterflies within 480 by 800.
	 */
	private int screenWidth = 480;
	private int screenHeight = 800;
	private boolean refreshNeeded = false;
	
	
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setRefreshNeeded(boolean refreshNeeded) {
		this.refreshNeeded = refreshNeeded;
	}

	public boolean isRefreshNeeded() {
		return refreshNeeded;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setColorChanged(boolean colorChanged) {
		this.colorChanged = colorChanged;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setSettingsChanged(boolean settingsChanged) {
		this.settingsChanged = settingsChanged;
	}

	public void setAmountChanged(boolean amountChanged) {
		this.amountChanged = amountChanged;
	}
}
