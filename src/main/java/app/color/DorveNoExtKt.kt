/*
 * Boolean checks on a Conversation's dorveNo fields and terms settings, each returning false when
 * that data is null.
 */
package app.color

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/**
 * True once any field has non-empty user input; an empty list gives false.
 */
fun Conversation.hasCompletedFields(): Boolean =
    dorveNoFields?.any { it.userInput.isNotEmpty() } == true

fun Conversation.hasVisibleDorveNo(): Boolean =
    dorveNoFields?.any { !it.isHidden } == true

fun Conversation.isTermsAndConditionsEnabled(): Boolean =
    termsAndConditions?.isTermsAndConditionsEnabled == true
