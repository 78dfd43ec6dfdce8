package palette

/**
 * A row of an action sheet list; each kind is drawn by the adapter delegate for its class.
 */
interface ActionSheetItem
