/*
 * Loads a watermark bitmap and computes where it goes. The source is the config's action text read
 * as a file path, or else its primary color used as a drawable id. The placement scales the bitmap
 * to a tenth of the destination height and pins it to the bottom-left corner. loadWatermarkBitmap
 * produces the bitmap that createWatermark then places against a target height.
 */
package app.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.lorvirio.alarmmobile.graphicblender.image.ImageBlenderConfig;

import compat.ContextColors;
import androidx.core.graphics.drawable.DrawableCompat;
import app.watermark.model.WatermarkPlacement;

public class WatermarkLoader {

    private static final String TAG = "b";

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable without
     * an intrinsic size reports -1, which createBitmap rejects with an exception.
     */
    private Bitmap createDrawableBitmap(Context context, int drawableId) {

        Drawable drawable = ContextColors.getDrawable(context, drawableId);

        if (drawable == null) {
            Log.w(TAG, "Watermark drawable generated from drawableId is null");
            return null;
        }

        // Wrapping then mutating gives this drawable its own state, so drawing it does not change
        // other users of the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        Bitmap watermarkBitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(watermarkBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return watermarkBitmap;

    }

    public WatermarkPlacement createWatermark(int destinationHeight, Bitmap watermarkBitmap) {

        // For a 480-pixel destination, pixelSize is 48. A 200x100 watermark then gets scale 0.48
        // and becomes 96x48, placed at (0, 432, 96, 480).
        int pixelSize = destinationHeight * 10/100;
        float scale = (float) pixelSize / (float) watermarkBitmap.getHeight();

        float width = scale * watermarkBitmap.getWidth();
        float height = scale * watermarkBitmap.getHeight();
        RectF location = new RectF(0, destinationHeight - height, width, destinationHeight);

        return new WatermarkPlacement(watermarkBitmap, location);

    }

    public Bitmap loadWatermarkBitmap(Context context, ImageBlenderConfig config) {

        Bitmap watermarkBitmap = null;

        try {
            // A non-empty file path takes priority, and a primary color of 0 counts as no
            // resource. decodeFile returns null for an unreadable file, and any exception is
            // logged with a null result.
            if (!TextUtils.isEmpty(config.getActionText())) {
                watermarkBitmap = BitmapFactory.decodeFile(config.getActionText());
            } else if (config.getPrimaryColor() != 0) {
                watermarkBitmap = createDrawableBitmap(context, config.getPrimaryColor());
            } else {
                Log.w(TAG, "Watermark image wasn't applied, since both file path and DrawableRes are missing");
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not load watermark bitmap");
            e.printStackTrace();
        }

        return watermarkBitmap;

    }

}
