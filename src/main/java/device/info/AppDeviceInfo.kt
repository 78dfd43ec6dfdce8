/*
 * Gathers app and device details into one object. Device fields come from the DeviceIdentity
 * instance for the context, and version fields come from ClientVersionInfo. Each getter reads its
 * source on every access. appLabel is loaded once at construction from the package manager.
 */
package device.info

import android.content.Context
import app.throttle.SingletonHolder

class AppDeviceInfo(context: Context) : IdentifiedDeviceInfo, VersionInfo, AppInfo {

    companion object : SingletonHolder<AppDeviceInfo, Context>(::AppDeviceInfo)

    private val deviceInfo = DeviceIdentity.getInstance(context)
    private val versionInfo = ClientVersionInfo

    override val appLabel = context.applicationInfo.loadLabel(context.packageManager).toString()
    override val version: String
        get() = versionInfo.version
    override val capabilitiesVersion: String
        get() = versionInfo.capabilitiesVersion
    override val deviceId: String
        get() = deviceInfo.deviceId
    override val deviceModel: String
        get() = deviceInfo.deviceModel
    override val osName: String
        get() = deviceInfo.osName
    override val sdkVersion: String
        get() = deviceInfo.sdkVersion
}
