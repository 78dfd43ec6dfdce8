/*
 * Fills a tips panel from string resources by setting the title and then the tip lines. The first
 * two tips are always filled. The third is filled only when its resource is given; otherwise its
 * dot and text are hidden.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import android.view.View

import androidx.annotation.StringRes

import app.ui.binding2.TipBinding
import app.ui.binding2.TipsBinding

object AmbientHistoryScreenHelper {
    fun initTipsView(
            tipsViewBinding: TipsBinding,
            @StringRes titleResId: Int,
            @StringRes message1: Int,
            @StringRes message2: Int,
            @StringRes message3: Int?
    ){
        tipsViewBinding.tipsTitle.text = tipsViewBinding.tipsTitle.context.getString(titleResId)
        initTipsMessages(tipsViewBinding, message1, message2, message3)
    }
    private fun initTipMessage(binding: TipBinding, @StringRes message: Int) {
        binding.text.text = binding.text.context.getString(message)
    }

    private fun initTipsMessages(
            binding: TipsBinding,
            @StringRes message1: Int,
            @StringRes message2: Int,
            @StringRes message3: Int?
    ) {
        initTipMessage(binding.tip1, message1)
        initTipMessage(binding.tip2, message2)
        // Null means the panel shows only two tips; hiding both the dot and the text leaves no
        // empty bullet.
        if (message3 != null) {
            initTipMessage(binding.tip3, message3)
        } else {
            binding.tip3.dot.visibility = View.GONE
            binding.tip3.text.visibility = View.GONE
        }
    }
}
