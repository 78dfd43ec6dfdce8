/*
 * Gives the section header text for a switch type. Sirens get their own label, and unknown, PGM
 * and generic types share the "others" label.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.presentable

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import switches3.SwitchType

class SwitchTypeNameMapper(private val context: Context) {
    operator fun invoke(inputModel: SwitchType): String {
        return when (inputModel) {
            SwitchType.SIRENS -> {
                context.getString(R.string.switch_type_sirens)
            }
            SwitchType.UNKNOWN,
            SwitchType.PGM,
            SwitchType.GENERIC -> {
                context.getString(R.string.switch_type_others)
            }
        }
    }

}
