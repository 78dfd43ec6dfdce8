package actionbutton

/**
 * Receiver of a [PermissionGate]'s content: [onClick] runs the gate's permission check, which then
 * calls the granted or denied action.
 */
class ActionBarScope(val onCheckPermission: () -> Unit) {
    val onClick: () -> Unit
        get() = onCheckPermission
}
