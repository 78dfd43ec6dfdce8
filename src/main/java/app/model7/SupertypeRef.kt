/*
 * Type reference to a classifier, with package, simple name, type arguments and raw flag.
 */
package app.model7

interface SupertypeRef: Type2 {
    val classifier: Callable2
    val packageName: String
    val simpleName: String
    val arguments: List<Type2>
    val isRaw: Boolean
}
