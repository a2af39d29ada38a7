/*
 * Wraps TagPreferences as a set of selected ChargerSpeed categories, with the empty set as the
 * default. Toggle and reset build a whole new set and write it back through setCategories.
 */
package app.evterel.repository

import app.charging6.ChargerSpeed
import app.juicy.products.TagPreferences

class CategoryFilterRepository(private val dataSource: TagPreferences) {

    private val defaults = setOf<ChargerSpeed>()

    fun getCategories(): Set<ChargerSpeed> = dataSource.getTags()

    fun setCategories(value: Set<ChargerSpeed>) {
        dataSource.setTags(value)
    }

    fun hasCategoryChanges(): Boolean = getCategories() != defaults

    fun observeCategories() = dataSource.tagsFlow()

    fun resetCategories() {
        setCategories(defaults)
    }

    fun toggleCategory(type: ChargerSpeed) {
        val current = getCategories()
        // A present speed is removed and an absent one is added, so toggling the same speed twice
        // restores the original set.
        val updated = if (type in current) current - type else current + type
        setCategories(updated)
    }
}
