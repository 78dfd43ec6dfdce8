/*
 * A post-installation step rendered as a web page for the web view item given at construction. It
 * always reports itself as supported.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationEmberWebViewFragment;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.WebViewPostInstallationStepFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class PostInstallationStepWebView extends PostInstallationStep {
    public PostInstallationStepWebView(WebViewItemEnum pWebViewItem) {
        mWebViewItem = pWebViewItem;
    }

    @Override
    public AlarmFragment getPostInstallationFragment(SharedInstallingCamera pInstallingCamera, int pPosition) {
        // SVR_SETUP gets its own fragment; every other item opens the Ember web view fragment.
        if(mWebViewItem == WebViewItemEnum.SVR_SETUP) {
            return WebViewPostInstallationStepFragment.newInstance(pInstallingCamera, pPosition);
        }

        // The item shown is read from the camera's step list at pPosition, not from this object.
        // It matches this step only when the caller passes this step's own position. The camera
        // identifier and a fixed title resource are passed along with it.
        return PostInstallationEmberWebViewFragment.newInstance(pInstallingCamera.getPostInstallationSteps().get(pPosition).getWebViewItem(),
                pInstallingCamera.getCamera().getIdentifier(),
                R.string.video_settings_add_video_device,
                pInstallingCamera, pPosition);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
