/*
 * Pairs each of six widget view states with a layout resource id, in one wide and one small
 * variant. Each variant is a singleton object, so code that picks a size gets all six layouts for
 * that size together.
 */
package app.safety.widget

import androidx.annotation.LayoutRes
import app.pelrerel.res.LayoutResources

/**
 * All six fields are layout ids, and no instance can be built outside the sealed hierarchy's own
 * subclasses.
 */
sealed class WidgetLayoutResModel(
    @LayoutRes val genericMessageLayoutRes: Int,
    @LayoutRes val loggedOutViewLayoutRes: Int,
    @LayoutRes val readyButtonViewLayoutRes: Int,
    @LayoutRes val activeSessionViewLayoutRes: Int,
    @LayoutRes val alarmCanceledViewLayoutRes: Int,
    @LayoutRes val activeCheckInViewLayoutRes: Int,
) {
    /**
     * Uses the base layout names without a suffix.
     */
    data object WideWidgetLayoutResModel : WidgetLayoutResModel(
        genericMessageLayoutRes = LayoutResources.safety_button_widget_generic_message,
        loggedOutViewLayoutRes = LayoutResources.safety_button_widget_logged_out_view,
        readyButtonViewLayoutRes = LayoutResources.safety_button_widget_button_ready_view,
        activeSessionViewLayoutRes = LayoutResources.safety_button_widget_active_session_view,
        alarmCanceledViewLayoutRes = LayoutResources.safety_button_widget_alarm_canceled,
        activeCheckInViewLayoutRes = LayoutResources.safety_button_widget_active_check_in_view,
    )

    /**
     * Each id is the wide layout's name with a _small suffix, in the same field order.
     */
    data object SmallWidgetLayoutResModel : WidgetLayoutResModel(
        genericMessageLayoutRes = LayoutResources.safety_button_widget_generic_message_small,
        loggedOutViewLayoutRes = LayoutResources.safety_button_widget_logged_out_view_small,
        readyButtonViewLayoutRes = LayoutResources.safety_button_widget_button_ready_view_small,
        activeSessionViewLayoutRes = LayoutResources.safety_button_widget_active_session_view_small,
        alarmCanceledViewLayoutRes = LayoutResources.safety_button_widget_alarm_canceled_small,
        activeCheckInViewLayoutRes = LayoutResources.safety_button_widget_active_check_in_view_small,
    )
}
