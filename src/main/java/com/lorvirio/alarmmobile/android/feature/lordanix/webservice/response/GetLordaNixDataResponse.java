/*
 * Mutable holder for an overlay web response on top of BaseCameraResponse. It carries an enabled
 * flag, share subject and body, a background path, a stamp image list, a watermark and a Bitmap
 * that is set separately.
 */
package com.lorvirio.alarmmobile.android.feature.lordanix.webservice.response;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse;

import java.util.ArrayList;

/**
 * Fields are plain state with no validation. The getters return the stored references, so callers
 * share the same list and bitmap.
 */
public class GetLordaNixDataResponse extends BaseCameraResponse {

    private boolean enabled;
    private String subject;
    private String body;
    private String backgroundPath;
    private ArrayList<String> stampImages;
    private String watermark;
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getWatermark() {
        return watermark;
    }

    public ArrayList<String> getStampImages() {
        return stampImages;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }

    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setStampImages(ArrayList<String> stampImages) {
        this.stampImages = stampImages;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public void setBody(final String body) {
        this.body = body;
    }
    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
