/*
 * Mutable optional push intent settings, defaulting to a basic notification with no options or
 * actions, empty extras and a new group store.
 */
package app.resources2

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

data class PushIntentOptionalParams(
    var hasOptions: Boolean = false,
    var hasActions: Boolean = false,
    var isBasicNotification: Boolean = true,
    var extraData: Bundle = Bundle(),
    var multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
)
