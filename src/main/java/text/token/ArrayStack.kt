/*
 * A mutable list backed by a private ArrayList, with each List method forwarding to it. push, pop
 * and peek treat the end of the list as the top of the stack.
 */
package text.token

/**
 * The class is open, and push calls add while pop calls last and removeAt. A subclass that
 * overrides those methods changes how the stack behaves.
 */
open class ArrayStack<E> : MutableList<E> {
    private val elements = ArrayList<E>()

    override val size: Int get() = elements.size

    override fun add(element: E): Boolean = elements.add(element)

    override fun add(index: Int, element: E) {
        elements.add(index, element)
    }

    override fun addAll(elements: Collection<E>): Boolean = this.elements.addAll(elements)

    override fun addAll(index: Int, elements: Collection<E>): Boolean =
        this.elements.addAll(index, elements)

    override fun clear() {
        elements.clear()
    }

    override fun contains(element: E): Boolean = elements.contains(element)

    override fun containsAll(elements: Collection<E>): Boolean = this.elements.containsAll(elements)

    override fun get(index: Int): E = elements[index]

    override fun indexOf(element: E): Int = elements.indexOf(element)

    override fun isEmpty(): Boolean = elements.isEmpty()

    override fun iterator(): MutableIterator<E> = elements.iterator()

    override fun lastIndexOf(element: E): Int = elements.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<E> = elements.listIterator()

    override fun listIterator(index: Int): MutableListIterator<E> = elements.listIterator(index)

    /**
     * Returns the top without removing it. On an empty stack it throws NoSuchElementException from
     * last().
     */
    fun peek(): E = last()

    /**
     * Example: for [a, b, c], pop returns c and leaves [a, b]. An empty stack throws from last()
     * before anything is removed, so the list is unchanged.
     */
    fun pop(): E {
        val value = last()
        removeAt(size - 1)
        return value
    }

    /**
     * Appends at the end, which is the top that peek and pop read, so the element added last comes
     * out first.
     */
    fun push(value: E) {
        add(value)
    }

    override fun remove(element: E): Boolean = elements.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean = this.elements.removeAll(elements)

    override fun removeAt(index: Int): E = elements.removeAt(index)

    override fun retainAll(elements: Collection<E>): Boolean = this.elements.retainAll(elements)

    override fun set(index: Int, element: E): E = elements.set(index, element)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> = elements.subList(fromIndex, toIndex)
}
