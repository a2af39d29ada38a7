package result

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultFlowsTest {

    @Test
    fun theHelpersActOnSuccessFailureAndLoadingAndPassEveryResultOn() = runBlocking {
        val error = IllegalStateException("offline")
        val seen = mutableListOf<String>()

        val passed = flowOf(Results.loading(), Results.success(3), Results.failure(error))
            .onLoading { seen += "loading" }
            .onSuccess { seen += "success $it" }
            .onFailure { seen += "failure ${it.message}" }
            .toList()

        assertEquals(listOf("loading", "success 3", "failure offline"), seen)
        assertEquals(listOf(false, true, false), passed.map { it.isSuccess() })
        assertEquals(3, passed[1].getOrNull())
        assertEquals(error, passed[2].getException())
        assertEquals(null, passed[0].getOrNull())
    }
}
