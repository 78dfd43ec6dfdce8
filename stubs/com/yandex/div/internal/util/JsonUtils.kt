// Stand-in for com.yandex.div.internal.util.isEmpty (DivKit, which no registry serves).
package com.yandex.div.internal.util

import org.json.JSONObject

fun JSONObject.isEmpty(): Boolean = length() == 0
