/*
 * Qualifier that makes Moshi read and write the marked Boolean as the number 0 or 1, using
 * ForceIntToBooleanJsonAdapter.
 */
package com.lorvirio.alarmmobile.core.webservice.parser

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ForceIntToBoolean
