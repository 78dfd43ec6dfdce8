package reflection

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor

/** Return the properties among this class' members that are not extensions. */
val <T : Any> KClass<T>.memberProperties: Collection<KProperty1<T, *>>
    get() {
        // Keeps only non-extension members that are KProperty1, so every element matches the
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return (this as KClassImpl<T>).data.value.allNonStaticMembers
                .filter { it.isNotExtension && it is KProperty1<*, *> } as Collection<KProperty1<T, *>>
    }

val <T : Any> KClass<T>.primaryConstructor: KFunction<T>?
    get() {
        // Null when no constructor passes the check.
        return (this as KClassImpl<T>).constructors.firstOrNull { ((it as KFunctionImpl).descriptor as ConstructorDescriptor).isPrimary }
    }

private val KCallableImpl<*>.isExtension: Boolean get() = this.descriptor.extensionReceiverParameter != null
private val KCallableImpl<*>.isNotExtension: Boolean get() = !this.isExtension
