package app.repository2

import app.evterel.repository.RemoteFetchRepository
import app.juicy.products.ItemRepository
import app.photo.upload.PhotoRepository
import app.photo.upload.PhotoUploadDataSource
import app.upload.ApolloUploadApi
import org.koin.dsl.module

/**
 * What the favourite chargers widget's worker and the location photo workers resolve from Koin.
 */
val widgetBindings = module {
    factory { ApolloUploadApi(get(), get()) }
    factory { PhotoRepository(get()) }
    factory { PhotoUploadDataSource(get()) }
    factory { ItemRepository(get(), get()) }
    factory { RemoteFetchRepository(get()) }
}
