/*
 * Widget types, each with an integer type code from 0 to 4.
 */
package app.events.model

enum class WidgetType(val type: Int) {
    NO_TYPE(0),
    SAVED_CLIP_WIDGET(1),
    AMBIENT(2),
    ALARM_MODE_DEVICE_LOCATION(3),
    SAFETY_BUTTON_CHECK_IN(4)
}
