/*
 * Builds the app's objects for Koin. Each private create or build function constructs one instance
 * and resolves every constructor argument from the given Scope by the parameter's declared type.
 * Each public @JvmStatic function delegates to exactly one of those helpers and passes its Scope
 * and ParametersHolder through unchanged. Of the builders defined here, only the
 * ReceiptDetailsViewModel one reads its parameters. Builders never call one another; links such as
 * StripeSetupUseCase's stripeInitialisedStore argument are met by the scope at resolution time. So
 * the scope must already hold a definition for every argument type when a builder runs.
 */
package app.di

import app.account.CreatePasswordViewModel
import app.account.ui.AccountSettingsViewModel
import app.account.ui.DashboardViewModel
import app.account.ui.SettingsViewModel
import app.addvehicle.MyEVViewModel
import app.addvehicle.SelectEVViewModel
import app.authorization.AuthorizationFetcher
import app.charging5.SessionViewStateMapper
import app.charging5.UserStatsViewStateLoader
import app.dashboard.usecase.GetOnboardingProgressUseCase
import app.dashboard.usecase.UserHasHelpCentreAlertUseCase
import app.debt.DebtStatusCoordinator
import app.debt.UnsettledPaymentsUseCase
import app.deliverycountry.CountryPickerViewModel
import app.electro.stats.ReceiptDetailsViewModel
import app.minevo.MinevoViewModel
import app.minevo.presentation.CardNumberClassifier
import app.calsavel.MinevoActivationViewModel
import app.lorvonix.SignUpViewModel
import app.help.HelpViewModel
import app.juicy.datasource.DataSourceAdapter
import app.mapoverlay.MapOverlayViewModel
import app.payment.flow.ClientSecretParser
import app.payment.flow.CustomerNameProvider
import app.payment.flow.FailedPaymentResultHandler
import app.payment.flow.PaymentMethodLoader
import app.payment.flow.PaymentMethodsStateMapper
import app.payment.flow.SetupIntentResultHandler
import app.paymentmethods.CardRegistrationRepository
import app.paymentmethods.PaymentMethodsStore
import app.paymentmethods.ui.PaymentMethodsViewModel
import app.paymenttypes.PaymentTypesRepository
import app.paymenttypes.PaymentTypesStore
import app.paymenttypes.domain.PaymentTypesLoader
import app.privacysettings.PrivacySettingsViewModel
import app.privacysettings.PrivacyTextProvider
import app.repo.RepositoryDelegate
import app.stripe.StripeInitialisedInMemoryDataSource
import app.stripe.StripeInitialisedStore
import app.subscription.RouteRemoteRepository
import applinks.AppLinkResolver
import pelvanex.detail.ChargerDetailViewModel
import map.MapViewModel
import onboarding.AnalyticsConsentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.data.ApolloPaymentRemoteSource
import payment.data.PaymentItemRepository
import payment.data.PaymentRemoteRepository
import payment.setup.PaymentMethodObserver
import payment.setup.PaymentSetupRemoteSource
import payment.setup.PermissionRequestHolder
import payment.setup.StripeSetupUseCase
import subscription.cancel.SubscriptionsViewModel

/**
 * Koin definitions that build the app's repositories, use cases and view models,
 * and the entry points that hand them out.
 */
object AppServiceFactories {

    /**
     * Builds a MyEVViewModel, filling all eleven constructor arguments from the scope; the
     * parameters holder is not read.
     */
    private fun createRepositoryBundle(
        scope: Scope,
        parameters: ParametersHolder,
    ): MyEVViewModel =
        MyEVViewModel(
            vehicleListUseCase = scope.get(),
            deleteVehicleUseCase = scope.get(),
            registrationForm = scope.get(),
            errorViewStateFactory = scope.get(),
            dateRangeFormatter = scope.get(),
            distanceFormatter = scope.get(),
            dispatchers = scope.get(),
            stringFormatter = scope.get(),
            regNumberFormatter = scope.get(),
            appContext = scope.get(),
            webLinkResolver = scope.get(),
        )

    /**
     * Resolves nothing from the scope: each call returns a new
     * StripeInitialisedInMemoryDataSource, so whether instances are shared depends on how the
     * definition is registered.
     */
    private fun createDefaultConfig(
        scope: Scope,
        parameters: ParametersHolder,
    ): StripeInitialisedInMemoryDataSource = StripeInitialisedInMemoryDataSource()

    /**
     * Java-static entry for SessionViewStateMapper; it forwards scope and parameters unchanged to
     * createSessionHandler.
     */
    @JvmStatic
    fun sessionViewStateMapperFactory(scope: Scope, parameters: ParametersHolder): SessionViewStateMapper =
        createSessionHandler(scope, parameters)

    /**
     * Exposes CardRegistrationRepository by forwarding to createCredentialStore with the same
     * scope and parameters.
     */
    @JvmStatic
    fun cardRegistrationFactory(scope: Scope, parameters: ParametersHolder): CardRegistrationRepository =
        createCredentialStore(scope, parameters)

    /**
     * ApolloPaymentRemoteSource needs only a webSocketRefresher and dispatchers, both looked up in
     * the scope at call time.
     */
    private fun createPreferenceStore(
        scope: Scope,
        parameters: ParametersHolder,
    ): ApolloPaymentRemoteSource =
        ApolloPaymentRemoteSource(
            webSocketRefresher = scope.get(),
            dispatchers = scope.get(),
        )

    /**
     * Builds SelectEVViewModel from six scope-resolved arguments; unlike ReceiptDetailsViewModel,
     * it takes no per-call data from parameters.
     */
    private fun createSyncService(
        scope: Scope,
        parameters: ParametersHolder,
    ): SelectEVViewModel =
        SelectEVViewModel(
            addApiVehicleUseCase = scope.get(),
            errorViewStateFactory = scope.get(),
            evDetailsForm = scope.get(),
            dateRangeFormatter = scope.get(),
            stringFormatter = scope.get(),
            dispatchers = scope.get(),
        )

    // The receipt's session id is passed in as a definition parameter.
    private fun createPageLoader(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReceiptDetailsViewModel =
        ReceiptDetailsViewModel(
            sessionId = parameters.get<Int>(),
            errorViewStateFactory = scope.get(),
            dispatchers = scope.get(),
            tokenRepository = scope.get(),
            appContext = scope.get(),
            intercomTracker = scope.get(),
            sessionViewStateMapper = scope.get(),
            stringFormatter = scope.get(),
            apiEndpoints = scope.get(),
        )

    /**
     * Hands out the AccountSettingsViewModel built by createNavigator, whose six arguments all
     * come from the scope.
     */
    @JvmStatic
    fun userSessionViewModelFactory(scope: Scope, parameters: ParametersHolder): AccountSettingsViewModel =
        createNavigator(scope, parameters)

    /**
     * Returns app.ixdano.MinevoViewModel, which is a different type from the imported
     * app.minevo.MinevoViewModel that createSearchIndex builds. The full name keeps the
     * two apart, and shortening it would change the type this factory promises.
     */
    @JvmStatic
    fun minevoViewModelFactory(
        scope: Scope,
        parameters: ParametersHolder,
    ): app.ixdano.MinevoViewModel =
        buildMinevoHandler(scope, parameters)

    /**
     * PaymentItemRepository combines a paymentMethodRepository and a paymentMethodCache from the
     * scope. PaymentMethodObserver, PaymentMethodLoader, StripeSetupUseCase and
     * PaymentMethodsViewModel each ask the scope for an argument named paymentItemRepository.
     */
    private fun createTokenProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentItemRepository =
        PaymentItemRepository(
            paymentMethodRepository = scope.get(),
            paymentMethodCache = scope.get(),
        )

    /**
     * PrivacyTextProvider gets only a string formatter and dispatchers, without the consent
     * repository that PrivacySettingsViewModel takes.
     */
    private fun createPrivacyTextProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrivacyTextProvider =
        PrivacyTextProvider(
            stringFormatter = scope.get(),
            dispatchers = scope.get(),
        )

    /**
     * The single inMemoryDataSource argument is taken from the scope, so the store receives
     * whatever instance that definition yields rather than building one here.
     */
    private fun createStripeInitialisedStore(
        scope: Scope,
        parameters: ParametersHolder,
    ): StripeInitialisedStore =
        StripeInitialisedStore(
            inMemoryDataSource = scope.get(),
        )

    /**
     * Forwards to createServiceBundle to produce the SettingsViewModel.
     */
    @JvmStatic
    fun settingsViewModelFactory(scope: Scope, parameters: ParametersHolder): SettingsViewModel =
        createServiceBundle(scope, parameters)

    /**
     * Returns the MapOverlayViewModel built by createCoreComponent.
     */
    @JvmStatic
    fun mapOverlayFactory(scope: Scope, parameters: ParametersHolder): MapOverlayViewModel =
        createCoreComponent(scope, parameters)

    /**
     * The object produced is a DebtStatusCoordinator, made by createChannelRelay.
     */
    @JvmStatic
    fun userSessionUseCasesFactory(scope: Scope, parameters: ParametersHolder): DebtStatusCoordinator =
        createChannelRelay(scope, parameters)

    /**
     * Builds PaymentTypesRepository from the same two argument kinds as ApolloPaymentRemoteSource:
     * a webSocketRefresher and dispatchers.
     */
    private fun createCacheKeyBuilder(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentTypesRepository =
        PaymentTypesRepository(
            webSocketRefresher = scope.get(),
            dispatchers = scope.get(),
        )

    /**
     * Builds PrivacySettingsViewModel; privacySettingsViewModelFactory is the public entry that
     * reaches it.
     */
    private fun createSessionStore(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrivacySettingsViewModel =
        PrivacySettingsViewModel(
            stringFormatter = scope.get(),
            consentRepository = scope.get(),
            dispatchers = scope.get(),
        )

    /**
     * Both arguments are resolved from the scope. PaymentMethodObserver therefore shares a
     * paymentItemRepository instance with the other payment builders only if that definition is
     * registered as a shared one.
     */
    private fun createRequestBuilder(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentMethodObserver =
        PaymentMethodObserver(
            paymentItemRepository = scope.get(),
            stripeSetupUseCase = scope.get(),
        )

    /**
     * Exposes UserStatsViewStateLoader through createStatsRouter.
     */
    @JvmStatic
    fun userStatsViewStateLoaderFactory(scope: Scope, parameters: ParametersHolder): UserStatsViewStateLoader =
        createStatsRouter(scope, parameters)

    /**
     * Forwards to createPermissionChecker; the result is typed as DataSourceAdapter.
     */
    @JvmStatic
    fun dataSourceAdapterFactory(scope: Scope, parameters: ParametersHolder): DataSourceAdapter =
        createPermissionChecker(scope, parameters)

    /**
     * Produces a CountryPickerViewModel by calling createCountryPicker.
     */
    @JvmStatic
    fun newRegulationsViewModelFactory(scope: Scope, parameters: ParametersHolder): CountryPickerViewModel =
        createCountryPicker(scope, parameters)

    /**
     * PaymentMethodLoader takes only a paymentItemRepository; paymentMethodLoaderFactory is its
     * public entry.
     */
    private fun createDataMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentMethodLoader =
        PaymentMethodLoader(
            paymentItemRepository = scope.get(),
        )

    /**
     * PaymentRemoteRepository wraps a single paymentRemoteSource argument, resolved from the scope
     * by its declared type.
     */
    private fun createThemeProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentRemoteRepository =
        PaymentRemoteRepository(
            paymentRemoteSource = scope.get(),
        )

    /**
     * PermissionRequestHolder is given one chargerFetcher from the scope and nothing from
     * parameters.
     */
    private fun createAnalyticsTracker(
        scope: Scope,
        parameters: ParametersHolder,
    ): PermissionRequestHolder =
        PermissionRequestHolder(
            chargerFetcher = scope.get(),
        )

    /**
     * Delegates to createRepositoryWrapper for the RepositoryDelegate.
     */
    @JvmStatic
    fun repositoryDelegateFactory(scope: Scope, parameters: ParametersHolder): RepositoryDelegate =
        createRepositoryWrapper(scope, parameters)

    /**
     * Returns the ChargerDetailViewModel from createCoreController; any definition parameters the
     * caller passed are forwarded as they are.
     */
    @JvmStatic
    fun chargerControllerFactory(scope: Scope, parameters: ParametersHolder): ChargerDetailViewModel =
        createCoreController(scope, parameters)

    /**
     * Forwards to createRepositoryAdapter to get the UnsettledPaymentsUseCase.
     */
    @JvmStatic
    fun unsettledPaymentsUseCaseFactory(scope: Scope, parameters: ParametersHolder): UnsettledPaymentsUseCase =
        createRepositoryAdapter(scope, parameters)

    /**
     * Builds ClientSecretParser with a no-argument constructor, reading neither scope nor
     * parameters; each call yields a new instance.
     */
    private fun createEventBus(
        scope: Scope,
        parameters: ParametersHolder,
    ): ClientSecretParser = ClientSecretParser()

    /**
     * PaymentTypesStore likewise takes no dependencies, so this builder needs no other definitions
     * in the scope.
     */
    private fun createCacheStore(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentTypesStore = PaymentTypesStore()

    /**
     * StripeSetupUseCase needs a payment item repository, a paymentConfig and a
     * stripeInitialisedStore. Koin throws at resolution if any of those types has no definition in
     * the scope.
     */
    private fun createLocalStore(
        scope: Scope,
        parameters: ParametersHolder,
    ): StripeSetupUseCase =
        StripeSetupUseCase(
            paymentItemRepository = scope.get(),
            paymentConfig = scope.get(),
            stripeInitialisedStore = scope.get(),
        )

    /**
     * Delegates to buildHelpBridge for the HelpViewModel.
     */
    @JvmStatic
    fun helpViewModelFactory(scope: Scope, parameters: ParametersHolder): HelpViewModel =
        buildHelpBridge(scope, parameters)

    /**
     * Public route to createEventBus, which builds the ClientSecretParser.
     */
    @JvmStatic
    fun clientSecretParserFactory(scope: Scope, parameters: ParametersHolder): ClientSecretParser =
        createEventBus(scope, parameters)

    /**
     * CardNumberClassifier comes from createBareHolder.
     */
    @JvmStatic
    fun cardNumberClassifierFactory(scope: Scope, parameters: ParametersHolder): CardNumberClassifier =
        createBareHolder(scope, parameters)

    /**
     * Builds the app.minevo MinevoViewModel, not the app.ixdano one returned by
     * minevoViewModelFactory.
     */
    private fun createSearchIndex(
        scope: Scope,
        parameters: ParametersHolder,
    ): MinevoViewModel =
        MinevoViewModel(
            dispatchers = scope.get(),
            errorViewStateFactory = scope.get(),
            userProfileLoader = scope.get(),
            stringFormatter = scope.get(),
        )

    /**
     * PaymentTypesLoader depends only on a paymentTypesRepository from the scope.
     */
    private fun createPaymentTypesLoader(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentTypesLoader =
        PaymentTypesLoader(
            paymentTypesRepository = scope.get(),
        )

    /**
     * PaymentSetupRemoteSource takes only the webSocketRefresher; unlike the other remote sources
     * built here, it gets no dispatchers.
     */
    private fun createPaymentSetupRemoteSource(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentSetupRemoteSource =
        PaymentSetupRemoteSource(
            webSocketRefresher = scope.get(),
        )

    /**
     * Exposes the PrivacySettingsViewModel made by createSessionStore.
     */
    @JvmStatic
    fun privacySettingsViewModelFactory(scope: Scope, parameters: ParametersHolder): PrivacySettingsViewModel =
        createSessionStore(scope, parameters)

    /**
     * Public route to createResultMapper for SetupIntentResultHandler.
     */
    @JvmStatic
    fun setupIntentResultHandlerFactory(scope: Scope, parameters: ParametersHolder): SetupIntentResultHandler =
        createResultMapper(scope, parameters)

    /**
     * Public route to createLocalStore, which assembles StripeSetupUseCase.
     */
    @JvmStatic
    fun stripeSetupUseCaseFactory(scope: Scope, parameters: ParametersHolder): StripeSetupUseCase =
        createLocalStore(scope, parameters)

    /**
     * CustomerNameProvider is built from a userProfileRepository alone.
     */
    private fun createEndpoint(
        scope: Scope,
        parameters: ParametersHolder,
    ): CustomerNameProvider =
        CustomerNameProvider(
            userProfileRepository = scope.get(),
        )

    /**
     * The largest builder here: PaymentMethodsViewModel takes seventeen scope-resolved arguments.
     * Some are named like objects that other builders in this object produce, such as
     * paymentTypesStore, setupIntentResultHandler and paymentMethodLoader. Each argument is
     * matched by its declared type, so a single missing definition makes the whole resolution
     * fail.
     */
    private fun createSyncEngine(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentMethodsViewModel =
        PaymentMethodsViewModel(
            dispatchers = scope.get(),
            paymentItemRepository = scope.get(),
            errorViewStateFactory = scope.get(),
            stringFormatter = scope.get(),
            debtStatusRepository = scope.get(),
            challengeRepository = scope.get(),
            paymentTypesStore = scope.get(),
            setupIntentResultHandler = scope.get(),
            paymentMethodLoader = scope.get(),
            paymentFlowHandler = scope.get(),
            countryFeatureFlags = scope.get(),
            analyticsDispatcher = scope.get(),
            countryCodeFetcher = scope.get(),
            stateMapper = scope.get(),
            countryFlowSource = scope.get(),
            paymentConfig = scope.get(),
            developmentSettingsStore = scope.get(),
        )

    /**
     * GetOnboardingProgressUseCase reads only onboardingPreferences from the scope.
     */
    private fun createFileStore(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetOnboardingProgressUseCase =
        GetOnboardingProgressUseCase(
            onboardingPreferences = scope.get(),
        )

    /**
     * Delegates to createRouterHolder for the RouteRemoteRepository.
     */
    @JvmStatic
    fun routeRemoteRepositoryFactory(scope: Scope, parameters: ParametersHolder): RouteRemoteRepository =
        createRouterHolder(scope, parameters)

    /**
     * Public route to createDataMapper, which builds the PaymentMethodLoader.
     */
    @JvmStatic
    fun paymentMethodLoaderFactory(scope: Scope, parameters: ParametersHolder): PaymentMethodLoader =
        createDataMapper(scope, parameters)

    /**
     * Produces the CreatePasswordViewModel via createPasswordGate.
     */
    @JvmStatic
    fun createPasswordViewModelFactory(scope: Scope, parameters: ParametersHolder): CreatePasswordViewModel =
        createPasswordGate(scope, parameters)

    /**
     * SetupIntentResultHandler gets a userProfileCacheUpdater and an analyticsDispatcher;
     * FailedPaymentResultHandler takes an analyticsDispatcher as well.
     */
    private fun createResultMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): SetupIntentResultHandler =
        SetupIntentResultHandler(
            userProfileCacheUpdater = scope.get(),
            analyticsDispatcher = scope.get(),
        )

    /**
     * Builds PaymentMethodsStore with no arguments, as a new instance on every call.
     */
    private fun createLogger(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentMethodsStore = PaymentMethodsStore()

    /**
     * The help-centre alert use case depends only on intercomTracker, an argument that
     * ReceiptDetailsViewModel also takes.
     */
    private fun createHelpCentreAlertUseCase(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserHasHelpCentreAlertUseCase =
        UserHasHelpCentreAlertUseCase(
            intercomTracker = scope.get(),
        )

    /**
     * Returns the DashboardViewModel from createCoreServices.
     */
    @JvmStatic
    fun dashboardFactory(scope: Scope, parameters: ParametersHolder): DashboardViewModel =
        createCoreServices(scope, parameters)

    /**
     * Returns the SubscriptionsViewModel from createBootstrap.
     */
    @JvmStatic
    fun subscriptionsViewModelFactory(scope: Scope, parameters: ParametersHolder): SubscriptionsViewModel =
        createBootstrap(scope, parameters)

    /**
     * Returns the MinevoActivationViewModel from createMediaPlayer, passing scope and parameters
     * through unchanged.
     */
    @JvmStatic
    fun minevoActivationViewModelFactory(
        scope: Scope,
        parameters: ParametersHolder,
    ): MinevoActivationViewModel =
        createMediaPlayer(scope, parameters)

    /**
     * PaymentMethodsStateMapper takes debtStatusRepository, stringFormatter and
     * countryFeatureFlags, three arguments that PaymentMethodsViewModel also takes directly.
     */
    private fun createFeedLoader(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentMethodsStateMapper =
        PaymentMethodsStateMapper(
            debtStatusRepository = scope.get(),
            stringFormatter = scope.get(),
            countryFeatureFlags = scope.get(),
        )

    /**
     * Builds SignUpViewModel from five scope-resolved arguments, among them
     * fetchUserProfileUseCase and webLinkResolver.
     */
    private fun createSchedulerCore(
        scope: Scope,
        parameters: ParametersHolder,
    ): SignUpViewModel =
        SignUpViewModel(
            stringFormatter = scope.get(),
            fetchUserProfileUseCase = scope.get(),
            dispatchers = scope.get(),
            errorViewStateFactory = scope.get(),
            webLinkResolver = scope.get(),
        )

    /**
     * AccountSettingsViewModel combines account info, profile loading, logout and session
     * validation dependencies with formatting and dispatchers. It is reached through
     * userSessionViewModelFactory.
     */
    private fun createNavigator(
        scope: Scope,
        parameters: ParametersHolder,
    ): AccountSettingsViewModel =
        AccountSettingsViewModel(
            currentAccountInfoProvider = scope.get(),
            userProfileLoader = scope.get(),
            sessionLogoutHandler = scope.get(),
            sessionValidator = scope.get(),
            stringFormatter = scope.get(),
            dispatchers = scope.get(),
        )

    /**
     * Delegates to createMapAdapter for the MapViewModel.
     */
    @JvmStatic
    fun mapViewModelFactory(scope: Scope, parameters: ParametersHolder): MapViewModel =
        createMapAdapter(scope, parameters)

    /**
     * Delegates to createAccountLink for the AuthorizationFetcher.
     */
    @JvmStatic
    fun authorizationFetcherFactory(scope: Scope, parameters: ParametersHolder): AuthorizationFetcher =
        createAccountLink(scope, parameters)

    /**
     * Delegates to createCrashReporter for the AppLinkResolver.
     */
    @JvmStatic
    fun appLinkResolverFactory(scope: Scope, parameters: ParametersHolder): AppLinkResolver =
        createCrashReporter(scope, parameters)

    /**
     * FailedPaymentResultHandler takes a paymentRemoteRepository and an analyticsDispatcher from
     * the scope.
     */
    private fun createFilter(
        scope: Scope,
        parameters: ParametersHolder,
    ): FailedPaymentResultHandler =
        FailedPaymentResultHandler(
            paymentRemoteRepository = scope.get(),
            analyticsDispatcher = scope.get(),
        )

    /**
     * AnalyticsConsentViewModel has the same three-argument shape as PrivacySettingsViewModel: a
     * string formatter, one consent repository and dispatchers.
     */
    private fun createNetworkClient(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsConsentViewModel =
        AnalyticsConsentViewModel(
            stringFormatter = scope.get(),
            analyticsConsentRepository = scope.get(),
            dispatchers = scope.get(),
        )

}
