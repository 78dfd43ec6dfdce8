package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.List;

/**
 * Base for a step shown after installation. Subclasses fill the protected fields.
 */
public abstract class PostInstallationStep {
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

    public WebViewItemEnum getWebViewItem() {
        // Never null. NOT_SET stands in when no item was given, so callers can compare without a
        // null check.
        return mWebViewItem == null ? WebViewItemEnum.NOT_SET : mWebViewItem;
    }

    public abstract AlarmFragment getPostInstallationFragment(SharedInstallingCamera pInstallingCamera, int pPosition);

    public abstract boolean isSupported();
}
