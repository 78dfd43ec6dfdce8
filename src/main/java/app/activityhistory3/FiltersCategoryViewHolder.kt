/*
 * Binds one expandable filter category row in a RecyclerView. The row has a header with an icon, a
 * selected-count badge and accessibility text. When expanded, it also shows titled sections of
 * checkable chips, each with a select all/none button, plus an optional switch that hides other
 * video clips. bindFilters binds the header content first, then builds or clears the sections, and
 * sets the header accessibility text last. The FilterCategory and its FilterChip lists are the
 * shared state: chip, switch and button listeners write into them and then ask the adapter to
 * rebind this position. The two constructor callbacks pass count changes and switch flips on to
 * the owner.
 */
package app.activityhistory3

import activityhistory2.ActivityFilterCategory
import activityhistory2.FilterCategory
import activityhistory2.FilterChip
import activityhistory2.HistoryEventType
import activityhistory2.applyCheckedColorStateList
import activityhistory2.areAllChecked
import activityhistory2.countSelectedOptions
import activityhistory2.eventTypes
import activityhistory2.eventTypesHeader
import activityhistory2.globalDeviceIds
import activityhistory2.globalDeviceIdsHeader
import activityhistory2.locations
import activityhistory2.locationsHeader
import activityhistory2.otherDetections
import activityhistory2.otherDetectionsHeader
import activityhistory2.personDetections
import activityhistory2.personDetectionsHeader
import activityhistory2.users
import activityhistory2.usersHeader
import activityhistory2.vehicleDetections
import activityhistory2.vehicleDetectionsHeader
import activityhistory2.hasChecked
import activityhistory2.isVideoCategory
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources2.PluralIds
import app.resources2.StringResources
import app.resources2.StyleIds
import app.ui.UiText
import app.ui.asString
import app.ui.binding2.FilterCategoryItemBinding
import app.ui.binding2.FilterSelectBinding
import app.ui.setAccessibilityDescriptions
import app.util2.FeatureFlags
import app.util4.ColorUtils
import branding.BrandingDelegate
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import java.util.Locale
import material.MaterialStyleIds
import compat.ContextColors

/**
 * onCheckedChangedListener runs each time filters are counted and after every chip toggle, so it
 * can fire several times during one bind. onCheckedHideOtherVideoClipsSwitch receives the new
 * state of the hide-other-video-clips switch.
 */
class FiltersCategoryViewHolder(
    private val binding: FilterCategoryItemBinding,
    private val onCheckedChangedListener: () -> Unit,
    private val onCheckedHideOtherVideoClipsSwitch: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the item root view on first use and reused for the holder's lifetime.
     */
    private val context: Context by lazy { binding.root.context }
    /**
     * Toolbar color from branding, computed once per holder. It is the accent for the counter
     * badge, the pill, the toggle text and the chip checked state.
     */
    private val colorLazy = lazy { BrandingDelegate().getToolbarColor(context) }

    /**
     * The flag is read once per holder, so a later flag change only reaches holders created
     * afterwards.
     */
    private val featureEnabledLazy = lazy { checkFeatureEnabled() }
    private val isFeatureEnabled: Boolean
        inline get() = featureEnabledLazy.value

    private fun checkFeatureEnabled(): Boolean {
        return FeatureFlags.isDvrFeatureEnabled()
    }

    /**
     * Order matters here: bindCategoryHeader runs last because bindSelectAllButton reads the
     * section titles that bindSubcategory sets during bindSubcategories.
     */
    fun bindFilters(filtersCategory: FilterCategory) {
        bindCategoryContent(binding, filtersCategory)
        // Tapping the header only flips the model's expanded flag; the rebind requested from the
        // adapter then builds or clears the sections.
        binding.categoryContainer.setOnClickListener {
            filtersCategory.expanded = !filtersCategory.expanded
            bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
        }
        if (filtersCategory.expanded) {
            bindSubcategories(filtersCategory)
        } else {
            hideAllSubcategories(filtersCategory.isVideoCategory())
        }

        // The divider is hidden only for a collapsed category with showDivider set. For example,
        // showDivider true and expanded false gives GONE; every other combination gives VISIBLE.
        binding.filterDivider.root.visibility =
            if (filtersCategory.showDivider && !filtersCategory.expanded) View.GONE else View.VISIBLE

        bindCategoryHeader(binding, filtersCategory, countFilters(filtersCategory))
    }

    /**
     * Describes the select button by the action it would take: "tick none" when all chips are
     * checked, "tick all" otherwise, each formatted with the section title text.
     */
    private fun bindSelectAllButton(bindingSubcategory: FilterSelectBinding, areAllFiltersChecked: Boolean) {
        bindingSubcategory.filterSelectButton.setAccessibilityDescriptions(
            actionDescription = getToggleLabel(areAllFiltersChecked),
            contentDescription = if (areAllFiltersChecked) {
                context.getString(StringResources.activity_accessibility_action_tick_none, bindingSubcategory.title.text)
            } else {
                context.getString(StringResources.activity_accessibility_action_tick_all, bindingSubcategory.title.text)
            }
        )
    }

    private fun bindCategoryHeader(
        binding: FilterCategoryItemBinding,
        filtersCategory: FilterCategory,
        counter: Int
    ) {
        // The plural resource uses the selected count both to choose the quantity form and as a
        // format argument next to the title. The action text says collapse while expanded and
        // expand while collapsed.
        binding.categoryContainer.setAccessibilityDescriptions(
            context.resources.getQuantityString(
                PluralIds.activity_accessibility_filters_category,
                counter,
                filtersCategory.title,
                counter
            ),
            context.getString(
                if (filtersCategory.expanded) {
                    StringResources.car_accessibility_collapse
                } else {
                    StringResources.car_accessibility_expand
                }
            )
        )
        // Select buttons are only described while expanded, since collapsed sections are hidden.
        if (filtersCategory.expanded) {
            bindSelectAllButton(binding.events, areAllChecked(filtersCategory.eventTypes, true))
            bindSelectAllButton(binding.users, areAllChecked(filtersCategory.users))
            bindSelectAllButton(binding.devices, areAllChecked(filtersCategory.globalDeviceIds))
            bindSelectAllButton(binding.locations, areAllChecked(filtersCategory.locations))
            bindSelectAllButton(binding.personDetections, areAllChecked(filtersCategory.personDetections))
            bindSelectAllButton(binding.vehicleDetections, areAllChecked(filtersCategory.vehicleDetections))
            bindSelectAllButton(binding.otherDetections, areAllChecked(filtersCategory.otherDetections))
        }
    }

    private fun bindCategoryContent(binding: FilterCategoryItemBinding, filtersCategory: FilterCategory) {
        binding.categoryTitle.text = filtersCategory.title
        binding.categoryIcon.setImageDrawable(ContextColors.getDrawable(context, filtersCategory.category.iconResource))

        val filterCounter = countFilters(filtersCategory)
        // Formatted with the default locale so the digits follow the user's locale. A count of 0
        // hides the badge rather than showing 0.
        binding.filterCounter.text = String.format(Locale.getDefault(), "%d", filterCounter)
        (binding.filterCounter.background as? GradientDrawable)?.setColor(getAccentColor())
        binding.filterCounter.visibility = if (filterCounter == 0) View.GONE else View.VISIBLE

        ColorUtils.setBackgroundTint(binding.eventsSwitchOnPillImage, getAccentColor())
        // Visible only when all four hold: showVideoSwitch is set, the category is a video
        // category, hideOtherVideoClips is set, and the selected count is 0.
        binding.eventsSwitchOnPillImage.visibility = if (filtersCategory.showVideoSwitch &&
            filtersCategory.isVideoCategory() && filtersCategory.hideOtherVideoClips && filterCounter == 0
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindSubcategories(filtersCategory: FilterCategory) {
        // The switch is bound before the event chips are built. This way an OTHER_DETECTED chip
        // reset here is already unchecked and hidden when addChips creates its view.
        bindVideoSwitch(filtersCategory, filtersCategory.hideOtherVideoClips)
        // With the flag on, all seven sections are bound with titles supplied by the category.
        // With it off, only events, devices, users and locations are bound, with fixed resource
        // titles, and the three detection sections are not rebuilt here.
        if (isFeatureEnabled) {
            bindSubcategory(
                filtersCategory.eventTypes,
                binding.events,
                filtersCategory.eventTypesHeader,
            )
            bindSubcategory(
                filtersCategory.globalDeviceIds,
                binding.devices,
                filtersCategory.globalDeviceIdsHeader,
            )
            bindSubcategory(
                filtersCategory.users,
                binding.users,
                filtersCategory.usersHeader,
            )
            bindSubcategory(
                filtersCategory.locations,
                binding.locations,
                filtersCategory.locationsHeader,
            )
            bindSubcategory(
                filtersCategory.personDetections,
                binding.personDetections,
                filtersCategory.personDetectionsHeader,
            )
            bindSubcategory(
                filtersCategory.vehicleDetections,
                binding.vehicleDetections,
                filtersCategory.vehicleDetectionsHeader,
            )
            bindSubcategory(
                filtersCategory.otherDetections,
                binding.otherDetections,
                filtersCategory.otherDetectionsHeader,
            )
        } else {
            bindSubcategory(
                filtersCategory.eventTypes,
                binding.events,
                UiText.Resource(StringResources.activity_history_events_header),
            )
            bindSubcategory(
                filtersCategory.globalDeviceIds,
                binding.devices,
                UiText.Resource(StringResources.activity_history_filters_devices),
            )
            bindSubcategory(
                filtersCategory.users,
                binding.users,
                UiText.Resource(StringResources.system_group_menu_users),
            )
            bindSubcategory(
                filtersCategory.locations,
                binding.locations,
                UiText.Resource(StringResources.activity_history_filters_locations),
            )
        }
        // The flipped arrow marks the expanded state; hideAllSubcategories sets it back to 0.
        binding.categoryDropdownArrow.rotationX = 180f
        // Run after the chips are bound, so any section whose list is empty ends up hidden.
        bindSubcategoryVisibility(filtersCategory)
    }

    private fun bindSubcategory(
        filtersSubCategory: List<FilterChip>,
        bindingSubcategory: FilterSelectBinding,
        subCategoryTitle: UiText
    ) {
        bindingSubcategory.title.text = subCategoryTitle.asString(context)
        // The label names the next action: the none label when every chip is checked, the all
        // label otherwise.
        bindingSubcategory.filterSelectButton.text = getToggleLabel(areAllChecked(filtersSubCategory, true))
        bindingSubcategory.filterSelectButton.setTextColor(getAccentColor())
        // The handler captures this list, so the button writes into the model chips rather than
        // the chip views.
        bindingSubcategory.filterSelectButton.setOnClickListener { toggleChips(filtersSubCategory) }
        addChips(filtersSubCategory, bindingSubcategory.group)
    }

    private fun bindVideoSwitch(
        filtersCategory: FilterCategory,
        isHideOtherVideoClips: Boolean
    ) {
        // Nothing is bound unless the category allows the switch and at least one event chip maps
        // to the VIDEO filter category. Otherwise the switch keeps whatever listener and state it
        // already had.
        if (filtersCategory.showVideoSwitch) {
            val videoEventChips = filtersCategory.eventTypes
            val hasVideoChips = videoEventChips.any {
                ActivityFilterCategory.fromValue(it.categoryId) == ActivityFilterCategory.VIDEO
            }
            if (!hasVideoChips) return

            // The old listener is detached before isChecked is restored, so rebinding does not run
            // it, write the model or fire the callback.
            binding.eventsSwitchView.setOnCheckedChangeListener(null)
            binding.eventsSwitchView.isChecked = isHideOtherVideoClips
            binding.eventsSwitchView.setOnCheckedChangeListener { _, isChecked ->
                filtersCategory.hideOtherVideoClips = isChecked
                // The pill appears only when hiding is switched on while hasChecked is false for
                // the event chips.
                binding.eventsSwitchOnPillImage.visibility = if (isChecked && !videoEventChips.hasChecked()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                updateOtherDetectedChip(isChecked, videoEventChips)
                onCheckedHideOtherVideoClipsSwitch(isChecked)
            }
            // When hiding is already on at bind time, the OTHER_DETECTED chip is unchecked and
            // hidden without requesting a rebind, since this code runs inside a bind.
            if (isHideOtherVideoClips) {
                resetOtherDetectedChip(videoEventChips)
            }
        }
    }

    /**
     * Switching on unchecks and hides the OTHER_DETECTED chip. Switching off shows it again and
     * checks it only if another chip in the list is checked: chips A checked and B unchecked leave
     * it checked, both unchecked leave it unchecked. Chips are matched by the enum value as a
     * string; if none matches, nothing changes and no rebind is requested.
     */
    private fun updateOtherDetectedChip(isHideOtherVideoClipsSwitchChecked: Boolean, videoEventChips: List<FilterChip>) {
        val otherDetectedChipId = HistoryEventType.OTHER_DETECTED.value.toString()
        videoEventChips.find { chip -> chip.filterId == otherDetectedChipId }?.let {
            if (isHideOtherVideoClipsSwitchChecked) {
                it.isChecked = false
                it.isVisible = false
            } else {
                it.isChecked = videoEventChips.any { chip -> chip.filterId != otherDetectedChipId && chip.isChecked }
                it.isVisible = true
            }
            bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
        }
    }

    private fun resetOtherDetectedChip(videoEventChips: List<FilterChip>) {
        val otherDetectedChipId = HistoryEventType.OTHER_DETECTED.value.toString()
        videoEventChips.find { chip -> chip.filterId == otherDetectedChipId }?.let {
            it.isChecked = false
            it.isVisible = false
        }
    }

    private fun toggleChips(list: List<FilterChip>) {
        // If the list has unchecked items then select all,
        // otherwise unselect or "none" all.
        val selectAll = !areAllChecked(list, true)
        // Only visible chips change, so a hidden OTHER_DETECTED chip stays unchecked. For example,
        // three chips with one hidden and none checked end with two checked.
        list.filter { it.isVisible }.forEach { it.isChecked = selectAll }
        bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
    }

    /**
     * Every count also runs onCheckedChangedListener, so one bindFilters call fires it twice: once
     * from bindCategoryContent and once for the header.
     */
    private fun countFilters(filtersCategory: FilterCategory): Int {
        return filtersCategory.countSelectedOptions().also {
            onCheckedChangedListener()
        }
    }

    private fun addChips(subcategoryList: List<FilterChip>, filtersChipGroup: ChipGroup) {
        // Old chip views are removed first so repeated binds of a recycled holder do not stack
        // duplicates.
        filtersChipGroup.removeAllViews()
        subcategoryList.forEachIndexed { index, chip ->
            val chipView = Chip(ContextThemeWrapper(context, MaterialStyleIds.Widget_MaterialComponents_Light_ActionBar_Solid))
            // Each chip gets its own drawable built from the filters chip style, with the checked
            // color taken from the accent.
            val drawable = ChipDrawable.createFromAttributes(chipView.context, null, 0, StyleIds.ActivityHistoryFiltersChipStyle)
            drawable.applyCheckedColorStateList(chipView.context, getAccentColor())

            chipView.setChipDrawable(drawable)
            chip.chipIcon?.let {
                chipView.setChipIconResource(it)
            }
            chipView.text = chip.chipTitle
            // A generated id keeps each chip distinct within the ChipGroup, which tracks checked
            // chips by view id.
            chipView.id = View.generateViewId()
            chipView.isCheckable = true
            chipView.isChecked = chip.isChecked
            chipView.isVisible = chip.isVisible
            chipView.setTextAppearanceResource(StyleIds.ActivityHistoryFiltersChipTextStyle)
            // The listener is attached after isChecked is set, so creating the view never writes
            // back to the model. Later toggles update the list entry at this index, request a
            // rebind and report the change.
            chipView.setOnCheckedChangeListener { _, isChecked ->
                subcategoryList[index].isChecked = isChecked
                bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
                onCheckedChangedListener()
            }
            chipView.ellipsize = TextUtils.TruncateAt.END
            filtersChipGroup.addView(chipView)
        }
    }

    /**
     * true gives the none label because pressing the button would then clear the chips; false
     * gives the all label.
     */
    private fun getToggleLabel(areAllFiltersChecked: Boolean): String {
        val toggleLabelId = if (areAllFiltersChecked) {
            StringResources.activity_history_filters_none
        } else {
            StringResources.activity_history_filters_all
        }
        return context.getString(toggleLabelId)
    }

    private fun getAccentColor(): Int = colorLazy.value

    /**
     * Collapsed state: every section is hidden and its chips removed, so the next expand rebuilds
     * them from the model.
     */
    private fun hideAllSubcategories(isVideoCategory: Boolean) {
        binding.events.hideSubcategory()
        // For a video category the switch listener is also detached, so a later programmatic
        // change cannot write hideOtherVideoClips.
        if (isVideoCategory) {
            binding.eventsSwitchView.visibility = View.GONE
            binding.eventsSwitchView.setOnCheckedChangeListener(null)
        }
        binding.devices.hideSubcategory()
        binding.users.hideSubcategory()
        binding.locations.hideSubcategory()
        binding.personDetections.hideSubcategory()
        binding.vehicleDetections.hideSubcategory()
        binding.otherDetections.hideSubcategory()
        binding.categoryDropdownArrow.rotationX = 0f
    }

    /**
     * A section is hidden when its chip list is empty. The events section can also reveal the
     * hide-other-clips switch when showVideoSwitchContainer is set.
     */
    private fun bindSubcategoryVisibility(filtersCategory: FilterCategory) {
        binding.events.setSubcategoryVisibility(
            filtersCategory.eventTypes.isEmpty(),
            filtersCategory.showVideoSwitchContainer
        )
        binding.devices.setSubcategoryVisibility(filtersCategory.globalDeviceIds.isEmpty())
        binding.users.setSubcategoryVisibility(filtersCategory.users.isEmpty())
        binding.locations.setSubcategoryVisibility(filtersCategory.locations.isEmpty())
        binding.personDetections.setSubcategoryVisibility(filtersCategory.personDetections.isEmpty())
        binding.vehicleDetections.setSubcategoryVisibility(filtersCategory.vehicleDetections.isEmpty())
        binding.otherDetections.setSubcategoryVisibility(filtersCategory.otherDetections.isEmpty())
    }

    private fun FilterSelectBinding.hideSubcategory() {
        // binding refers to the holder's item binding, so hiding any single section also hides the
        // shared events switch.
        binding.eventsSwitchView.visibility = View.GONE
        this.root.visibility = View.GONE
        this.group.removeAllViews()
    }

    /**
     * This only ever shows the switch; hiding it is left to hideSubcategory.
     */
    private fun FilterSelectBinding.setSubcategoryVisibility(
        isFilterIdsEmpty: Boolean,
        showHideOtherVideoClipsSwitchContainer: Boolean = false
    ) {
        this.root.visibility = if (isFilterIdsEmpty) View.GONE else View.VISIBLE
        if (showHideOtherVideoClipsSwitchContainer) {
            binding.eventsSwitchView.visibility = View.VISIBLE
        }
    }

}
