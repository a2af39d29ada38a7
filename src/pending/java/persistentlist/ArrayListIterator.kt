/*
 * Steps through a backing array by index, while ListIteratorBase tracks the position and bounds.
 */
package persistentlist

import java.util.NoSuchElementException

internal class ArrayListIterator<E> (
    private val buffer: Array<E>,
    index: Int, size: Int
): ListIteratorBase<E>(index, size) {
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        // Reads at the current index and then advances. At index 2, next returns buffer[2] and
        // leaves the index at 3, and a following previous steps back to 2 and returns the same
        // element.
        return buffer[currentIndex().also {
            setIndex(it + 1)
        }]
    }
    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        setIndex(currentIndex() - 1)
        return buffer[currentIndex()]
    }
}
