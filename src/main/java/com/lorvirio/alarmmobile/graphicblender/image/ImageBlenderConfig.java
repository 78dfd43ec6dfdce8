/*
 * Holds the settings for the image blender screen: output folder paths, overlay data, theme,
 * texts, colours, icon resources and overlay size, plus a free map of string extras. Instances
 * come either from the Builder, which rejects missing overlay data or empty paths, or from a
 * Parcel when passed through intents and fragment arguments. writeToParcel and the Parcel
 * constructor must keep the same field order, because the Parcel stores no field names.
 * DEFAULT_CONFIG, with empty overlay lists and both paths set to the public Downloads directory,
 * is the fallback when no config is supplied.
 */
package com.lorvirio.alarmmobile.graphicblender.image;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvirio.alarmmobile.graphicblender.image.model.OverlayData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageBlenderConfig implements Parcelable {

    /**
     * Fallback used when no config arrives, built once at class load in the static block below.
     */
    static final ImageBlenderConfig DEFAULT_CONFIG;
    /**
     * Resolved when the class loads. It gives DEFAULT_CONFIG a non-empty absolute path, which the
     * builder's validation requires.
     */
    private static final String DEFAULT_DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    static {
        DEFAULT_CONFIG = new Builder()
                .setOverlayData(new OverlayData(new ArrayList<>(), new ArrayList<>()))
                .setBackgroundImagePath(DEFAULT_DOWNLOAD_DIR)
                .setStampImagePath(DEFAULT_DOWNLOAD_DIR)
                .build();
    }

    private final OverlayData overlayData;
    private final String backgroundImagePath;
    private final String stampImagePath;
    /**
     * Not final because getExtras creates a map lazily when the builder was given none.
     */
    private Map<String, String> extras;
    private final int theme;
    private final String title;
    private final String hintText;

    private final String labelText;
    private final String subtitle;
    private final String actionText;
    private final int primaryColor;
    private final int shareIconRes;
    private final int downloadIconRes;
    private final int tintColor;
    private final int overlayWidth;
    private final int overlayHeight;

    public String getStampImagePath() {
        return stampImagePath;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public int getDownloadIconRes() {
        return downloadIconRes;
    }

    public String getHintText() {
        return hintText;
    }

    public static final Creator<ImageBlenderConfig> CREATOR = new Creator<ImageBlenderConfig>() {
        @Override
        public ImageBlenderConfig createFromParcel(Parcel source) {
            return new ImageBlenderConfig(source);
        }

        @Override
        public ImageBlenderConfig[] newArray(int size) {
            return new ImageBlenderConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Returns the live map rather than a copy, creating an empty one on first call if it is null.
     * Entries added by a caller are therefore written out by writeToParcel.
     */
    public Map<String, String> getExtras() {
        if (extras == null) {
            extras = new HashMap<>();
        }

        return extras;
    }

    public int getTintColor() {
        return tintColor;
    }

    public OverlayData getOverlayData() {
        return overlayData;
    }

    public int getOverlayHeight() {
        return overlayHeight;
    }

    public int getOverlayWidth() {
        return overlayWidth;
    }

    public String getTitle() {
        return title;
    }

    public int getShareIconRes() {
        return shareIconRes;
    }

    public int getTheme() {
        return theme;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public String getActionText() {
        return actionText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor reads the same
        // fields in the same sequence, so a new field must be added at the same spot in both
        // methods.
        dest.writeParcelable(overlayData, 0);
        dest.writeString(backgroundImagePath);
        dest.writeString(stampImagePath);
        // getExtras is called first so the field is non-null before the loop reads extras
        // directly. The extras are written as a count followed by key/value pairs: for example
        // {a=1, b=2} becomes 2, a, 1, b, 2, with pair order following the map.
        dest.writeInt(getExtras().size());
        for (String key :
                extras.keySet()) {
            dest.writeString(key);
            dest.writeString(extras.get(key));
        }
        dest.writeInt(theme);
        dest.writeString(title);
        dest.writeString(hintText);
        dest.writeString(labelText);
        dest.writeString(subtitle);
        dest.writeString(actionText);
        dest.writeInt(primaryColor);
        dest.writeInt(shareIconRes);
        dest.writeInt(downloadIconRes);
        dest.writeInt(tintColor);
        dest.writeInt(overlayWidth);
        dest.writeInt(overlayHeight);
    }

    /**
     * Stores every reference as given. Extras may be null here; getExtras fills it in later.
     */
    private ImageBlenderConfig(OverlayData overlayData, String backgroundImagePath, String stampImagePath, Map<String, String> extras, int theme, String title, String hintText, String labelText, String subtitle, String actionText, int primaryColor, int shareIconRes, int downloadIconRes, int tintColor, int overlayWidth, int overlayHeight) {
        this.overlayData = overlayData;
        this.backgroundImagePath = backgroundImagePath;
        this.stampImagePath = stampImagePath;
        this.extras = extras;
        this.theme = theme;
        this.title = title;
        this.hintText = hintText;
        this.labelText = labelText;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.primaryColor = primaryColor;
        this.shareIconRes = shareIconRes;
        this.downloadIconRes = downloadIconRes;
        this.tintColor = tintColor;
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
    }

    /**
     * Must mirror writeToParcel step by step, since a single mismatch shifts every field read
     * after it.
     */
    private ImageBlenderConfig(Parcel parcel) {
        overlayData = parcel.readParcelable(OverlayData.class.getClassLoader());
        backgroundImagePath = parcel.readString();
        stampImagePath = parcel.readString();
        int extrasSize = parcel.readInt();
        // Always a fresh map here, so a config read from a Parcel never has null extras. A
        // repeated key would overwrite the earlier value.
        extras = new HashMap<>();
        for (int i = 0; i < extrasSize; i++){
            extras.put(
                    parcel.readString(),
                    parcel.readString()
            );
        }
        theme = parcel.readInt();
        title = parcel.readString();
        hintText = parcel.readString();
        labelText = parcel.readString();
        subtitle = parcel.readString();
        actionText = parcel.readString();
        primaryColor = parcel.readInt();
        shareIconRes = parcel.readInt();
        downloadIconRes = parcel.readInt();
        tintColor = parcel.readInt();
        overlayWidth = parcel.readInt();
        overlayHeight = parcel.readInt();
    }

    /**
     * Collects optional values before building. Unset ints stay 0 and unset strings stay null, and
     * the activity treats a theme of 0 as no theme.
     */
    public static class Builder {
        private OverlayData overlayData;
        private String backgroundImagePath;
        private String stampImagePath;
        private Map<String, String> extras;
        private int theme;
        private String title;
        private String hintText;
        private String labelText;
        private String subtitle;
        private String actionText;
        private int primaryColor;
        private int shareIconRes;
        private int downloadIconRes;
        private int tintColor;
        private int overlayWidth;
        private int overlayHeight;

        public ImageBlenderConfig build() {
            // Overlay data and both paths are required. TextUtils.isEmpty rejects both null and
            // empty strings, so for example setStampImagePath("") makes build throw.
            if (overlayData == null || TextUtils.isEmpty(backgroundImagePath) || TextUtils.isEmpty(stampImagePath)) {
                throw new IllegalArgumentException(ImageBlenderConfig.class.getSimpleName() + " could not be created without mandatory parameters");
            }

            return new ImageBlenderConfig(overlayData, backgroundImagePath, stampImagePath, extras, theme, title, hintText, labelText, subtitle, actionText,
                    primaryColor, shareIconRes, downloadIconRes, tintColor, overlayWidth, overlayHeight);
        }

        public Builder setBackgroundImagePath(String backgroundImagePath) {
            this.backgroundImagePath = backgroundImagePath;
            return this;
        }

        public Builder setStampImagePath(String stampImagePath) {
            this.stampImagePath = stampImagePath;
            return this;
        }

        public Builder setDownloadIconRes(int downloadIconRes) {
            this.downloadIconRes = downloadIconRes;
            return this;
        }

        public Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        /**
         * Width and height are stored as given; the fragment later passes them to the draggable
         * overlay view.
         */
        public Builder setOverlaySize(int width, int height) {
            this.overlayWidth = width;
            this.overlayHeight = height;
            return this;
        }

        public Builder setTintColor(int tintColor) {
            this.tintColor = tintColor;
            return this;
        }

        public Builder setOverlayData(OverlayData overlayData) {
            this.overlayData = overlayData;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setLabelText(String labelText) {
            this.labelText = labelText;
            return this;
        }

        public Builder setShareIconRes(int shareIconRes) {
            this.shareIconRes = shareIconRes;
            return this;
        }

        public Builder setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        /**
         * The map is kept by reference, so later changes made by the caller show up in the built
         * config.
         */
        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }
    }
}
