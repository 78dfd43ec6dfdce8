package com.lorvirio.alarmmobile.android.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import app.ui.findViewByPagerPosition
import app.ui.setAccessibilityDescriptions
import app.ui.setActionDescription
import app.ui.setTraversalOrder as setAccessibilityTraversalOrder

/** TalkBack reads actionDescription for the view's click action. */
fun View.setTalkBackActionDescription(actionDescription: CharSequence) = setActionDescription(actionDescription)

/** TalkBack reads contentDescription for the view and actionDescription for its click action. */
fun View.setTalkBackActionDescription(contentDescription: CharSequence, actionDescription: CharSequence) =
    setAccessibilityDescriptions(contentDescription, actionDescription)

/** Drops a description set by [setTalkBackActionDescription]. */
fun View.removeTalkBackActionDescription() = ViewCompat.setAccessibilityDelegate(this, null)

/** TalkBack no longer offers the view's click action. */
fun View.removeClickTalkBackDescription() = ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
        }
    },
)

/** TalkBack visits this view after [after] and before [before]. */
fun View.setTraversalOrder(after: View?, before: View?) = setAccessibilityTraversalOrder(after, before)

/** The card view of the given pager position. */
fun View.findViewWithAccessibilityTag(pagerPosition: Int): View? = findViewByPagerPosition(pagerPosition)
