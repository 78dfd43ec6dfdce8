/*
 * A two-valued flag marking something as either stable or unstable.
 */
package metadata.model

enum class Stability {
    STABLE,
    UNSTABLE
}
