/*
 * Maps a router response item to a RouterItem, carrying over only its device id and device name,
 * in that order.
 */
package app.wifi3

import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterItem
import items.RouterItem
import app.util3.Transformer

class IQRouterItemMapper : Transformer<IQRouterItem, RouterItem> {
    override fun invoke(inputModel: IQRouterItem): RouterItem =
        RouterItem(
            inputModel.deviceId,
            inputModel.deviceName
        )
}
