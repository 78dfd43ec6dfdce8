/*
 * Method member with parameters, return type, suspend flag and optional receiver.
 */
package app.model7

interface Method2: Member2, TypeParameterOwner {
    val parameters: List<ValueParameter>
    val returnType: Type2
    val isSuspend: Boolean
    val receiverParameter: Named?
}
