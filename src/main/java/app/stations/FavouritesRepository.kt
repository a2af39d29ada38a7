/*
 * Keeps a most-recent-first list of favourite ids, read once from a setting and saved back whole
 * as one comma-joined string after each change.
 */
package app.stations

import app.plunge.data.MutableStateHolder
import app.settings2.Setting
import app.settings2.SettingFactory2
import app.settings2.SettingKeys

class FavouritesRepository(settingFactory: SettingFactory2) : MutableStateHolder<List<String>>() {
	private val settings: Setting = settingFactory.create(SettingKeys.FAVOURITES, String::class)
	val favourites get() = currentValue

	fun addFavourite(id: String) {
		if (id.isBlank()) return

		val oldFavourites = favourites.toMutableList()
		// Removing first moves a repeated id to the front: [b, a] plus a gives [a, b].
		oldFavourites.remove(id)
		oldFavourites.add(0, id)

		// Keeps the 25 newest, dropping the oldest.
		val newFavourites = oldFavourites.take(25)
		saveFavourites(newFavourites)
	}

	fun clearFavourites() = saveFavourites(emptyList())

	override fun initialValue(): List<String> {
		val encodedIds = settings.read() as String?
		return encodedIds?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
	}

	private fun saveFavourites(favourites: List<String>) {
		setState(favourites)
		settings.setValue(favourites.joinToString(","))
	}

	companion object
}
