/*
 * Places separators in a chat list by comparing pairs of neighbouring entries. applyDateBreaks
 * shows or hides the earlier item's footer, createDateBreak returns a date separator to insert
 * between two items, and createDorveNoBreak returns a receipt when the pre-chat submission time
 * falls between them. The only state is the constructor's thresholds, which are compared with
 * DateFormatter.secondsBetween results, and openedTimestamp, captured when the policy is built.
 */
package telletix

import app.chat.DateFormatter
import app.color.hasCompletedFields
import app.color.hasVisibleDorveNo
import app.color.isTermsAndConditionsEnabled
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import java.util.Date

/**
 * Decides where date breaks, pre-chat receipts, and trailing timestamp footers appear
 * within the message list.
 */
class DateBreakPolicy(
    private val dateBreakThreshold: Int = 3600,
    private val dateBreakLatestThreshold: Int = 3600,
    private val footerBreakThreshold: Int = 120,
    private val openedTimestamp: Long = Date().time
) {

    /**
     * Only before is changed; after is used just for comparison. The first matching rule makes
     * before visible and returns. If no rule matches, before is hidden, and a null before is left
     * alone.
     */
    fun applyDateBreaks(
        before: ConversationEntryItem.NoticeItem?,
        after: ConversationEntryItem.NoticeItem?
    ) {
        // Two consecutive remote entries from different senders
        when {
            // Checked first, so a change of remote sender shows the footer even when the two
            // entries are close in time.
            before != null && !before.isLocalSender && after != null && !after.isLocalSender &&
                    before.sender.subject != after.sender.subject -> {
                before.setVisible(true)
                return
            }
        }

        // Send failed message displayed
        when {
            // A failed local send shows its footer whatever follows it.
            before != null && before.isLocalSender && before.status == ConversationEntryStatus.Error -> {
                before.setVisible(true)
                return
            }
            // multiple trailing failed messages
            before != null && before.isLocalSender && after != null && after.isLocalSender && after.status == ConversationEntryStatus.Error -> {
                before.setVisible(true)
                return
            }
            // local entry that ends a run of local entries
            before != null && before.isLocalSender && (after == null || !after.isLocalSender) -> {
                before.setVisible(true)
                return
            }
            // remote entry that ends a run of remote entries
            before != null && !before.isLocalSender && (after == null || after.isLocalSender) -> {
                before.setVisible(true)
                return
            }
            // Example: two local entries 150 seconds apart exceed the default footerBreakThreshold
            // of 120, so the footer shows. At 90 seconds apart the pair falls through and the
            // footer is hidden.
            before != null && before.isLocalSender && after != null && after.isLocalSender -> {
                val newDateBreak = DateFormatter.secondsBetween(before.timestamp, after.timestamp) > footerBreakThreshold
                if (newDateBreak) {
                    before.setVisible(true)
                    return
                }
            }
            // Remote pairs reaching this rule already share a sender, since different senders
            // matched the first rule.
            before != null && !before.isLocalSender && after != null && !after.isLocalSender -> {
                val newDateBreak = DateFormatter.secondsBetween(before.timestamp, after.timestamp) > footerBreakThreshold
                if (newDateBreak) {
                    before.setVisible(true)
                    return
                }
            }
        }
        before?.setVisible(false)
    }

    /**
     * Returns null when either neighbour is missing, so no separator is produced before the first
     * item or after the last.
     */
    fun createDateBreak(before: ConversationItem?, after: ConversationItem?): ConversationItem? {
        if (after == null) return null
        if (before == null) return null
        if (DateFormatter.isDifferentDay(before.timestamp, after.timestamp)) {
            return ConversationItem.DateBreakItem(after.timestamp)
        }
        // Same-day pairs get a separator only when before is today and both gaps reach their
        // thresholds. Example with the defaults of 3600: the screen opens at 15:00, before is at
        // 12:00 and after at 13:30, which gives 5400 and 5400, so a separator is returned. With
        // after at 14:30 the gap to openedTimestamp is only 1800, so none is.
        if (DateFormatter.isToday(before.timestamp)) {
            if (DateFormatter.secondsBetween(
                    after.timestamp,
                    openedTimestamp
                ) >= dateBreakLatestThreshold
                && DateFormatter.secondsBetween(
                    before.timestamp,
                    after.timestamp
                ) >= dateBreakThreshold
            ) {
                return ConversationItem.DateBreakItem(after.timestamp)
            }
        }
        return null
    }

    /**
     * Creates a DorveNoReceiptItem if the conversation has completed pre-chat data
     * and the pre-chat submission timestamp falls between the given messages.
     */
    fun createDorveNoBreak(
        before: ConversationItem?,
        after: ConversationItem?,
        conversation: Conversation
    ): ConversationItem.DorveNoReceiptItem? {
        // && binds tighter than ||, so enabled terms and conditions qualify on their own. A
        // visible form also needs completed fields. A missing submission timestamp becomes 0.
        val submittedOrConsent = if (conversation.hasVisibleDorveNo() && conversation.hasCompletedFields() || conversation.isTermsAndConditionsEnabled()) {
            conversation.dorveNoSubmissionTimestamp ?: 0L
        } else {
            null
        }
        if (submittedOrConsent == null) return null
        // A receipt is kept only when before.timestamp < submission <= after.timestamp, and a null
        // neighbour leaves that side open. Example: with before at 100 and after at 200, a
        // submission at 150 or 200 gives a receipt, while one at 100 or 201 gives null.
        if ((before != null && submittedOrConsent <= before.timestamp) ||
            (after != null && submittedOrConsent > after.timestamp)
        ) {
            return null
        }
        return ConversationItem.DorveNoReceiptItem(submittedOrConsent)
    }

}
