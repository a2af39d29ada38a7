package launch

import app.config.ApiEndpoints
import org.junit.rules.ExternalResource
import stubs.backend.BackendStub

/**
 * The backend stand-in for one test class (`@ClassRule`): started before its tests, with the app's server setting
 * pointed at it before the app starts, and closed (the setting cleared) after them. Its charging sessions move one
 * state every [stepMillis].
 */
class BackendStubRule(private val stepMillis: Long = 1000) : ExternalResource() {
    lateinit var stub: BackendStub
        private set

    override fun before() {
        stub = BackendStub.start(0, stepMillis)
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
    }

    override fun after() {
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }
}
