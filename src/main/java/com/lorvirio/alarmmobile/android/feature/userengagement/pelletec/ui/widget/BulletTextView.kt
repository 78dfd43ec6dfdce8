/*
 * Compound LinearLayout that inflates BulletTextViewBinding into itself and sets its text from the
 * paragraph attribute of the BulletTextView styleable. Every constructor calls initView, so
 * binding is assigned before construction finishes.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.BulletTextViewBinding
import app.resources2.StyleableAttrs

class BulletTextView : LinearLayout {
	private lateinit var binding: BulletTextViewBinding

	constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet) {
		initView(context, attributeSet)
	}

	constructor(context: Context?, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
		initView(context, attributeSet)
	}

	/**
	 * This constructor passes null attrs, so no paragraph value is found and the text stays empty.
	 */
	constructor(context: Context?) : super(context) {
		initView(context, null)
	}

	private fun initView(context: Context?, attrs: AttributeSet?) {
		binding = BulletTextViewBinding.inflate(LayoutInflater.from(context), this, true)

		var attributeArray: TypedArray? = null
		if (context != null) {
			attributeArray =
				context.obtainStyledAttributes(attrs, StyleableAttrs.BulletTextView)
		}
		// getText keeps any styling in the value and returns null when paragraph is absent, which
		// leaves the text empty.
		binding.text.text = attributeArray?.getText(StyleableAttrs.BulletTextView_paragraph)
		// The TypedArray is recycled only after its value has been read, because it must not be
		// used once recycled.
		attributeArray?.recycle()
	}
}
