/*
 * Named element holding an ordered list of named elements.
 */
package app.model7

interface ListHolder: Named {
    val elements: List<Named>
}
