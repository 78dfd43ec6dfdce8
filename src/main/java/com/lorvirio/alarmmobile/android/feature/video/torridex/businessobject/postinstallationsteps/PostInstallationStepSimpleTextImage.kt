/*
 * Describes a step that shows an image, text and title, is always supported, and builds its
 * fragment from those values.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

open class PostInstallationStepSimpleTextImage(imageLocation: String, text: String, title: String) : PostInstallationStep() {

    /**
     * The values are stored in inherited fields so getPostInstallationFragment can pass them on
     * later.
     */
    init {
        mImageLocation = imageLocation
        mText = text
        mTitle = title
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * The camera and position are passed on so the fragment knows which step it shows.
     */
    override fun getPostInstallationFragment(camera: SharedInstallingCamera, position: Int): AlarmFragment {
        return PostInstallationStepSimpleTextImageFragment.newInstance(camera, position, mImageLocation, mText, mTitle)
    }
}
