/*
 * Turns base64-encoded images, optionally wrapped in a data:image URI, into Android Bitmaps.
 */
package app.playlist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapDecoder {
	Bitmap decodeBase64(String base64) {
		byte[] byteimg;
		byteimg = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(byteimg, 0, byteimg.length);
	}

	Bitmap decodeDataUri(String dataUri) {
		// Everything after the first comma is decoded; with no comma indexOf gives -1, so the
		// whole string is decoded.
		if (dataUri != null && dataUri.startsWith("data:image")) {
			// Base64
			return decodeBase64(dataUri.substring(dataUri.indexOf(",") + 1));
		} else {
			return null;
		}
	}
}
