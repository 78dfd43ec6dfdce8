/*
 * Builds the spoken description for a rule card that compares the current value with an average,
 * and returns an empty string for cards that carry thresholds. invoke first screens the card: a
 * threshold card gets an empty string, and a card whose isDataReportingNone is false gets the
 * generic warning text. Otherwise the card's RuleLevel picks a historical or second-week string
 * family. Within that family, the current value compared with the average picks the at, below or
 * above variant. The injector's accessibility notes are appended to the result.
 */
package app.baa.accessibility

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import app.dashboard3.DashboardModule
import app.util4.Logger2
import app.overlay2.RuleLevel
import app.resources2.StringResources
import app.util3.Transformer

class AverageAccessibilityDescriptionMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, String> {

    /**
     * The Int average is widened to Float and compared by exact equality, so a current value of 12
     * against an average of 10 selects the "above" string, and only an exact match selects "at".
     */
    private fun historicalAverageResId(firstNumber: Float, secondNumber: Int): Int {
        val average = secondNumber.toFloat()

        return when {
            firstNumber == average -> StringResources.baa_accessibility_historical_average_at
            firstNumber < average -> StringResources.baa_accessibility_historical_average_below
            else -> StringResources.baa_accessibility_historical_average_above
        }
    }

    /**
     * Same three-way comparison as historicalAverageResId, but it picks from the second-week
     * family of strings.
     */
    private fun averageSecondWeekResId(firstNumber: Float, secondNumber: Int): Int {
        val average = secondNumber.toFloat()

        return when {
            firstNumber == average -> StringResources.baa_accessibility_average_second_week_at
            firstNumber < average -> StringResources.baa_accessibility_average_second_week_below
            else -> StringResources.baa_accessibility_average_second_week_above
        }
    }

    override fun invoke(inputModel: BaaRuleCard): String {
        if (inputModel.thresholds != null) {
            Logger2.logDebug("AverageAccessibilityDescriptionMapper called with threshold rule")
            return ""
        }

        // Any card whose isDataReportingNone is false gets only the warning text, with no value or
        // accessibility notes.
        if (!inputModel.isDataReportingNone) {
            return injector.contextProvider.getString(StringResources.warning)
        }

        val deviationType = RuleLevel.fromString(inputModel.deviationType)
        val deviationValue = injector.cardSubmitter.invoke(inputModel)
        // A missing current value is reported as 0 rather than aborting the description.
        val currentDataPoint: Int = inputModel.currentValue ?: 0
        val accessibilityNotes = injector.cardOverlayProvider.invoke(inputModel) ?: ""

        // The comparison text needs both an average and a recognised deviation type. If either is
        // null, the week-one text is used with only the deviation value and the current value.
        val avgDescription = if (inputModel.averageValue != null && deviationType != null) {
            val averageValue = inputModel.averageValue!!
            val currentValue = inputModel.currentValue?.toFloat() ?: 0f
            // There is no else branch, so every RuleLevel value must appear here; adding a level
            // to RuleLevel means adding a branch.
            val avgComparisonTextResId = when (deviationType) {
                RuleLevel.NORMAL, RuleLevel.BELOW_NORMAL, RuleLevel.ABOVE_NORMAL -> {
                    historicalAverageResId(currentValue, averageValue)
                }

                RuleLevel.NORMAL_WEEK_ONE, RuleLevel.BELOW_NORMAL_WEEK_ONE, RuleLevel.ABOVE_NORMAL_WEEK_ONE -> {
                    averageSecondWeekResId(currentValue, averageValue)
                }
            }
            // The first and second parts of this pair become the fourth and fifth format
            // arguments, after the deviation, current and average values.
            val averageDayOfWeekPair = injector.cardLayoutProvider.invoke(inputModel.comparisonTimestamp)
            val averageDayOfWeek = averageDayOfWeekPair.
                    first
            val averageDayInterval = averageDayOfWeekPair.second
            injector.contextProvider.getFormattedString(
                avgComparisonTextResId, deviationValue, currentDataPoint,
                averageValue, averageDayOfWeek, averageDayInterval,
            )
        } else {
            injector.contextProvider.getFormattedString(
                StringResources.baa_accessibility_average_week_one, deviationValue,
                currentDataPoint
            )
        }

        // The notes are joined with no separator, so any spacing must come from the string
        // resources or the notes themselves.
        return avgDescription + accessibilityNotes
    }

}
