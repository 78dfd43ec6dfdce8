package types

import app.settings.RefreshReason

/**
 * What set off an ambient update; the ambient service's name for [RefreshReason], whose codes are
 * sent with the update.
 */
typealias UpdateTrigger = RefreshReason
