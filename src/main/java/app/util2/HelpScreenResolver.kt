package app.util2

import app.ambient.data.SystemGroupStoreDelegate
import app.help.HelpScreen
import app.support.SupportDataSource

/**
 * SUPPORT only when the support data source passes the permission check; otherwise EMBER_HELP.
 */
fun getHelpScreen(): HelpScreen =
    if (SystemGroupStoreDelegate().checkPermission(SupportDataSource())) HelpScreen.SUPPORT else HelpScreen.EMBER_HELP
