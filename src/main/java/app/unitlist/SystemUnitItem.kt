package app.unitlist

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import app.R
import app.menuitem.ItemIconType
import app.util.equalsIgnoreDiacritics
import highlight.HighlightViewHolder
import ui.icons.IconResourceMapper
import ui.icons.IndentSpacing

open class SystemUnitItem constructor(
    id: Int,
    title: String,
    isHighlighted: Boolean,
    private val icon: ItemIconType,
    private val parent: ExpandableGroup,
    private val isAlignedWithParent: Boolean = false
) : BaseItem<HighlightViewHolder>(id, title, isHighlighted),
    ISectionable<HighlightViewHolder, ExpandableGroup>, IFilterable<String> {

    /**
     * Starts as the constructor parent and can be replaced through setHeader(). The indentation in bindViewHolder still
     * uses parent, not this.
     */
    private var currentHeader: ExpandableGroup = parent

    override fun getLayoutRes(): Int = R.layout.customer_system_unit_layout

    override fun getHeader(): ExpandableGroup = currentHeader

    override fun setHeader(newHeader: ExpandableGroup) {
        currentHeader = newHeader
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: HighlightViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        val nameTextView = holder.binding.systemUnitName

        /* Bind name to text view and highlight if list is filtered */
        if (adapter.hasFilter()) {
            holder.highlightText(
                nameTextView,
                title,
                adapter.getFilter(String::class.java) ?: ""
            )
        } else {
            nameTextView.text = title
        }

        /* Load the image for the icon descriptor from the local resources */
        val image = holder.binding.systemUnitIcon
        image.setImageResource(IconResourceMapper().invoke(icon))

        /* Adjust padding depending on the level */
        holder.binding.systemUnitLayout.setPaddingRelative(
            IndentSpacing.paddingFor(isAlignedWithParent, parent.getExpansionLevel() + 1).layoutPadding,
            0,
            0,
            0
        )

        /* Highlight view holder and item */
        holder.highlightIcon(image, isHighlighted)
        holder.setHighlighted(isHighlighted)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): HighlightViewHolder = HighlightViewHolder(view, adapter)

    /**
     * Equal by id only. Items of any subclass with the same id are equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean = other is SystemUnitItem && other.id == id

    override fun hashCode(): Int = id.hashCode()

    /**
     * Matches the whole title, ignoring case and diacritics, as ExpandableGroup does.
     */
    override fun filter(constraint: String?): Boolean =
        constraint == null || constraint.isEmpty() || equalsIgnoreDiacritics(title, constraint, ignoreCase = true)
}
