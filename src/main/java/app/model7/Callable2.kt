/*
 * Annotated, named element; ClassBody and TypeParameter build on it.
 */
package app.model7

interface Callable2: Annotated, NamedDeclaration
