/*
 * Decodes a drawable resource at reduced resolution in two passes. The first reads only the image
 * bounds, and the second decodes the pixels using a sample factor taken from the ratio of real
 * size to requested size. Any exception, or running out of memory, yields null instead of a
 * bitmap.
 */
package dordador.livetheme.butterflyinphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
	/**
	 * Takes the smaller of the rounded height and width ratios, so the result stays near the
	 * requested size on at least one side. For example, an image 1200 wide and 1600 high,
	 * requested at 480 by 800, gives round(2.0) = 2 and round(2.5) = 3, so the factor is 2.
	 * Returns 1 when neither side exceeds the request.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(Context context, int imageResource,
			int reqWidth, int reqHeight) {

		Bitmap image = null;

		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels; its
			// return value is ignored.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(), imageResource,
					options);

			options.inSampleSize = calculateInSampleSize(options, reqWidth,
					reqHeight);

			// A fresh Options object is used so inJustDecodeBounds is not carried into the real
			// decode, which would otherwise return no pixels.
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = options.inSampleSize;
			image = BitmapFactory.decodeResource(context.getResources(),
					imageResource, decodeOptions);
			
		} catch (Exception e) {
		} catch (OutOfMemoryError e2) {
		}
		return image;
	}
}
