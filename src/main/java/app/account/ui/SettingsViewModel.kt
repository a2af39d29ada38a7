/*
 * Holds the settings screen state: an Authorised or NotAuthorised variant, each carrying a
 * distance-unit picker, plus title and app version texts. createInitialState chooses the variant
 * from the current token check. onConfirm then starts following auth changes and loads account
 * info on the base class scope. The unit provider is the only store of the chosen unit, and every
 * picker rebuild reads it back from there.
 */
package app.account.ui

import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.auth2.AuthStateProvider
import app.auth2.CurrentAccountInfoProvider
import app.auth2.UserSessionChecker
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.units.UnitSystem
import app.units.UnitSystemProvider
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingsViewModel(
        private val getUserIsAuthenticatedUseCase: UserSessionChecker,
        private val getCurrentAccountInfoUseCase: CurrentAccountInfoProvider,
        private val listenIsUserAuthedUseCase: AuthStateProvider,
        private val measurementUnitKeyValueService: UnitSystemProvider,
        private val appConfigFetcher: AppContext,
        private val electroResources: StringFormatter,
        dispatcherProvider: DispatcherProvider,
    ) : BaseStateViewModel<SettingsViewModel.ViewState>(dispatcherProvider) {

        data class ViewState(
            val state: SettingsState,
            val title: String,
            val appVersion: String,
        ) : BaseStateViewModel.ViewState

        /**
         * buildState matches the stored unit against these two options, imperial first and metric
         * second.
         */
        private val unitOptions = listOf(
            SettingsPickerOption.factory.imperial(electroResources),
            SettingsPickerOption.factory.metric(electroResources),
        )

        /**
         * The auth observer starts before the account load. Its Authorised branch copies over any
         * accountVariant the load has already set.
         */
        override fun onConfirm() {
            super.onConfirm()
            observeAuthState()
            loadAccountInfo()
        }

        /**
         * The variant comes from hasUserToken at creation time. appVersion puts getAppId into the
         * ProfileAppVersionKey text.
         */
        override fun createInitialState(): ViewState {
            val unit = buildState()
            return ViewState(
                state = if (getUserIsAuthenticatedUseCase.hasUserToken())
                    SettingsState.Authorised(distanceUnitItem = SettingsItem.DistanceUnitItem(unit))
                else SettingsState.NotAuthorised(distanceUnitItem = SettingsItem.DistanceUnitItem(unit)),
                title = electroResources.format(TranslationKey.DashboardSettingsTitle),
                appVersion = electroResources.format(TranslationKey.ProfileAppVersionKey, appConfigFetcher.getAppId()),
            )
        }

        /**
         * The unit is stored before updateState, because reduceState rebuilds the picker by
         * reading that stored value back.
         */
        fun setMeasurementUnit(unit: UnitSystem) {
            measurementUnitKeyValueService.setUnitSystem(unit)
            updateState { reduceState(it) }
        }

        private fun buildState(): SettingsPickerState {
            val distanceLabel = electroResources.format(TranslationKey.ProfileDistanceUnitsOptionKey)
            // If the stored unit matches neither option, the current option is a new metric one
            // from the factory, not the list entry.
            val current = unitOptions.find { it.unit == measurementUnitKeyValueService.getUnitSystem() }
                ?: SettingsPickerOption.factory.metric(electroResources)
            return SettingsPickerState(distanceLabel, current, unitOptions)
        }

        /**
         * Each emission builds a fresh Authorised or NotAuthorised state; an Authorised one keeps
         * the accountVariant that loadAccountInfo may already have set. The picker is rebuilt
         * from the stored unit.
         */
        private fun observeAuthState() {
            listenIsUserAuthedUseCase.observeAuthState().onEach {
                // A false emission switches to NotAuthorised, which has no accountVariant. A later
                // true emission therefore yields a null accountVariant, since only loadAccountInfo
                // sets it.
                if (it)
                    updateState { state ->
                        state.copy(state = SettingsState.Authorised(
                            distanceUnitItem = SettingsItem.DistanceUnitItem(
                                buildState()
                            ),
                            accountVariant = (state.state as? SettingsState.Authorised)?.accountVariant,
                        ))
                    }
                else
                    updateState { state ->
                        state.copy(state = SettingsState.NotAuthorised(
                            distanceUnitItem = SettingsItem.DistanceUnitItem(buildState())
                        ))
                    }
            }.launchIn(scope)
        }

        /**
         * Runs once per onConfirm and does nothing when there is no user token.
         */
        private fun loadAccountInfo() {
            scope.launch {
                if (getUserIsAuthenticatedUseCase.hasUserToken()) {
                    val accountInfo = getCurrentAccountInfoUseCase.getCurrentAccountInfo()
                    updateState { state ->
                        val authorisedState = state.state as? SettingsState.Authorised ?: return@updateState state
                        // Personal is chosen only when current exists and is not a fleet driver. A
                        // fleet driver or a null current both give Fleets.
                        val currentAccount = accountInfo.current
                        state.copy(
                            state = authorisedState.copy(
                                accountVariant = if (currentAccount != null && !currentAccount.isFleetDriver) AccountVariant.Personal() else AccountVariant.Fleets
                            )
                        )
                    }
                }
            }
        }

        /**
         * Keeps the current variant and its other fields, such as accountVariant, and only
         * rebuilds the picker from the stored unit.
         */
        private fun reduceState(it: ViewState): ViewState {
            val settingsState = currentState.state.let { state ->
                when (state) {
                    is SettingsState.Authorised -> state.copy(
                        distanceUnitItem = SettingsItem.DistanceUnitItem(buildState())
                    )

                    is SettingsState.NotAuthorised -> state.copy(
                        distanceUnitItem = SettingsItem.DistanceUnitItem(buildState())
                    )
                }
            }
            // Only the state field is replaced; title and appVersion come from the passed state.
            return it.copy(state = settingsState)
        }
    }
