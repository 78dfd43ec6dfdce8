package com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources2.ColorResources

/**
 * An item of a sectional list: a header card with an optional action, a text button card, or a
 * custom view that binds itself. Lists may add their own item kinds beside these.
 */
abstract class SectionItem {

    data class CardActionItem(
        @StringRes val title: Int,
        val action: CardActionItemAction? = null,
        val id: Int = title
    ) : SectionItem() {

        data class CardActionItemAction(
            @StringRes val title: Int? = null,
            @DrawableRes val icon: Int? = null,
            val onClick: () -> Unit
        )
    }

    data class CardTextItem(
        @StringRes val text: Int,
        @ColorRes val textColor: Int = ColorResources.branding_accent,
        val onClick: () -> Unit,
        val id: Int = text
    ) : SectionItem()

    /** A view of layout [viewType] that [bindView] fills in. */
    open class Custom(
        val viewType: Int,
        val bindView: (View) -> Unit
    ) : SectionItem()
}
