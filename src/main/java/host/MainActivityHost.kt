package host

/**
 * The main screen as the menu sees it: the menu's what's new entry asks it for its dialogs.
 */
interface MainActivityHost {
    fun showWhatsNew(showWhatsNew: Boolean, showTurnOnPushDialog: Boolean)
}
