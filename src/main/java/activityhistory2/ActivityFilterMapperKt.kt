/*
 * Turns categorized activity-filter responses into catalog presentables made of filter categories,
 * subsections and chips, and manages which chips are checked. Both response versions build their
 * categories through toSubsections, which makes a FilterChip for each filter option and gives it
 * the parent category's id. Checked state is the mutable isChecked flag on each chip, so the clear
 * and apply functions change the lists in place and return the same instances.
 * applyBusinessHourFilter clears every chip before it checks any, while applySelections only adds
 * checks. Selections are read back out through toCategoryFilters, countSelected and the collect
 * functions, which look only at checked chips.
 */
package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterCategoryModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCategoryItem
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import detection.types.EventCategory
import detection.types.FeatureType
import iconmapping.IconKind
import alarm.icons.NotificationIcon
import app.resources2.StringResources
import app.ui.UiText

/**
 * Makes one model per category; its count is the number of checked chips across all of that
 * category's subsections.
 */
internal fun List<FilterCategory>.toCreateCategoryModels() = map {
    CreateQuickFilterCategoryModel(
        filterLabel = (it.name),
        filterCount = it.countSelectedOptions(),
        filterIcon = (it.category.iconResource),
    )
}

/**
 * Decides from the enum mapped from categoryId, not from the category's stored isVideoCategory
 * flag.
 */
internal fun FilterCategory.isVideoCategory() =
    ActivityFilterCategory.fromValue(categoryId) == ActivityFilterCategory.VIDEO

/**
 * Always returns a single FEATURES catalog that holds every category in the response. The catalog
 * type and the resource header are fixed here instead of being read from the response.
 */
internal fun GetCategorizedActivityFiltersResponse.fromCategorizedResponse(
    isVideoAnalyticsWritePermission: Boolean,
) = listOf(
    ActivityFilterCatalogPresentable(
        header = (UiText.Resource(StringResources.activity_history_filters_features)),
        catalogType = FeatureType.FEATURES,
        catalogCategories = toCategories(
            categories = catalog,
            isVideoAnalyticsWritePermission = isVideoAnalyticsWritePermission
        ),
        canViewOnlyShowOpenEyeEvents = canViewOnlyShowOpenEyeEvents
    )
)

/**
 * Makes one presentable for each response catalog, in the response's order.
 */
internal fun GetCategorizedActivityFiltersV2Response.fromCategorizedResponseV2(
    isVideoAnalyticsWritePermission: Boolean
) = catalogs.map { catalog ->
    val catalogType = FeatureType.fromValue(catalog.catalogType)
    // The video and features flags come from the catalog's type. Every category in a catalog
    // therefore shares them, whatever its own categoryType is, which is not how toCategories
    // works. Example: in a VIDEO catalog with write permission, every category is enabled.
    val isVideoCatalog = catalogType == FeatureType.VIDEO
    val isFeaturesCatalog = catalogType == FeatureType.FEATURES
    ActivityFilterCatalogPresentable(
        header = UiText.Text(catalog.header),
        catalogType = catalogType,
        catalogCategories = catalog.subsections.mapIndexed { index, category ->
            val filterCategory = ActivityFilterCategory.fromValue(category.categoryType)
            // isLastCategory counts within this catalog only, so each catalog marks its own final
            // subsection as last.
            FilterCategory(
                categoryId = category.categoryType,
                name = category.name,
                category = filterCategory,
                subsections = category.toSubsections(),
                enabled = isVideoAnalyticsWritePermission && isVideoCatalog,
                isVideoCategory = isVideoCatalog,
                isVideoWritePermission = isVideoAnalyticsWritePermission,
                isLastCategory = (index == catalog.subsections.lastIndex)
            )
        },
        canViewOnlyShowOpenEyeEvents = isFeaturesCatalog && canViewOnlyShowOpenEyeEvents
    )
}

/**
 * Wraps categories that are already built in one FEATURES catalog, leaving
 * canViewOnlyShowOpenEyeEvents at its default.
 */
internal fun List<FilterCategory>.wrapFeatureSection() = listOf(
    ActivityFilterCatalogPresentable(
        header = (UiText.Resource(StringResources.activity_history_filters_features)),
        catalogType = FeatureType.FEATURES,
        catalogCategories = this
    )
)

internal fun List<FilterChip>.hasChecked() = any { it.isChecked }

/**
 * True when the list is not empty and every chip is checked; with [ignoreOtherMotionChip]
 * the other-motion chip counts as checked.
 */
internal fun areAllChecked(chips: List<FilterChip>, ignoreOtherMotionChip: Boolean = false) = chips.isNotEmpty() && chips.all {
    // && binds tighter than ||, so a chip passes if it is checked, or if ignoring is on and it is
    // the other-detected chip. Example: with ignoring on, [other-detected unchecked, A checked]
    // gives true.
    ignoreOtherMotionChip && it.filterId == HistoryEventType.OTHER_DETECTED.value.toString() || it.isChecked
}

internal fun List<FilterCategory>.hasCheckedInCategories() = any { category ->
    category.subsections.flatMap { it.filters }.hasChecked()
}

internal fun List<ActivityFilterCatalogPresentable>.hasCheckedInSections() =
    flatMap { it.catalogCategories }.hasCheckedInCategories()

internal fun List<FilterChip>.clearChecked() = forEach { it.isChecked = false }

/**
 * Returns the same list so calls can be chained. The chip objects themselves are changed, so
 * anything else holding these chips also sees them cleared.
 */
internal fun List<FilterCategory>.clearCategoriesChecked(): List<FilterCategory> {
    forEach { category -> category.subsections.forEach { it.filters.clearChecked() } }
    return this
}

internal fun List<ActivityFilterCatalogPresentable>.clearSectionsChecked(): List<ActivityFilterCatalogPresentable> {
    forEach { it.catalogCategories.clearCategoriesChecked() }
    return this
}

/**
 * Used by the V1 path. Here the video and enabled flags come from each category's own type, and
 * the last index is counted over the whole list.
 */
private fun toCategories(
    categories: List<ActivityFilterCategoryItem>,
    isVideoAnalyticsWritePermission: Boolean
): List<FilterCategory> = categories.mapIndexed { index, category ->
    val isVideoCategory = ActivityFilterCategory.fromValue(category.categoryType) == ActivityFilterCategory.VIDEO
    return@mapIndexed FilterCategory(
        categoryId = category.categoryType,
        name = category.name,
        category = ActivityFilterCategory.fromValue(category.categoryType),
        subsections = category.toSubsections(),
        enabled = isVideoAnalyticsWritePermission && isVideoCategory,
        isVideoCategory = isVideoCategory,
        isVideoWritePermission = isVideoAnalyticsWritePermission,
        isLastCategory = (index == categories.lastIndex)
    )
}

/**
 * Each chip takes the parent item's categoryType as its categoryId, and toCategoryFilters later
 * checks that value.
 */
private fun ActivityFilterCategoryItem.toSubsections() = subsections.map { subsection ->
    ActivityFilterSubsectionPresentable(
        type = EventCategory.fromValue(subsection.subsectionType),
        name = UiText.Text(subsection.name),
        filters = subsection.filterOptions.map { filterOption ->
            with(NotificationIcon.fromValue(filterOption.icon)) {
                // Inside with, this is the NotificationIcon. NOT_SET gives a null chipIcon, and
                // any other icon is mapped to an IconKind.
                FilterChip(
                    filterId = filterOption.id,
                    chipTitle = filterOption.description,
                    chipIcon = takeIf { it != NotificationIcon.NOT_SET }
                        ?.run { IconKind.fromNotificationIcon(this) },
                    categoryId = this@toSubsections.categoryType
                )
            }
        }
    )
}

/**
 * Marks the event type, device and user chips of categories as checked
 */
fun List<FilterCategory>?.applySelections(categories: List<CategoryFilterItem>): Unit? {
    // A null receiver returns null and does nothing; otherwise the result is Unit. Each category
    // uses only the first selection item whose categoryId matches, and a category with no match
    // keeps its current state. Chips are only ever checked here, never unchecked, so replacing a
    // selection needs a clear first.
    return this?.forEach { filterCategory ->
        categories.firstOrNull { it.categoryId == filterCategory.categoryId }
            ?.run {
                // Turning the id lists into sets makes the repeated contains lookups in
                // markChecked cheap.
                val typeIds = eventTypes.toSet()
                val deviceIds = deviceIds.toSet()
                val userIds = userIds.toSet()
                filterCategory.eventTypes.markChecked(typeIds)
                filterCategory.globalDeviceIds.markChecked(deviceIds)
                filterCategory.users.markChecked(userIds)
            }
    }
}

/**
 * Applies the same selection list to every catalog, so a category id that appears in several
 * catalogs is checked in each of them.
 */
internal fun List<ActivityFilterCatalogPresentable>.applySelectionsToSections(
    categories: List<CategoryFilterItem>
) = forEach {
    it.catalogCategories.applySelections(categories)
}

/**
 * Compares against each chip's filterId. Chips whose id is not in the set keep whatever state they
 * had.
 */
private fun List<FilterChip>.markChecked(categoryIds: Set<String>) {
    forEach {
        if (categoryIds.contains(it.filterId)) {
            it.isChecked = true
        }
    }
}

/**
 * Clears all categories, then checks event chips only in the category whose id equals the
 * business-hour category's string form. Each event chip there becomes checked exactly when its id
 * is in the semicolon list. Example: "3;7" checks chips 3 and 7 and unchecks the rest. Every other
 * category stays fully cleared.
 */
internal fun List<FilterCategory>.applyBusinessHourFilter(
    businessHourCategorizedFilterData: BusinessHourCategorizedFilterData
): List<FilterCategory> {
    clearCategoriesChecked()
    // An empty string gives an empty set, so the matching category ends up with no event chips
    // checked.
    val bhEventFilters = businessHourCategorizedFilterData.categoryEventFilters.splitToSet()
    this.forEach { category ->
        if (category.categoryId == businessHourCategorizedFilterData.category.toString()) {
            category.eventTypes.forEach { eventChip ->
                eventChip.isChecked = bhEventFilters.contains(eventChip.filterId)
            }
        }
    }
    return this
}

fun List<ActivityFilterCatalogPresentable>.flattenCategories() =
    flatMap { it.catalogCategories }

/**
 * Adds up the checked chips in every subsection of every category of every catalog.
 */
fun List<ActivityFilterCatalogPresentable>.countSelected() =
    sumOf { catalogs -> catalogs.catalogCategories.sumOf { it.countSelectedOptions() } }

/**
 * Returns the first match only, or null when no category maps to the value.
 */
internal fun List<FilterCategory>.findCategory(category: ActivityFilterCategory) =
    firstOrNull { ActivityFilterCategory.fromValue(it.categoryId) == category }

/**
 * The categories whose id maps to the given feature, matched as [findCategory] matches them.
 */
internal fun List<FilterCategory>.filterByFeature(feature: ActivityFilterCategory) =
    filter { ActivityFilterCategory.fromValue(it.categoryId) == feature }

/**
 * Collect checked filters to [CategoryFilterItem]s
 */
internal fun List<FilterCategory>?.toCategoryFilters(): List<CategoryFilterItem> {
    // A null list gives an empty list. Only event-type and device chips are collected, not users.
    // Chips whose categoryId differs from their category are skipped, and categories left with no
    // event types and no devices are dropped.
    return this?.map { category ->
        CategoryFilterItem(
            categoryId = category.categoryId,
            eventTypes = category.eventTypes.filter {
                it.isChecked && it.categoryId == category.categoryId
            }.map { it.filterId },
            deviceIds = category.globalDeviceIds.filter {
                it.isChecked && it.categoryId == category.categoryId
            }.map { it.filterId }
        )
    }?.filter { it.eventTypes.isNotEmpty() || it.deviceIds.isNotEmpty() } ?: emptyList()
}

internal fun FilterCategory.countSelectedOptions() =
    subsections.sumOf { subsection -> subsection.filters.count { it.isChecked } }

/**
 * Returns contactIds when it is non-empty; an empty one is replaced by a new empty set.
 */
internal fun QuickFilterModel.selectedIdsOf(): HashSet<String> =
    quickFilter.contactIds.takeIf { it.isNotEmpty() } ?: hashSetOf()

internal fun List<FilterCategory>?.collectFilterIds(): HashSet<String> =
    collectCheckedIds { this.users }

internal fun List<FilterCategory>?.collectSubsectionIds(): HashSet<String> =
    collectCheckedIds { subsections.flatMap { it.filters } }

/**
 * The lambda chooses which chips of each category to read. Duplicate ids collapse into one entry
 * in the set, and a null receiver gives an empty set.
 */
internal fun List<FilterCategory>?.collectCheckedIds(
    filterList: FilterCategory.() -> List<FilterChip>
): HashSet<String> {
    return this?.flatMap { filterList.invoke(it) }?.filter { it.isChecked }?.map { it.filterId }
        ?.toHashSet() ?: hashSetOf()
}

/**
 * An empty string gives an empty set instead of {""}. Example: "a;b" gives {a, b}, while "a;"
 * gives {a, ""}.
 */
internal fun String.splitToSet(): HashSet<String> = if (isEmpty()) hashSetOf() else split(";").toHashSet()
