/*
 * An empty internal object, visible only within this module.
 */
package util.counter

internal object CounterDefaults
