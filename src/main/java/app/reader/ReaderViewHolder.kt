/*
 * Binds a reader item to a card-style SimpleDeviceView through a BasePresenter. The view is
 * created once, and later binds only hand the presenter a new item. The card click listener is
 * attached only if the presenter reports the first item as clickable, and bind does not repeat
 * that check.
 */
package app.reader

import android.content.Context
import android.view.View
import app.cache2.BoundedCache
import app.listener.Updater2
import app.ui.card.ToggleCardItem
import app.ui.contract.ViewBinder
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import ui.adapters.BasePresenter

class ReaderViewHolder<P : ToggleCardItem<ReaderItem?, BoundedCache<*>?>> internal constructor(
    context: Context?,
    readerItem: P,
    cardClickListener: Updater2<Int>
) : ViewBinder<P> {
    private val deviceView: SimpleDeviceView
    private val presenter: BasePresenter<SimpleDeviceView, P, Int>

    init {
        deviceView = SimpleDeviceView(context, SimpleDeviceView.Style.CARD)
        presenter =
            BasePresenter<SimpleDeviceView, P, Int>(
                deviceView,
                readerItem
            )

        if (presenter.isClickable()) {
            presenter.setCardClickListener(cardClickListener)
        }
        // Refreshes once so the view shows the first item before getView hands it out.
        presenter.refresh()
    }

    override fun getView(): View {
        return deviceView
    }

    val deviceId: Int
        get() {
            return presenter.deviceId
        }

    val deviceName: CharSequence
        get() {
            return presenter.deviceName
        }

    override fun bind(readerItem: P) {
        presenter.setItem(readerItem)
    }

    /**
     * Release refreshes the presenter; it does not clear the view or detach the click listener.
     */
    override fun release() {
        presenter.refresh()
    }
}
