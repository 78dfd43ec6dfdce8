/*
 * An open, empty class with no members, usable only as a supertype.
 */
package app.baa.arrays

open class ArrayBase
