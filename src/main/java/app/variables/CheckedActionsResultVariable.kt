/*
 * Maps each action key to its parsed result, or to null when the entry had no success flag.
 */
package app.variables

data class CheckedActionsResultVariable(
    val mapActionResult: Map<String, ActionResultVariable?>,
) : Variable2
