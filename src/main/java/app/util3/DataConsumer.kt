/*
 * A one-method callback that receives a value of type T.
 */
package app.util3

interface DataConsumer<T> {
    fun accept(data: T)
}
