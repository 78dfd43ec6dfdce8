/*
 * Maps each settings dialog to a distinct integer request code and resolves a returned code back
 * to its dialog.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings

enum class NestSettingsDialogEnum(val requestCode: Int) {
    OTHER_LOGIN_ACCESS(51),
    ADD_GOOGLE_DEVICE(52),
    UNLINK_GOOGLE_ACCOUNT(53),
    CAMERA_PERMISSIONS(54),
    DEVICE_SETTINGS(55),
    SIGN_OUT(56);

    companion object {
        private val enumMap = values().associateBy(NestSettingsDialogEnum::requestCode)

        /**
         * Unknown codes throw instead of returning null.
         */
        fun fromRequestCode(requestCode: Int) = enumMap[requestCode] ?: throw IllegalArgumentException()
    }
}
