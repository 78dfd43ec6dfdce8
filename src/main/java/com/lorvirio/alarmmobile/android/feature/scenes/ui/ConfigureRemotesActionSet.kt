package com.lorvirio.alarmmobile.android.feature.scenes.ui

import com.lorvirio.alarmmobile.android.webservice.response.ActionSet

/**
 * Action set entry for configuring remotes; it carries no real action set id.
 */
class ConfigureRemotesActionSet : ActionSet() {
    /**
     * Returns -1 regardless of any id stored by the base class.
     */
    override fun getActionSetId(): Long {
        return -1L
    }
}
