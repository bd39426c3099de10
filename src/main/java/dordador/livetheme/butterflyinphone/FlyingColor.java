/*
 * Full-screen colour picker. A gallery lets the user choose one of five options.
 * ColorItemClickListener records the index in selectedIndex and updates the preview;
 * SaveColorListener turns that index into a stored colour code, flags a refresh and closes the
 * screen; CancelColorListener closes it without saving. FlyingColorAdListener shows the banner ad
 * once an ad has loaded.
 */
package dordador.livetheme.butterflyinphone;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FlyingColor extends Activity {

	private Gallery gallery;
	AdView adView;
	int selectedIndex = 0;
	Integer[] colorThumbnails = { R.drawable.ic_flyclrwhite,
			R.drawable.ic_flyclryellow, R.drawable.ic_flyclrred,
			R.drawable.ic_flyclrbag, R.drawable.ic_flyclr };

	/**
	 * Index i here matches SaveColorListener's code for index i (0 W, 1 Y, 2 R, 3 B, 4 M), so
	 * reordering one means reordering the other.
	 */
	Integer[] colorImages = { R.drawable.flyclrwhite, R.drawable.flyclryellow,
			R.drawable.flyclrred, R.drawable.flyclrbag, R.drawable.flyclr };
	ImageView previewImage;

	int screenWidth;
	int screenHeight;
	AppCstVar appState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, otherwise the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.colorfly);

		appState = ((AppCstVar) this.getApplicationContext());

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Measured here to serve as the target size for the sampled preview decodes.
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;

		gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setAdapter(new ImageAdapter(this, this));
		gallery.setOnItemClickListener(new ColorItemClickListener(this));

		previewImage = (ImageView) findViewById(R.id.Image1);
		// Shows option 0 at first, matching the default selectedIndex.
		previewImage.setImageBitmap(BitmapLoader.decodeSampledBitmap(this,
				colorImages[selectedIndex], this.screenWidth, this.screenHeight));

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new FlyingColorAdListener(this));

		this.findViewById(R.id.btn_done).setOnClickListener(
				new SaveColorListener(this));

		this.findViewById(R.id.btn_cancel).setOnClickListener(
				new CancelColorListener(this));
	}

}
