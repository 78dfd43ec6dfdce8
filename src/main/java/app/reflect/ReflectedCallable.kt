/*
 * Describes a wrapper around a java.lang.reflect Member, giving its parameter and return types and
 * its accessibility, and a call taking an argument array that can throw the checked reflection
 * exceptions listed on it.
 */
package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface ReflectedCallable<M : Member> {
    val member: M
    val parameterTypes: List<Type>
    val returnType: Type
    val isAccessible: Boolean

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any
}
