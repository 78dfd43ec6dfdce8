// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a typed value that the user gave a form input.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import java.net.MalformedURLException
import java.net.URL

sealed class Value {
    abstract val valueType: ValueType

    data class TextValue(val textValue: String) : Value() {
        override val valueType get() = ValueType.TextValue
    }

    data class IntegerValue(val integerValue: Long) : Value() {
        override val valueType get() = ValueType.IntegerValue
    }

    data class DoubleValue(val doubleValue: Double) : Value() {
        override val valueType get() = ValueType.DoubleValue
    }

    data class UrlValue(val urlValue: URL) : Value() {
        override val valueType get() = ValueType.UrlValue
    }

    data class DateValue(val dateValue: String) : Value() {
        override val valueType get() = ValueType.DateValue
    }

    data class DateTimeValue(val dateTimeValue: String) : Value() {
        override val valueType get() = ValueType.DateTimeValue
    }

    enum class ValueType { TextValue, IntegerValue, DoubleValue, UrlValue, DateValue, DateTimeValue }

    companion object {
        /** The value that [value] spells in [valueType], or null when either is missing or it doesn't parse. */
        fun stringValueToResponseValue(value: String?, valueType: ValueType?): Value? {
            if (value == null || valueType == null) return null
            return when (valueType) {
                ValueType.TextValue -> TextValue(value)
                ValueType.IntegerValue -> value.toLongOrNull()?.let { IntegerValue(it) }
                ValueType.DoubleValue -> value.toDoubleOrNull()?.let { DoubleValue(it) }
                ValueType.UrlValue -> try { UrlValue(URL(value)) } catch (e: MalformedURLException) { null }
                ValueType.DateValue -> DateValue(value)
                ValueType.DateTimeValue -> DateTimeValue(value)
            }
        }
    }
}
