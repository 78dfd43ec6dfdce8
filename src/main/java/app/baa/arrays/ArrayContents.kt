/*
 * Extends ArrayBase without adding or overriding any member.
 */
package app.baa.arrays

class ArrayContents : ArrayBase()
