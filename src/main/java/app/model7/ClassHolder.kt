/*
 * Named element that holds a single ClassDeclaration.
 */
package app.model7

interface ClassHolder: Named {
    val classDescriptor: ClassDeclaration
}
