/*
 * Declares five navigation choices for a form, with no data or behavior.
 */
package form.components

enum class FormNavAction {
    CancelLeave,
    Leave,
    Back,
    Next,
    Submit,
}
