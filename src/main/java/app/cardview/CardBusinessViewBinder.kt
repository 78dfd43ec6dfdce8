/*
 * Implements CardBusinessView over a generated view binding. Each setter writes to one bound view,
 * and each getter returns one bound view.
 */
package app.cardview

import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.databinding.CardBusinessHourItemBinding

class CardBusinessViewBinder(viewBindingInstance: CardBusinessHourItemBinding) : CardBusinessView {

    private val binding = viewBindingInstance

    /**
     * Sets the timestamp text view, which is separate from the title view set by setItemTitle.
     */
    override fun setTimeText(timeText: String) {
        binding.cardBusinessHourTimeStamp.text = timeText
    }

    override fun getArrowView(): ImageView {
        return binding.cardBusinessArrow
    }

    override fun getStatusGlyphView(): ImageView {
        return binding.cardBusinessHourStatusGlyphMedium
    }

    /**
     * The description goes on the whole item container, not on the glyph, so accessibility
     * services announce it for the full row.
     */
    override fun setStatusDescription(desc: String) {
        binding.cardBusinessItemAll.contentDescription = desc
    }

    /**
     * Targets the same view that getStatusGlyphView returns.
     */
    override fun setStatusImage(res: Int) {
        binding.cardBusinessHourStatusGlyphMedium.setImageResource(res)
    }

    override fun getRootView(): LinearLayout {
        // Returns the inflated layout's root, which is distinct from the item container returned
        // by getItemAllView.
        return binding.getRoot()
    }

    override fun setItemTitle(desc: String) {
        binding.cardBusinessHourEventText.text = desc
    }

    override fun getItemAllView(): LinearLayout {
        return binding.cardBusinessItemAll
    }
}
