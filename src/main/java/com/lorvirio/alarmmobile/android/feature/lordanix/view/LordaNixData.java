/*
 * Parcelable bundle of what the overlay screen needs: background image URI, toolbar title, hint
 * caption, share subject and body, the alternating stamp/watermark list and two size offsets. All
 * fields are final and set in a constructor. LordaNixActivity.newIntent places it in an intent,
 * and onCreate reads it back through CREATOR. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.lorvirio.alarmmobile.android.feature.lordanix.view;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Carries the overlay settings to LordaNixActivity as an intent extra.
 */
public class LordaNixData implements Parcelable {

    private final Uri imageUri;
    private final String title;
    private final String caption;
    private final String subject;
    private final String body;
    private final ArrayList<String> stampImages;
    /**
     * Only the first two entries are parcelled, so the array needs at least two elements. Any
     * further entries are lost in a parcel round trip.
     */
    private final int[] offsets;

    public LordaNixData(final Uri imageUri,
                               final String title,
                               final String caption,
                               final String subject,
                               final String body,
                               final ArrayList<String> stampImages,
                               final int[] offsets) {
        this.imageUri = imageUri;
        this.title = title;
        this.caption = caption;
        this.subject = subject;
        this.body = body;
        this.stampImages = stampImages;
        this.offsets = offsets;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int[] getOffsets() {
        return offsets;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * The activity treats even indices as stamps and odd indices as watermarks. The stored list
     * itself is returned, not a copy.
     */
    public ArrayList<String> getStampImages() {
        return stampImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() { return subject; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imageUri, flags);
        dest.writeString(this.title);
        dest.writeString(this.caption);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        dest.writeStringList(this.stampImages);
        dest.writeInt(this.offsets[0]);
        dest.writeInt(this.offsets[1]);
    }

    public static final Creator<LordaNixData> CREATOR = new Creator<LordaNixData>() {
        @Override
        public LordaNixData createFromParcel(Parcel source) {
            return new LordaNixData(source);
        }

        @Override
        public LordaNixData[] newArray(int size) {
            return new LordaNixData[size];
        }
    };

    protected LordaNixData(Parcel in) {
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.title = in.readString();
        this.caption = in.readString();
        this.subject = in.readString();
        this.body = in.readString();
        this.stampImages = in.createStringArrayList();
        // Always rebuilt with length 2, whatever length the array had before parcelling.
        this.offsets = new int[2];
        this.offsets[0] = in.readInt();
        this.offsets[1] = in.readInt();
    }
}
