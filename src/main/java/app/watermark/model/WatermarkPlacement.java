package app.watermark.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

import blending.BlendRequest;

/**
 * The watermark bitmap and where it goes on the image, as WatermarkLoader places it: blended like
 * any other request.
 */
public class WatermarkPlacement extends BlendRequest {

    public WatermarkPlacement(Bitmap bitmap, RectF location) {
        super(bitmap, location);
    }
}
