package com.lorvirio.alarmmobile.android.util

/** "1" for true and "0" for false, as the web services expect flags. */
fun Boolean.toZeroOrOneString(): String = if (this) "1" else "0"
