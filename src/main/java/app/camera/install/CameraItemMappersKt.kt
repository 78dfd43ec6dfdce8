/*
 * Two extension functions turn camera models and device models into InstallableModelItemView rows.
 * Java callers see them under distinct names, cameraToItemView and deviceToItemView.
 */
@file:JvmName("CameraItemMappersKt")

package app.camera.install

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraOfSelectedModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel

@JvmName("cameraToItemView")
internal fun CameraOfSelectedModel.toInstallableModelItemView(): InstallableModelItemView {
    // The camera name fills both id and macAddress, so this row is diffed and installed by that
    // name.
    return InstallableModelItemView(
        id = cameraName,
        modelName = name,
        macAddress = cameraName,
        imageUrl = camera.imageUrl,
        canInstall = camera.isSupported
    )
}

@JvmName("deviceToItemView")
internal fun DeviceModel.toInstallableModelItemView(): InstallableModelItemView {
    // A null macAddress falls back to the description for the id and becomes an empty macAddress.
    // For example, null with description "X" gives id "X" and macAddress "".
    return InstallableModelItemView(
        id = macAddress ?: description,
        modelName = description,
        macAddress = macAddress.orEmpty(),
        imageUrl = imageUrl,
        canInstall = isSupported
    )
}
