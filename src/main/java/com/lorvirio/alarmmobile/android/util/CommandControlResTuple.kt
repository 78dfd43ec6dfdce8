package com.lorvirio.alarmmobile.android.util

import app.util2.ArmingButtonResource

/**
 * A command button's resources: its icons and colours, enabled and disabled, its label and the
 * command type it sends.
 */
class CommandControlResTuple(
    icon: Int,
    iconHd: Int,
    color: Int,
    colorDisabled: Int,
    str: String,
    type: Int,
    textColor: Int,
    textColorDisabled: Int
) : ArmingButtonResource(icon, iconHd, color, colorDisabled, str, type, textColor, textColorDisabled)
