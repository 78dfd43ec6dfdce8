package app.nav

import android.os.Bundle

/**
 * Nullable array type; the constructor flag marks null as an allowed value.
 */
class StringArrayNavType : l3.g<Array<String>?>(true) {
    override val name: String = "string[]"

    override fun parseValue(value: String): Array<String> = arrayOf(value)

    override fun parseValue(
        value: String,
        previousValue: Array<String>?
    ): Array<String> {
        // An existing value gets the new one appended, so repeats build up the list, e.g. ["a"]
        // then "b" gives ["a", "b"].
        previousValue?.let {
            return previousValue + parseValue(value)
        }
        return parseValue(value)
    }

    override fun put(bundle: Bundle, key: String, value: Array<String>?) {
        val bundle1 = f4.k.a(bundle)
        value?.let {
            f4.k.q(bundle1, key, value)
            return
        }
        f4.k.k(bundle1, key)
    }

    override fun get(bundle: Bundle, key: String): Array<String>? {
        val bundle1 = f4.c_2.a(bundle)
        return if (f4.c_2.b(bundle1, key) && !f4.c_2.w(bundle1, key)) f4.c_2.s(bundle1, key) else null
    }

    /**
     * Compares element by element, so equal contents match and two nulls count as equal.
     */
    override fun valueEquals(value: Array<String>?, other: Array<String>?): Boolean {
        return value.contentEquals(other)
    }

    override fun b(value: Array<String>?): List<String> {
        return value?.map { l3.r1_2.c(l3.r1_2.a, it, null, 2, null) } ?: emptyList()
    }

    override fun a(): Array<String> = emptyArray()
}
