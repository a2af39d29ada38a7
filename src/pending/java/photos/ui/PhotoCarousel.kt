package photos.ui

import app.plunge.data.MutableStateHolder

class PhotoCarousel : MutableStateHolder<List<Photo>>() {
    /**
     * Empty until the first submitPhotos call hands a list to setState.
     */
    override val initialValue: List<Photo> = emptyList()

    fun submitPhotos(photos: List<Photo>) {
        setState(photos)
    }
}
