/*
 * Declares a factory for lazy values, resettable lazies, memoizing caches, stores, mappers and
 * matchers built from supplied functions. createResettableLazy also takes a valueFor callback
 * keyed on initialization state and an onReset hook.
 */
package app.threading.guard

interface CacheFactory {
    fun <T> evaluate(initializer: () -> T): T
    fun <T> lazy(initializer: () -> T): Lazy<T>
    fun <T> resettableLazy(initializer: () -> T): ResettableLazy<T>
    fun <T> resettableLazyWithValue(initializer: () -> T, value: T): ResettableLazy<T>
    fun <K, V> createCache(): MemoizedCache<K, V>
    fun <K, V> createStore(): CacheStore<K, V>
    fun <K, V> createMapper(mapper: (K) -> V): Mapper<K, V>
    fun <K, V> createMatcher(matcher: (K) -> V): Matcher2<K, V>
    fun <T> createResettableLazy(
        initializer: () -> T,
        valueFor: (isInitialized: Boolean) -> T,
        onReset: (currentValue: T) -> Unit
    ): ResettableLazy<T>
}
