/*
 * Holds the list of carousel photos, starting empty; clear() restores that empty list.
 */
package photos.ui

import app.plunge.data.MutableStateHolder

class PhotoCarousel : MutableStateHolder<List<Photo>>() {
    override fun initialValue(): List<Photo> = emptyList()

    fun submitPhotos(photos: List<Photo>) {
        setState(photos)
    }

    fun getPhotos(): List<Photo> = currentValue

    fun clear() = resetToInitial()
}
