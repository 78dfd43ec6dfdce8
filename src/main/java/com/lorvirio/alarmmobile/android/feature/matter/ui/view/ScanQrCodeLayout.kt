/*
 * Builds a compound view that inflates its layout into itself, shows the branded QR image and sets
 * the instruction text from an XML attribute. The image load is skipped in the layout editor's
 * edit mode, but the attribute is still read there so previews show the text.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import branding.BrandingResources
import databinding.ScanQrCodeLayoutBinding
import app.image.ImageLoader
import resources.StyleableResources

class ScanQrCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding = ScanQrCodeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (!isInEditMode) {
            ImageLoader.load(binding.scanQrCodeImage, BrandingResources().getQrCodeImage(context))
        }

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.ScanQrCodeLayout,
            0,
            0
        )

        try {
            // getString returns null when the attribute is absent, which leaves the instruction
            // empty.
            val instructionText = typedArray.getString(StyleableResources.ScanQrCodeLayout_scanQrCodeInstructionText)
            binding.scanQrCodeInstruction.text = instructionText
        } finally {
            // The typed array must be recycled even if reading fails, hence the finally block.
            typedArray.recycle()
        }
    }
}
