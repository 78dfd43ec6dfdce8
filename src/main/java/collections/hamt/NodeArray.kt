package collections.hamt

/**
 * Inserts an Entry into an Array of Entries.
 */
fun <K, V> insertEntry(
    array: Array<Any?>,
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> =
    insertEntryAt(array, keyIndex, key, value)

/**
 * Removes an Entry from an Array of Entries;
 */
fun removeEntry(array: Array<Any?>, keyIndex: Int): Array<Any?> =
    removeEntryAt(array, keyIndex)

/**
 * Removes a Node from an Array of Entries.
 */
fun removeNode(array: Array<Any?>, nodeIndex: Int): Array<Any?> =
    removeNodeAt(array, nodeIndex)


/**
 * Replaces an Entry within an Array of Entries with a node.
 */
fun replaceEntryWithNode(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    newNode: Node<*, *>
): Array<Any?> =
    replaceEntryWithNodeAt(
        array,
        keyIndex,
        nodeIndex,
        newNode
    )

/**
 * Returns the index of the sub-node that would contain the provided
 * index, based on the provided shift.
 */
fun fragmentIndex(index: Int, shift: Int): Int =
    index shr shift and 0x1f


/**
 * Inserts the key at keyIndex and the value at keyIndex + 1, moving the
 * existing elements to the right.
 */
private fun <K, V> insertEntryAt(
    array: Array<Any?>,
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> {
    // The input is never modified; a new array two slots longer holds the key and value pair, so
    // callers must use the returned array.
    val result = arrayOfNulls<Any>(array.size + 2)

    array.copyInto(result, 0, 0, keyIndex)

    // Elements from keyIndex onward shift right by two. For example, size 4 with keyIndex 2 gives
    // size 6, and old slots 2..3 land in 4..5.
    array.copyInto(
        result, keyIndex + 2, keyIndex, array.size
    )

    result[keyIndex] = key
    result[keyIndex + 1] = value

    return result
}


/**
 * Removes the key and the value found at keyIndex and keyIndex + 1.
 */
private fun removeEntryAt(
    array: Array<Any?>,
    keyIndex: Int
): Array<Any?> {

    // keyIndex must point at a key, with its value in the next slot, or the pairs after it end up
    // misaligned.
    val result = arrayOfNulls<Any>(array.size - 2)

    array.copyInto(result, 0, 0, keyIndex)

    array.copyInto(
        result, keyIndex, keyIndex + 2, array.size
    )

    return result
}

/**
 * Removes the Node found at nodeIndex.
 */
private fun removeNodeAt(
    array: Array<Any?>,
    nodeIndex: Int
): Array<Any?> {

    val result = arrayOfNulls<Any>(array.size - 1)

    array.copyInto(result, 0, 0, nodeIndex)

    array.copyInto(
        result,
        nodeIndex,
        nodeIndex + 1,
        array.size
    )

    return result
}

private fun replaceEntryWithNodeAt(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    newNode: Node<*, *>
): Array<Any?> {
    // Two entry slots go and one node slot comes in, so the size drops by one. keyIndex + 2 must
    // not exceed nodeIndex. For example, size 6, keyIndex 0 and nodeIndex 4 give size 5: old slots
    // 2..3 move to 0..1, the node goes to 2, and old slots 4..5 move to 3..4.
    val result = arrayOfNulls<Any>(array.size - 1)

    array.copyInto(
        result, 0, 0, keyIndex
    )

    array.copyInto(
        result, keyIndex, keyIndex + 2, nodeIndex
    )

    result[nodeIndex - 2] = newNode

    array.copyInto(
        result,
        nodeIndex - 1,
        nodeIndex,
        array.size
    )

    return result
}
