/*
 * Holds one mutable checked flag; equality and hashing depend only on it.
 */
package activityhistory2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class OpenEyeModel(var isChecked: Boolean)
