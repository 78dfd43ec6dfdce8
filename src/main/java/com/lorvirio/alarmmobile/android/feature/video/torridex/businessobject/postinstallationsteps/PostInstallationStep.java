/*
 * Base for one step shown after a camera is installed. It holds the texts, image location, button
 * action and web view item that the step displays, and moves them through an Android Parcel.
 * Subclasses supply the fragment that renders the step and say whether the step is supported.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.List;

public abstract class PostInstallationStep implements Parcelable {
    protected WebViewItemEnum mWebViewItem;
    protected List<String> mInstructions;
    protected String mInstructionsHeader;
    protected String mText;
    protected String mSecondaryText;

    protected String mTitle;
    protected String mButtonTitle;
    protected String mImageLocation;
    protected PostInstallationStepButtonActionEnum mButtonAction;

    protected String mLinkText;

    protected PostInstallationStep() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PostInstallationStep(Parcel in) {
        mWebViewItem = WebViewItemEnum.fromInt(in.readInt());
        mInstructions = in.createStringArrayList();
        mInstructionsHeader = in.readString();
        mText = in.readString();
        mSecondaryText = in.readString();
        mTitle = in.readString();
        mButtonTitle = in.readString();
        mImageLocation = in.readString();
        mButtonAction = PostInstallationStepButtonActionEnum.fromInt(in.readInt());
        mLinkText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through getWebViewItem, so a null item goes out as NOT_SET's value instead of
        // failing on null.
        dest.writeInt(getWebViewItem().getValue());
        // writeStringList also accepts a null list, and createStringArrayList reads that back as
        // null.
        dest.writeStringList(mInstructions);
        dest.writeString(mInstructionsHeader);
        dest.writeString(mText);
        dest.writeString(mSecondaryText);
        dest.writeString(mTitle);
        dest.writeString(mButtonTitle);
        dest.writeString(mImageLocation);
        // A null button action is written as NONE's value, so the int slot is always filled and a
        // missing action travels as NONE.
        dest.writeInt(mButtonAction == null ? PostInstallationStepButtonActionEnum.NONE.getValue() : mButtonAction.getValue());
        dest.writeString(mLinkText);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public WebViewItemEnum getWebViewItem() {
        return mWebViewItem == null ? WebViewItemEnum.NOT_SET : mWebViewItem;
    }

    public abstract AlarmFragment getPostInstallationFragment(SharedInstallingCamera pInstallingCamera, int pPosition);

    public abstract boolean isSupported();
}
