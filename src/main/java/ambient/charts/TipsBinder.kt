/*
 * Fills a tips section with a title and two or three tip texts, all given as string resource ids;
 * a null third id hides that row's dot and text.
 */
package ambient.charts

import android.view.View
import app.ui.binding2.TipBinding
import app.ui.binding2.TipsBinding

object TipsBinder {

    /**
     * Tips one and two are always set; tip three is either set or hidden.
     */
    private fun bindTips(
        binding: TipsBinding,
        tip1TextResId: Int,
        tip2TextResId: Int,
        tip3TextResId: Int?,
    ) {
        setTipText(binding.tip1, tip1TextResId)

        setTipText(binding.tip2, tip2TextResId)

        if (tip3TextResId != null) {
            setTipText(binding.tip3, tip3TextResId)
        } else {
            // Both parts of the third row are hidden with GONE, so the row takes no layout space.
            binding.tip3.dot.visibility = View.GONE
            binding.tip3.text.visibility = View.GONE
        }
    }

    private fun setTipText(tipViewBinding: TipBinding, tipTextResId: Int) {
        // The string is resolved through the view's own context.
        tipViewBinding.text.text = tipViewBinding.text.context.getString(tipTextResId)
    }

    /**
     * Public entry point: sets the title first, then delegates the tip rows to bindTips.
     */
    fun bindTipsSection(
        tipsViewBinding: TipsBinding,
        tipsTitleResId: Int,
        tip1ResId: Int,
        tip2ResId: Int,
        tip3ResId: Int?,
    ) {
        tipsViewBinding.tipsTitle.text = tipsViewBinding.tipsTitle.context.getString(tipsTitleResId)
        bindTips(
            binding = tipsViewBinding,
            tip1TextResId = tip1ResId,
            tip2TextResId = tip2ResId,
            tip3TextResId = tip3ResId,
        )
    }
}
