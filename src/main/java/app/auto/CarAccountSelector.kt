package app.auto

import app.auth2.AuthStateProvider
import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Selects the driver's account while the car session runs, as the phone's start does (app.startup.AppViewModel): a
 * QR or projected sign-in stores the user token alone. Once a token is stored and no account is selected, the
 * driver's one account is selected; of several, the first, the default option the car's e-mail sign-in selects too
 * (the car offers no account choice).
 */
class CarAccountSelector(
    private val authStateProvider: AuthStateProvider,
    private val userAccountsRepository: UserAccountsRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun start(scope: CoroutineScope) {
        authStateProvider.observeAuthState()
            .filter { isUserAuthed -> isUserAuthed && currentAccountIdRepository.getAccountId() == null }
            .onEach {
                val account = userAccountsRepository.fetchAllAccounts()?.firstOrNull()
                // an account chosen meanwhile (on the phone) stays
                if (account != null && currentAccountIdRepository.getAccountId() == null) {
                    currentAccountIdRepository.setAccountId(account.id)
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(scope)
    }
}
