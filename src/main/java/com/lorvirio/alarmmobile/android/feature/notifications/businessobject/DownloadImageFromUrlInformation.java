package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Push notification information for downloading an image from a passed in URL
 */
public class DownloadImageFromUrlInformation {
    /**
     * Each field is filled from the short key named in its SerializedName, so changing an alias
     * changes which payload key feeds the field.
     */
    @SerializedName("iu")
    @Expose
    private String imageUrl;

    /**
     * The four crop values give the thumbnail region as percentages of the image. They stay 0.0
     * when the payload leaves them unset.
     */
    @SerializedName("tcx")
    @Expose
    private double thumbnailCropXStartPercentage;

    @SerializedName("tcy")
    @Expose
    private double thumbnailCropYStartPercentage;

    @SerializedName("tcw")
    @Expose
    private double thumbnailCropWidthPercentage;

    @SerializedName("tch")
    @Expose
    private double thumbnailCropHeightPercentage;

    /**
     * @return The image Url
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return The thumbnail crop height percentage
     */
    public double getThumbnailCropHeightPercentage() {
        return thumbnailCropHeightPercentage;
    }

    /**
     *
     * @return The thumbnail crop width percentage
     */
    public double getThumbnailCropWidthPercentage() {
        return thumbnailCropWidthPercentage;
    }

    /**
     * @return The thumbnail crop x start percentage
     */
    public double getThumbnailCropXStartPercentage() {
        return thumbnailCropXStartPercentage;
    }

    /**
     * @return The the thumbnail crop y start percentage
     */
    public double getThumbnailCropYStartPercentage() {
        return thumbnailCropYStartPercentage;
    }

    /**
     * Log summary with the URL and all four crop values, in x, y, width, height order.
     */
    @Override
    public String toString() {
        return "url=" + imageUrl
                + "; cropXStart=" + thumbnailCropXStartPercentage
                + "; cropYStart=" + thumbnailCropYStartPercentage
                + "; cropWidth=" + thumbnailCropWidthPercentage
                + "; cropHeight=" + thumbnailCropHeightPercentage;
    }
}
