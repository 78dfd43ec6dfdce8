/*
 * Builds an arming dashboard item for one partition and replaces its accessibility text. Both
 * strings are computed once during construction from the presentable model, and the two overridden
 * getters just return them. With a Context, the text adds the partition position and a swipe hint
 * when there is more than one partition. Without a Context, it falls back to the parent's
 * descriptions.
 */
package app.dashboard.items

import android.content.Context
import app.resources2.StringResources

open class AdtPartitionItem(
    adtPartitionPresentableModel: AdtPartitionPresentableModel,
    context: Context?
) : ArmingDashboardItem(
    adtPartitionPresentableModel.customerId,
    adtPartitionPresentableModel.isClickable,
    adtPartitionPresentableModel.uberPollingManager,
    adtPartitionPresentableModel.item,
    adtPartitionPresentableModel.greeting,
    adtPartitionPresentableModel.resources,
    adtPartitionPresentableModel.numberOfPartitions,
    context
) {
    /**
     * Built in a property initializer, so it reads title and description from the already
     * constructed superclass.
     */
    private val contentDescriptionText: CharSequence = buildContentDescription(context,
        adtPartitionPresentableModel.numberOfPartitions,
        adtPartitionPresentableModel.currentPartitionIndex,
        adtPartitionPresentableModel.isPartitionClickable)

    private val actionDescriptionText = buildArmingDescription(context,
        adtPartitionPresentableModel.numberOfPartitions,
        adtPartitionPresentableModel.isPartitionClickable)

    /**
     * Non-clickable partitions get empty text before the Context is checked. Clickable ones get
     * the change-status phrase, plus the swipe hint on a new line when there are two or more
     * partitions. A null Context falls back to the parent's action description.
     */
    private fun buildArmingDescription(
        context: Context?,
        numberOfPartitions: Int,
        isPartitionClickable: Boolean
    ): CharSequence {
        if (!isPartitionClickable) {
            return ""
        } else {
            val anchorInitMethod =
                context?.getString(StringResources.arming_change_system_status)

            if (context != null && anchorInitMethod != null) {
                return if (numberOfPartitions > 1) {
                    anchorInitMethod + "\n" +
                            context.getString(StringResources.accessibility_arming_swipe_action)
                } else
                    anchorInitMethod
            }
        }
        return super.getActionDescription()
    }

    private fun buildContentDescription(
        context: Context?,
        numberOfPartitions: Int,
        currentPartitionIndex: Int,
        isPartitionClickable: Boolean
    ): CharSequence {
        val adtName = context?.getString(StringResources.adt)

        if (context != null && adtName != null) {

            // Swaps the plain ADT string in the title for its accessibility spelling, then appends
            // a space and the description.
            var result = title.replace(
                adtName,
                context.getString(StringResources.accessibility_adt)
            ) + ' ' + description

            if (numberOfPartitions > 1) {
                // The index is zero-based, so index 0 of 3 partitions is passed as 1 and 3.
                val partition =
                    context.getString(
                        StringResources.accessibility_arming_partition,
                        currentPartitionIndex + 1,
                        numberOfPartitions
                    )
                result += ", $partition"
                // Partitions that are not clickable announce the swipe gesture here instead
                if (!isPartitionClickable) {
                    result += "\n" + context.getString(StringResources.accessibility_arming_swipe_action)
                }
            }

            return result
        }

        // Reached only when the Context or the ADT string is null.
        return super.getContentDescription()
    }

    override fun getActionDescription(): CharSequence {
        return actionDescriptionText
    }

    override fun getContentDescription(): CharSequence {
        return contentDescriptionText
    }

    companion object
}
