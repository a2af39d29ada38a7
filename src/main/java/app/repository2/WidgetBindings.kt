package app.repository2

import app.evterel.repository.RemoteFetchRepository
import app.juicy.products.ItemRepository
import app.photo.upload.PhotoRepository
import app.photo.upload.PhotoUploadDataSource
import app.upload.ApolloUploadApi
import androidx.work.WorkManager
import app.photo.ChargingPhotoScheduler
import charging.location.photos.ChargingLocationPhotoEditViewModel
import charging.location.photos.ChargingLocationPhotosViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import photos.ui.PhotoCarousel
import photos.ui.PhotoGallery

/**
 * What the favourite chargers widget's worker and the location photo workers resolve from Koin, and
 * the add-photo screens' view models (with the location id as parameter) that schedule those workers.
 */
val widgetBindings = module {
    factory { ApolloUploadApi(get(), get()) }
    factory { PhotoRepository(get()) }
    factory { PhotoUploadDataSource(get()) }
    factory { ItemRepository(get(), get()) }
    factory { RemoteFetchRepository(get()) }
    single { PhotoCarousel() }
    single { PhotoGallery() }
    factory { ChargingPhotoScheduler() }
    factory { params -> ChargingLocationPhotosViewModel(params.get(), get(), get(), get()) }
    factory { params ->
        ChargingLocationPhotoEditViewModel(params.get(), get(), get(), get(), get(), get(), get(), WorkManager.getInstance(androidContext()))
    }
}
