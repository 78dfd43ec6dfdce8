/*
 * A tooltip model is usable only when neither resource id equals -1.
 */
package app.alarm.model

fun TooltipModel.isValidLocation(): Boolean =
    iconResource != -1 && textResource != -1
