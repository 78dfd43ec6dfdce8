/*
 * Extension helpers that change what accessibility services read from a view, which actions they
 * list, how those actions run and which events reach them. Every helper here except the card tag
 * pair installs its behaviour through ViewCompat.setAccessibilityDelegate, which keeps one
 * delegate per view. Calling two of these helpers on the same view therefore leaves only the last
 * one's behaviour in place. The tag pair works together: setCardTag stamps a tag built from a
 * pager position, and findViewByPagerPosition looks for that same tag.
 */
@file:JvmName("AccessibilityKt")

package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_LONG_CLICK
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Searches this view and its descendants for the tag setCardTag produces for the same position,
 * and returns null when no view carries it.
 */
fun View.findViewByPagerPosition(pagerPosition: Int): View? {
    return findViewWithTag(cardTag(pagerPosition))
}

/**
 * Tagging and lookup both go through this builder, so they stay matched. Setting View.tag replaces
 * any earlier tag set that way.
 */
private fun cardTag(pagerPosition: Int) = "TAG_CARD_ACCESS_$pagerPosition"

/**
 * Suppress all interactions with this view for accessibility client.
 */
fun View.suppressInteraction() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        // The flags are cleared on the view itself while an event is populated, so they also
        // affect ordinary clicks from then on. Super is not called, so the host's default
        // population of the event is skipped.
        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            // do not handle
            host.isClickable = false
            host.isLongClickable = false
        }
    })
}

fun View.addScrollForwardAction() {
    val delegate: AccessibilityDelegateCompat = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The scroll-forward action is added on top of what super filled in. Performing it is
            // left to the default handling, since performAccessibilityAction is not overridden.
            val action = AccessibilityActionCompat(ACTION_SCROLL_FORWARD, "")
            info.addAction(action)
        }
    }
    ViewCompat.setAccessibilityDelegate(this, delegate)
}

fun View.addEmptyAccessibilityText() {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                // Appends an empty entry to the event's text list each time the event is
                // populated. Super is skipped, so the host's own population does not run.
                event.text.add("")
            }
        }
    )
}

fun View.setCardTag(pagerPosition: Int) {
    tag = cardTag(pagerPosition)
}

/**
 * Sets accessibility action description.
 */
fun View.setActionDescription(actionDescription: CharSequence) {
    // Same as addAccessibilityAction with its default action id, so the description relabels the
    // click action.
    addAccessibilityAction(actionDescription)
}

/**
 * Allows to set custom accessibility description for clickable view item.
 */
fun View.addAccessibilityAction(actionDescription: CharSequence, action: Int = AccessibilityNodeInfoCompat.ACTION_CLICK) {
    // Only the node info is altered, so the description relabels whichever action id is passed
    // (click by default). How the view performs that action is unchanged.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val customClick = AccessibilityActionCompat(action, actionDescription)
                info.addAction(customClick)
            }
        },
    )
}

fun View.setAccessibilityDescriptions(contentDescription: CharSequence, actionDescription: CharSequence) {
    // The content description is set on the view itself rather than in a delegate, so the delegate
    // installed next does not override it.
    this.contentDescription = contentDescription
    addAccessibilityAction(actionDescription)
}

/**
 * Allows to set custom accessibility role for a view item.
 * Role means item's [AccessibilityNodeInfoCompat.getRoleDescription] and [AccessibilityNodeInfoCompat.getClassName].
 */
fun View.setAccessibilityRole(role: CharSequence) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Role description and class name receive the same text.
                info.roleDescription = role
                info.className = role
            }
        },
    )
}

/**
 * Sets custom traversal order.
 */
fun View.setTraversalOrder(after: View?, before: View?) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Each side is applied only when given, so a null argument leaves that side as
                // super set it.
                if (after != null) info.setTraversalAfter(after)
                if (before != null) info.setTraversalBefore(before)
            }
        },
    )
}

/**
 * Allows to set [AccessibilityDelegateCompat] with custom click and long click actions for a view item.
 */
fun View.setCustomAccessibilityActions(
    clickDescription: String?,
    clickAction: ((View, Int, Bundle?) -> Unit)?,
    longClickDescription: String?,
    longClickAction: ((View, Int, Bundle?) -> Unit)?,
    suppressContentChanges: Boolean,
    suppressChildEvents: Boolean,
) {
    // One delegate combines action handling, action labels and event filtering. A null callback
    // defers that action to the default handling. A null description adds no label for that
    // action.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?,
            ): Boolean {
                // Returns true once a supplied callback runs, marking the action handled. Any
                // other action id, or a click kind without a callback, falls through to super.
                return when (action) {
                    ACTION_CLICK -> {
                        if (clickAction != null) {
                            clickAction.invoke(host, action, args)
                            true
                        } else {
                            super.performAccessibilityAction(host, action, args)
                        }
                    }
                    ACTION_LONG_CLICK -> {
                        if (longClickAction != null) {
                            longClickAction.invoke(host, action, args)
                            true
                        } else {
                            super.performAccessibilityAction(host, action, args)
                        }
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Labels are added independently of callbacks, so a description without a callback
                // relabels the action while super still performs it.
                if (clickDescription != null) {
                    val customClick = AccessibilityActionCompat(ACTION_CLICK, clickDescription)
                    info.addAction(customClick)
                }
                if (longClickDescription != null) {
                    val customClick = AccessibilityActionCompat(ACTION_LONG_CLICK, longClickDescription)
                    info.addAction(customClick)
                }
            }

            override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
                // An event is dropped only when suppressContentChanges is set and its change types
                // equal exactly the content-description flag. An event that also carries other
                // change-type bits is still sent, as is every other event.
                if (!suppressContentChanges || event.contentChangeTypes != CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION) {
                    super.sendAccessibilityEventUnchecked(host, event)
                }
            }

            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                // When suppressChildEvents is set, false is returned without consulting super.
                return !suppressChildEvents && super.onRequestSendAccessibilityEvent(host, child, event)
            }
        },
    )
}
