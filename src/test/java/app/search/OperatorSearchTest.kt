/*
 * Resolves the partnered-operator search use case and the row mapper from a fresh AccountTestKoin
 * for each test. It runs the search with several query texts and compares the names that come
 * back. It then maps one found operator to a SearchLocation row and checks its name, search value
 * and type.
 */
package app.search

import app.account.AccountTestKoin
import app.search.partner.SearchLocationMapper
import app.search.partner.SearchPartneredOperatorsUseCase
import charging.locations.list.SearchLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J18's operator half: typed text finds the partnered operators by name, as rows that filter the
 * map by operator.
 */
@RunWith(RobolectricTestRunner::class)
class OperatorSearchTest {
    private lateinit var app: AccountTestKoin
    private val koin get() = app.koin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        app.close()
    }

    @Test
    fun onlyPartneredOperatorsMatchTheTrimmedTextInAnyCase() = runBlocking {
        val search = koin.get<SearchPartneredOperatorsUseCase>()
        // Leading and trailing spaces and letter case are ignored: "  juice " finds the operator.
        assertEquals(listOf("Juice Network"), search.search("  juice ").map { it.name })
        // A name that matches no partnered operator gives an empty list.
        assertEquals(emptyList<String>(), search.search("CityCharge").map { it.name })
        assertEquals(listOf("Juice Network"), search.search("").map { it.name })

        // single() fails unless "NETWORK" matches exactly one operator.
        val row = koin.get<SearchLocationMapper>().mapOperator(search.search("NETWORK").single())
        assertEquals("Juice Network", row.name)
        // The row's search value is the operator's id, which the map filter later uses as its
        // operator_groups value.
        assertEquals("1", row.searchValue)
        assertEquals(SearchLocation.SearchLocationType.OPERATOR, row.type)
    }
}
