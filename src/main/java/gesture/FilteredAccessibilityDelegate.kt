/*
 * Accessibility delegate that lets a view group forward only focus events from its children. It
 * refuses every other event type by returning false.
 */
package gesture

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

class FilteredAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean =
        when (event.eventType) {
            AccessibilityEvent.TYPE_VIEW_FOCUSED -> super.onRequestSendAccessibilityEvent(host, child, event)
            else -> false
        }
}
