/*
 * Invokes onEmpty with DeviceOps only when visible is true, input is empty and error is null;
 * false also blocks it.
 */
package app.lifecycle2

import androidx.compose.runtime.State

class EmptyInputNotifier(
    private val input: String,
    private val error: Boolean?,
    private val onEmpty: (DeviceOps) -> Unit,
    private val visible: State<Boolean>,
) {
    fun check() {
        if (visible.value && input.isEmpty() && error == null) {
            onEmpty(DeviceOps)
        }
    }
}
