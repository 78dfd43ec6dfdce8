package image.keys

import android.content.ContentResolver
import image.data.ImageData
import image.options.ImageOptions
import image.utils.ConfigurationUtils

class ResourceUriKeyer : Keyer<ImageData> {

    override fun key(data: ImageData, options: ImageOptions): String? {
        // Only android.resource URIs get a key; null tells the caller this keyer cannot handle
        // other data.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        // 'android.resource://$packageName/$resId'.
        val resId = data.toString()

        // The key also depends on the configuration of the options' context.
        val configurationKeys = ConfigurationUtils.configurationKey(options.context.resources.configuration)

        // Return: 'android.resource://$packageName/$resId:$configurationKeys'
        return "$resId:$configurationKeys"
    }
}
