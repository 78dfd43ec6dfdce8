/*
 * Maps lock-state keys to the two icons, colors, label and in-progress text for a lock item. The
 * Context constructor first runs the no-argument constructor, then adds four entries, reading
 * colors and strings from that context.
 */
package com.lorvirio.alarmmobile.android.feature.locks.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class LockItemResourcesCollection : ItemResourcesCollection {

    constructor(context: Context) : this() {
        // Built once and stored under two keys, so both keys share one instance.
        val unlockedTuple = ResTuple(R.drawable.icn_lock_unlocked, R.drawable.icn_lock_unlocked_hd_alias, ContextCompat.getColor(context, R.color.lock_unlocked), context.getString(R.string.unlocked), ContextCompat.getColor(context, R.color.lock_unlocked), 0, context.getString(R.string.unlocking))
        // Keys are lock states; states 3 and 1000000 share the unlocked resources
        putResTuple(2, ResTuple(R.drawable.icn_lock_locked, R.drawable.icn_lock_locked_hd_alias, ContextCompat.getColor(context, R.color.lock_locked), context.getString(R.string.locked), ContextCompat.getColor(context, R.color.lock_locked), 0, context.getString(R.string.locking)))
        putResTuple(3, unlockedTuple)
        putResTuple(1000000, unlockedTuple)
        // The unknown state uses gray for both colors and supplies no in-progress text.
        putResTuple(0, ResTuple(R.drawable.icn_lock_unknown, R.drawable.icn_lock_unknown_hd_alias, ContextCompat.getColor(context, R.color.button_gray), context.getString(R.string.unknown), ContextCompat.getColor(context, R.color.button_gray)))
    }

    /**
     * Adds no entries itself; only the Context constructor fills them.
     */
    constructor() : super(4, R.string.accessibility_show_lock_options)
}
