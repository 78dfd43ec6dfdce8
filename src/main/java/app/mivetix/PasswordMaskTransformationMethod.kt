/*
 * Gives a view a masked view of its text without copying it: getTransformation wraps the live
 * source.
 */
package app.mivetix

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

/**
 * A [android.text.method.TransformationMethod] that displays every character of the text as '*'.
 */
@StabilityInferred(parameters = 0)
class PasswordMaskTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): MaskedCharSequence {
        return MaskedCharSequence(source)
    }

    /**
     * Length is read from the source on every call, so edits stay in step; subSequence(1, 3) of
     * "abcd" yields a masked sequence of length 2.
     */
    inner class MaskedCharSequence(private val source: CharSequence) : CharSequence {
        override val length get() = source.length

        override fun get(index: Int) = '*'

        override fun subSequence(startIndex: Int, endIndex: Int) =
            MaskedCharSequence(source.subSequence(startIndex, endIndex))
    }
}
