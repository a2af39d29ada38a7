package net.apikey

import android.net.Uri
import app.config.ApiEndpoints
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Adds the backend's API key (the header the GraphQL client sends, "Api-Key") to requests for the
 * backend's host; other hosts' requests keep their headers as they are.
 */
class ApiKeyHeaders : KoinComponent {

    private val environment: ApiEndpoints by inject()

    fun addApiKeyHeader(url: String, headers: HashMap<String, String>): HashMap<String, String> {
        if (Uri.parse(url).host == Uri.parse(environment.serverUrl).host) {
            headers["Api-Key"] = environment.apiKey
        }
        return headers
    }
}
