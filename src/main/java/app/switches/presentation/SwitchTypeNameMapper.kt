/*
 * Gives the section title for each switch type: only sirens get their own label, and the rest
 * share "others".
 */
package app.switches.presentation

import android.content.Context
import app.resources2.StringResources
import switches3.SwitchType
import app.util3.Transformer

class SwitchTypeNameMapper(private val context: Context) : Transformer<SwitchType, String> {
    override fun invoke(inputModel: SwitchType): String {
        // With no else branch, adding a SwitchType constant breaks compilation until it is mapped
        // here.
        return when (inputModel) {
            SwitchType.SIRENS -> context.getString(StringResources.switch_type_sirens)
            SwitchType.UNKNOWN,
            SwitchType.GENERIC,
            SwitchType.PGM -> context.getString(StringResources.switch_type_others)
        }
    }
}
