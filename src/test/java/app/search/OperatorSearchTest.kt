package app.search

import app.config.ApiEndpoints
import app.graphql3.ApplicationHolder
import app.repository2.AppModule
import app.search.partner.SearchLocationMapper
import app.search.partner.SearchPartneredOperatorsUseCase
import charging.locations.list.SearchLocation
import kotlinx.coroutines.runBlocking
import lifecycle.AppLifecycleListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * J18's operator half: typed text finds the partnered operators by name, as rows that filter the
 * map by operator.
 */
@RunWith(RobolectricTestRunner::class)
class OperatorSearchTest {
    private lateinit var stub: BackendStub
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        stub = BackendStub.start()
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModule.create(AppLifecycleListener()))
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }

    @Test
    fun onlyPartneredOperatorsMatchTheTrimmedTextInAnyCase() = runBlocking {
        val search = koin.get<SearchPartneredOperatorsUseCase>()
        assertEquals(listOf("Juice Network"), search.search("  juice ").map { it.name })
        assertEquals(emptyList<String>(), search.search("CityCharge").map { it.name })
        assertEquals(listOf("Juice Network"), search.search("").map { it.name })

        val row = koin.get<SearchLocationMapper>().mapOperator(search.search("NETWORK").single())
        assertEquals("Juice Network", row.name)
        assertEquals("1", row.searchValue)
        assertEquals(SearchLocation.SearchLocationType.OPERATOR, row.type)
    }
}
