/*
 * Builds the reader display resources: each integer key maps to a ResTuple of two drawables, two
 * colors, a label and, for every entry but the unknown one, a transition label, all resolved from
 * the given Context. The no-argument constructor passes 4 to the parent and adds nothing; the
 * Context constructor fills in the four entries.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class ReaderItemResourcesCollection : ItemResourcesCollection {

    constructor() : super(4)

    /**
     * Colors and strings are read once here, so the entries reflect the Context's configuration at
     * construction time. The two color variables are reused and reassigned between entries, so
     * each putResTuple must stay after the assignments it relies on.
     */
    constructor(context: Context) : this() {

        var firstColor = ContextCompat.getColor(context, R.color.reader_locked)
        var secondColor: Int

        secondColor = ContextCompat.getColor(context, R.color.reader_locked)

        val firstText = context.getString(R.string.locked)
        val secondText = context.getString(R.string.locking)
        // locked
        putResTuple(
                2,
                ResTuple(
                        R.drawable.icn_user_control_closed,
                        R.drawable.icn_user_control_closed_hd_alias,
                        firstColor,
                        firstText,
                        secondColor,
                        transitionText = secondText
                )
        )

        // From here both color slots of the unlocked entry take reader_unlocked; firstColor still
        // holds reader_locked but is not passed to that entry.
        secondColor = ContextCompat.getColor(context, R.color.reader_unlocked)

        val thirdText = context.getString(R.string.unlocked)
        val fourthText = context.getString(R.string.unlocking)
        // unlocked
        putResTuple(
                3,
                ResTuple(
                        R.drawable.icn_user_control_open,
                        R.drawable.icn_user_control_open_hd_alias,
                        secondColor,
                        thirdText,
                        secondColor,
                        transitionText = fourthText
                )
        )

        // The unknown entry uses button_gray for both colors and is the only one given no
        // transition label.
        firstColor = ContextCompat.getColor(context, R.color.button_gray)

        secondColor = ContextCompat.getColor(context, R.color.button_gray)

        val unknownText = context.getString(R.string.unknown)
        // unknown
        putResTuple(
                0,
                ResTuple(
                        R.drawable.icn_user_control_unknown,
                        R.drawable.icn_user_control_unknown_hd_alias,
                        firstColor,
                        unknownText,
                        secondColor
                )
        )

        secondColor = ContextCompat.getColor(context, R.color.reader_unlocked)

        // The buzzing label is passed both as the label and as the transition label, and both
        // color slots take reader_unlocked.
        val buzzText = context.getString(R.string.reader_buzzing)
        // buzz open
        putResTuple(
                3523,
                ResTuple(
                        R.drawable.icn_buzz_open,
                        R.drawable.icn_user_control_buzz_open_hd_alias,
                        secondColor,
                        buzzText,
                        secondColor,
                        transitionText = buzzText
                )
        )

    }
}
