package reflection

import kotlin.reflect.KClass as d_2
import kotlin.reflect.KFunction as h
import kotlin.reflect.KProperty1 as o_2
import app.wrap.calls.c0
import app.wrap.calls.i1_2
import app.wrap.calls.z
import descriptors.l

/** Return the properties among this class' members that are not extensions. */
val <T : Any> d_2<T>.memberProperties: Collection<o_2<T, *>>
    get() {
        // Keeps only non-extension members that are o_2, so every element matches the unchecked
        // cast.
        @Suppress("UNCHECKED_CAST")
        return (this as c0<T>).e0().value.I()
                .filter { it.isNotExtension && it is o_2<*, *> } as Collection<o_2<T, *>>
    }

val <T : Any> d_2<T>.primaryConstructor: h<T>?
    get() {
        // Null when no constructor passes the check.
        return (this as c0<T>).d0().firstOrNull { ((it as i1_2).V() as l).l0() }
    }

private val z<*>.isExtension: Boolean get() = this.V().f0() != null
private val z<*>.isNotExtension: Boolean get() = !this.isExtension
