// Stand-in for com.yandex.div.data.Variable (DivKit, which no registry serves): a named, typed
// value that layouts read.
package com.yandex.div.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only string, integer, array and dict kinds exist here, and a change notifies nobody; DivKit also
 * has boolean, number, color and URL variables, with observers.
 */
sealed class Variable(val name: String) {
    abstract val value: Any

    /** Takes the other variable's value; it must be of the same kind. */
    internal fun setValue(from: Variable) {
        require(this::class == from::class) {
            "Variable $name holds ${this::class.simpleName}, not ${from::class.simpleName}"
        }
        assign(from.value)
    }

    protected abstract fun assign(newValue: Any)

    class StringVariable(name: String, defaultValue: String) : Variable(name) {
        override var value: String = defaultValue
            private set

        override fun assign(newValue: Any) {
            value = newValue as String
        }
    }

    class IntegerVariable(name: String, defaultValue: Long) : Variable(name) {
        override var value: Long = defaultValue
            private set

        override fun assign(newValue: Any) {
            value = newValue as Long
        }
    }

    class ArrayVariable(name: String, defaultValue: JSONArray) : Variable(name) {
        override var value: JSONArray = defaultValue
            private set

        override fun assign(newValue: Any) {
            value = newValue as JSONArray
        }
    }

    class DictVariable(name: String, defaultValue: JSONObject) : Variable(name) {
        override var value: JSONObject = defaultValue
            private set

        override fun assign(newValue: Any) {
            value = newValue as JSONObject
        }
    }
}
