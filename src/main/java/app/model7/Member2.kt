/*
 * Annotated, declared, named member that knows its containing ClassBody.
 */
package app.model7

interface Member2: Annotated, Declared, NamedDeclaration {
    val containingClass: ClassBody
}
