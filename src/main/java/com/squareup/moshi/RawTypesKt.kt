/*
 * Adds a Type extension that returns its raw Class through Moshi's Types.getRawType.
 */
@file:JvmName("y")

package com.squareup.moshi

import java.lang.reflect.Type

public fun Type.rawType(): Class<*> = Types.getRawType(this)
