/*
 * Holds a device's URN, host and port, defaulting to empty or zero.
 */
package com.calmezo.android.pellevo.model

data class NamiDeviceNetworkInfo(val deviceUrn: String = "", val deviceHost: String = "", val devicePort: Int = 0)
