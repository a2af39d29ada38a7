package photos.ui

import android.net.Uri
import app.plunge.data.MutableStateHolder

class PhotoGallery : MutableStateHolder<List<Photo>>() {
    /**
     * Empty until the first submitPhotos call hands a list to setState.
     */
    override fun initialValue(): List<Photo> = emptyList()

    fun submitPhotos(photos: List<Photo>) {
        setState(photos)
    }

    // The picked photos' URIs, as the preview shows them.
    fun getPhotos(): List<Uri> = currentValue.map(Uri::parse)

    fun clear() = resetToInitial()
}
