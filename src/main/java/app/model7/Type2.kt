/*
 * Annotated base that the model's type interfaces extend.
 */
package app.model7

interface Type2: Annotated
