/*
 * Reads the repository flow's first emission and keeps operators with soldabex set whose names
 * contain the trimmed query, ignoring case.
 */
package app.search.partner

import app.evterel.repository.SyncRepository
import app.charging6.OperatorSummary
import kotlinx.coroutines.flow.first

class SearchPartneredOperatorsUseCase(
    private val operatorRepository: SyncRepository,
) {
    suspend fun search(query: String): List<OperatorSummary> = operatorRepository.observeData()
        .first()
        .filter {
            // A blank query trims to empty, which every name contains.
            it.soldabex && it.name.contains(query.trim(), ignoreCase = true)
        }
}
