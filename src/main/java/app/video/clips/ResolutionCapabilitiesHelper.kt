/*
 * Loads a maximum video height and width and caches them in ZalnoZaPreferences under MaxHeight and
 * MaxWidth. The stored values are used only when both keys exist. Otherwise
 * CodecCapabilitiesHelper is queried and its result saved, so later instances skip the query. A
 * null context leaves both at 0, and resolution wraps the current pair in a new StreamResolution.
 */
package app.video.clips

import android.content.Context
import com.lorvirio.alarmmobile.android.videostreamer.CodecCapabilitiesHelper
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.StreamResolution

data class ResolutionCapabilitiesHelper(private val context: Context?) {

    var maxHeight = 0
        private set
    var maxWidth = 0
        private set

    init {
        if (context != null) {
            val applicationContext = context.applicationContext!!

            val doesPrefExist = (ZalnoZaPreferences.containsKey(applicationContext, "MaxHeight") &&
                    ZalnoZaPreferences.containsKey(applicationContext, "MaxWidth"))

            if (doesPrefExist) {
                maxHeight = ZalnoZaPreferences.getIntValue(applicationContext, "MaxHeight")
                maxWidth = ZalnoZaPreferences.getIntValue(applicationContext, "MaxWidth")
            } else {
                val codecCapabilitiesHelper = CodecCapabilitiesHelper()
                maxHeight = codecCapabilitiesHelper.maxHeight
                maxWidth = codecCapabilitiesHelper.maxWidth
                ZalnoZaPreferences.saveMaxDimensions(applicationContext, maxHeight, maxWidth)
            }
        }
    }

    val resolution: StreamResolution
        get() = StreamResolution(height = maxHeight, width = maxWidth)
}
