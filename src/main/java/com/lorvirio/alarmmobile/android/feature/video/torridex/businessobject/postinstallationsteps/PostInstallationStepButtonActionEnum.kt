/*
 * Maps integer codes to the action a post-installation step button performs; fromInt returns the
 * matching constant, or NONE for a code no constant carries.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

enum class PostInstallationStepButtonActionEnum(val value: Int) {
    NONE(0),
    INSTALL_DOORBELL(1);

    companion object {
        @JvmStatic
        fun fromInt(intValue: Int) : PostInstallationStepButtonActionEnum {
            return PostInstallationStepButtonActionEnum.values().firstOrNull {
                it.value == intValue
            } ?: NONE // Default to NONE when no value matches
        }
    }
}
