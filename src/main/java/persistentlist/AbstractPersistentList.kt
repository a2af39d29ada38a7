/*
 * Gives persistent lists shared members: bulk add through a builder, membership tests through
 * indexOf, and iteration through listIterator. Indexed access, size and the builder come from the
 * concrete subclass.
 */
package persistentlist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

public abstract class AbstractPersistentList<E>: AbstractList<E>(), PersistentList<E> {
    public override fun addAll(elements: Collection<E>): PersistentList<E> {
        // Empty input returns this same instance instead of building an equal copy.
        if (elements.isEmpty()) return this
        return builder().apply { addAll(elements) }.build()
    }

    public override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    public override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection gives true, since all holds vacuously.
        return elements.all {
            contains(it)
        }
    }

    public override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return super<PersistentList>.subList(fromIndex, toIndex)
    }

    public override fun iterator(): Iterator<E> {
        return listIterator()
    }

    public override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }
}
