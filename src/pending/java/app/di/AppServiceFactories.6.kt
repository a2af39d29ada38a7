/*
 * Builds objects for an app dependency graph. Each private builder constructs one concrete type
 * and gets every constructor argument from the given KoinScope by calling scope.get with that
 * type's class and two null arguments. Each public @JvmStatic definition passes its scope and
 * params unchanged to one builder. Several builders produce a type that another builder requests
 * from the scope. RouteSelector feeds SubscriptionRepository, RemoteDataSource feeds
 * FetchPolicySource and then RouteRepositoryWrapper, MeldaVanFetcher feeds DataSourceAdapter and
 * then ReferAFriendViewModel, and UnsettledPaymentsUseCase feeds FailedPaymentsViewModel. No
 * builder keeps fields, so anything shared between calls depends on what scope.get returns for
 * each type.
 */
package app.di

import account.select.AccountSelectViewModel
import app.account.ui.DashboardViewModel
import app.account.ui.SettingsViewModel
import app.account2.LinkedAccountRepository
import app.analytics.AnalyticsDispatcher
import app.analytics2.AccountSwitchHandler
import app.analytics2.AppContext
import app.analytics2.ChargerFetcher
import app.analytics2.SessionManager
import app.analytics2.StringFormatter
import app.auth2.AccountSessionProvider
import app.auth2.AuthStateProvider
import app.auth2.CurrentAccountInfoProvider
import app.payment.flow.UserProfileCacheUpdater
import app.auth2.UserProfileLoader
import app.auth2.UserSessionChecker
import charger.data.MeldaVanFetcher
import app.juicy.datasource.DataSourceAdapter
import app.charging3.CountryFeatureFlags
import app.credits.CreditCodeRedeemer
import data.apollo.ApolloItemFetcher
import app.debt.DebtStatusCoordinator
import app.debt.UnsettledPaymentsUseCase
import app.debt.failedpayments.FailedPaymentsViewModel
import domain.profile.CustomisationOptionsUseCase
import domain.profile.UnsettledPaymentMapper
import app.minevo.presentation.CardNumberClassifier
import app.minevo.presentation.MinevoProfileRefresher
import app.minevo.presentation.MinevoUiMapper
import app.minevo.presentation.RfidCardOrderMapper
import app.minevo.presentation.SelectedCountryProvider
import app.calsavel.MinevoActivationViewModel
import datasource.FetchPolicySource
import app.logout.AccountLogoutUseCase
import mapstyle.MapStylePickerViewModel
import app.notification.AvatarCustomisationViewModel
import app.notification.NotificationPermissionViewModel
import app.onboarding.OnboardingPreferences
import payment.data.PaymentItemRepository
import app.payment.flow.PaymentMethodObserver
import app.payment.flow.PaymentProfileUpdater
import payment.setup.PermissionRequestHolder
import app.plunge.data.PlungePricingStream
import app.presentation.format.ErrorViewStateFactory
import app.presentation.format.MediumDateFormatter
import redeemcode.ui.RedeemCodeViewModel
import app.referafriend.ReferAFriendViewModel
import app.referral.ReferralCodeProvider
import app.remote.RemoteDataSource
import app.route.request.RouteRequestSource
import app.route.request.RouteSelector
import app.route.request.RouteSharedDataSource
import app.route.request.RoutesDataSource
import app.routing.source.RouteRepositoryWrapper
import app.session2.WebSocketRefresher
import settingsstore.StoredStringSetting
import sessiondata.SessionRepository
import app.subscription.FlagRepository
import app.subscription.RouteRemoteRepository
import app.subscription.SubscriptionRepository
import subscription.cancel.SubscriptionsViewModel
import subscriptions.SubscriptionListMapper
import subscriptions.SubscriptionSaver
import app.units.UnitSystemProvider
import app.usecase.GetOnboardingProgressUseCase
import app.usecase.UserHasHelpCentreAlertUseCase
import app.user.AddressFormState
import app.user.AvatarRepository
import app.user.CurrentAccountIdRepository
import app.user.DebtStatusRepository
import app.user.RemoteRepository
import app.user.SelectedMapStyleRepository
import app.user.UserAccountsRepository
import app.user.UserProfileRepository
import app.util.DispatcherProvider
import app.vouchers.VouchersAndCreditService
import parameters.KoinInstance
import scope.KoinScope

/*
 * Factory and single definitions for the app's dependency graph. Each public definition
 * function delegates to a private builder that resolves the builder's dependencies from the scope.
 */
abstract class AppServiceFactories {
    companion object {

        /**
         * Builds SettingsViewModel from seven lookups. Every argument is named, so reordering
         * these lines changes only the order in which scope.get is called, not which parameter
         * gets which object.
         */
        private fun createServiceBundle(scope: KoinScope, params: KoinInstance) = SettingsViewModel(
            userSessionChecker = scope.get(UserSessionChecker::class, null, null),
            currentAccountInfoProvider = scope.get(CurrentAccountInfoProvider::class, null, null),
            authStateProvider = scope.get(AuthStateProvider::class, null, null),
            unitSystemProvider = scope.get(UnitSystemProvider::class, null, null),
            appContext = scope.get(AppContext::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * Public definitions hold no logic. This one and each like it pass scope and params
         * straight to a single builder and return its result. The type a definition yields is
         * whatever that builder constructs, so retargeting a definition means editing the builder
         * name it calls.
         */
        @JvmStatic
        fun createApolloClientHolderDefinition(scope: KoinScope, params: KoinInstance) = createImageLoader(scope, params)

        @JvmStatic
        fun createAvatarCustomisationRepositoryDefinition(scope: KoinScope, params: KoinInstance) = createEventRouter(scope, params)

        /**
         * Delegates to createSingletonHolder, so the object returned here is the FlagRepository
         * built from RouteSharedDataSource further down.
         */
        @JvmStatic
        fun createFlagRepositoryDefinition(scope: KoinScope, params: KoinInstance) = createSingletonHolder(scope, params)

        /**
         * PaymentMethodObserver depends only on PaymentItemRepository. createDispatcherLink
         * requests the same type for PaymentProfileUpdater, so both are built against whatever the
         * scope returns for it.
         */
        private fun createGatewayWrapper(scope: KoinScope, params: KoinInstance) = PaymentMethodObserver(
            repository = scope.get(PaymentItemRepository::class, null, null)
        )

        /**
         * RouteSelector is built with no arguments and no lookups. createStateCombiner requests
         * RouteSelector by type when it builds SubscriptionRepository.
         */
        private fun createEmptyStore(scope: KoinScope, params: KoinInstance): RouteSelector = RouteSelector()

        /**
         * DashboardViewModel takes eighteen collaborators, the longest list in this companion.
         * Kotlin evaluates the arguments top to bottom, so a lookup that throws stops every lookup
         * after it and no view model is built. Its SubscriptionRepository is the type that
         * createStateCombiner constructs.
         */
        private fun createCoreServices(scope: KoinScope, params: KoinInstance) = DashboardViewModel(
            authStateProvider = scope.get(AuthStateProvider::class, null, null),
            userSessionChecker = scope.get(UserSessionChecker::class, null, null),
            currentAccountInfoProvider = scope.get(CurrentAccountInfoProvider::class, null, null),
            userProfileLoader = scope.get(UserProfileLoader::class, null, null),
            subscriptionSaver = scope.get(SubscriptionSaver::class, null, null),
            userHasHelpCentreAlertUseCase = scope.get(UserHasHelpCentreAlertUseCase::class, null, null),
            accountLogoutUseCase = scope.get(AccountLogoutUseCase::class, null, null),
            getOnboardingProgressUseCase = scope.get(GetOnboardingProgressUseCase::class, null, null),
            onboardingPreferences = scope.get(OnboardingPreferences::class, null, null),
            subscriptionRepository = scope.get(SubscriptionRepository::class, null, null),
            currentAccountIdRepository = scope.get(CurrentAccountIdRepository::class, null, null),
            userAccountsRepository = scope.get(UserAccountsRepository::class, null, null),
            avatarRepository = scope.get(AvatarRepository::class, null, null),
            countryFeatureFlags = scope.get(CountryFeatureFlags::class, null, null),
            vouchersAndCreditService = scope.get(VouchersAndCreditService::class, null, null),
            userProfileRepository = scope.get(UserProfileRepository::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        @JvmStatic
        fun createFailedPaymentResultHandlerDefinition(scope: KoinScope, params: KoinInstance) = createFilter(scope, params)

        @JvmStatic
        fun createRoutesDataSourceDefinition(scope: KoinScope, params: KoinInstance) = createSignedGroup(scope, params)

        /**
         * This yields the MinevoUiMapper from createPreferenceReader, which needs only
         * StringFormatter.
         */
        @JvmStatic
        fun createMinevoUiMapperDefinition(scope: KoinScope, params: KoinInstance) = createPreferenceReader(scope, params)

        /**
         * Shares the PaymentItemRepository lookup with createGatewayWrapper. It adds
         * UserProfileCacheUpdater, the same type that DebtStatusCoordinator and
         * MinevoProfileRefresher receive.
         */
        private fun createDispatcherLink(scope: KoinScope, params: KoinInstance) = PaymentProfileUpdater(
            paymentItemRepository = scope.get(PaymentItemRepository::class, null, null),
            userProfileCacheUpdater = scope.get(UserProfileCacheUpdater::class, null, null)
        )

        /**
         * RouteRemoteRepository has a single input, RouteRequestSource, resolved by its class
         * alone.
         */
        private fun createRouteRemoteRepository(scope: KoinScope, params: KoinInstance) = RouteRemoteRepository(
            routeRequestSource = scope.get(RouteRequestSource::class, null, null)
        )

        /**
         * The parameter is named paymentStateRepository, but it receives the SessionRepository
         * object. createMediaIndex requests the UnsettledPaymentsUseCase produced here by type.
         */
        private fun createRepositoryAdapter(scope: KoinScope, params: KoinInstance) = UnsettledPaymentsUseCase(
            paymentStateRepository = scope.get(SessionRepository::class, null, null)
        )

        @JvmStatic
        fun createChangePasswordViewModelDefinition(scope: KoinScope, params: KoinInstance) = createChangePasswordViewModel(scope, params)

        @JvmStatic
        fun createPaymentMethodsRepositoryDefinition(scope: KoinScope, params: KoinInstance) = createRequestChannel(scope, params)

        @JvmStatic
        fun createSearchViewModelDefinition(scope: KoinScope, params: KoinInstance) = createSearchViewModel(scope, params)

        /**
         * RemoteDataSource takes WebSocketRefresher and DispatcherProvider, exactly the inputs
         * ApolloItemFetcher takes in createAccountLinker. createSessionAdapter then requests
         * RemoteDataSource, which makes it the base of the FetchPolicySource chain.
         */
        private fun createTokenProvider2(scope: KoinScope, params: KoinInstance) = RemoteDataSource(
            webSocketRefresher = scope.get(WebSocketRefresher::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * FlagRepository takes RouteSharedDataSource as its only input, resolved by class alone.
         */
        private fun createSingletonHolder(scope: KoinScope, params: KoinInstance) = FlagRepository(
            routeSharedDataSource = scope.get(RouteSharedDataSource::class, null, null)
        )

        /**
         * DebtStatusCoordinator, PaymentProfileUpdater and MinevoProfileRefresher each
         * receive whatever the UserProfileCacheUpdater binding yields, alongside a different
         * repository each.
         */
        private fun createChannelRelay(scope: KoinScope, params: KoinInstance) = DebtStatusCoordinator(
            debtStatusRepository = scope.get(DebtStatusRepository::class, null, null),
            userProfileCacheUpdater = scope.get(UserProfileCacheUpdater::class, null, null)
        )

        @JvmStatic
        fun createAppViewModelDefinition(scope: KoinScope, params: KoinInstance) = createDataController(scope, params)

        @JvmStatic
        fun createPaymentsListMapperDefinition(scope: KoinScope, params: KoinInstance) = createPaymentsListMapper(scope, params)

        @JvmStatic
        fun createPaymentReviewViewModelDefinition(scope: KoinScope, params: KoinInstance) = createPaymentReviewViewModel(scope, params)

        /**
         * Builds FetchPolicySource in two steps: it resolves RemoteDataSource with an explicit
         * type argument, then passes it as remoteDataSource. createCacheAdapter requests the
         * FetchPolicySource built here, so RouteRepositoryWrapper ends up two lookups away from
         * RemoteDataSource.
         */
        private fun createSessionAdapter(scope: KoinScope, params: KoinInstance): FetchPolicySource {
            val remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null)

            return FetchPolicySource(remoteDataSource = remoteDataSource)
        }

        /**
         * SubscriptionRepository combines RoutesDataSource with the argument-free RouteSelector
         * from createEmptyStore. createCoreServices requests SubscriptionRepository for
         * DashboardViewModel.
         */
        private fun createStateCombiner(scope: KoinScope, params: KoinInstance) = SubscriptionRepository(
            routesDataSource = scope.get(RoutesDataSource::class, null, null),
            routeSelector = scope.get(RouteSelector::class, null, null)
        )

        /**
         * Takes the same two inputs as createTokenProvider2. The only difference between the two
         * builders is the type they construct, ApolloItemFetcher here.
         */
        private fun createAccountLinker(scope: KoinScope, params: KoinInstance) = ApolloItemFetcher(
            webSocketRefresher = scope.get(WebSocketRefresher::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        @JvmStatic
        fun createStripeClientDefinition(scope: KoinScope, params: KoinInstance) = createDefaultConfig(scope, params)

        @JvmStatic
        fun createPaymentMethodsViewModelDefinition(scope: KoinScope, params: KoinInstance) = createSyncEngine(scope, params)

        @JvmStatic
        fun createPaymentMethodsStateHolderDefinition(scope: KoinScope, params: KoinInstance) = createPaymentMethodsStateHolder(scope, params)

        /**
         * The local is named chargersDataSource, but it holds the FetchPolicySource that
         * createSessionAdapter builds from RemoteDataSource. It reaches RouteRepositoryWrapper
         * under the parameter name dataSource.
         */
        private fun createCacheAdapter(scope: KoinScope, params: KoinInstance): RouteRepositoryWrapper {
            val chargersDataSource = scope.get<FetchPolicySource>(FetchPolicySource::class, null, null)

            return RouteRepositoryWrapper(dataSource = chargersDataSource)
        }

        /**
         * SubscriptionsViewModel receives StringFormatter under the parameter name formatter. Its
         * SubscriptionSaver lookup is the same type that DashboardViewModel requests.
         */
        private fun createBootstrap(scope: KoinScope, params: KoinInstance) = SubscriptionsViewModel(
            formatter = scope.get(StringFormatter::class, null, null),
            errorViewStateFactory = scope.get(ErrorViewStateFactory::class, null, null),
            subscriptionSaver = scope.get(SubscriptionSaver::class, null, null),
            subscriptionListMapper = scope.get(SubscriptionListMapper::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * MinevoProfileRefresher takes app.user.RemoteRepository, which is a different type from
         * the RemoteDataSource built by createTokenProvider2. createMediaPlayer requests the
         * refresher built here by type.
         */
        private fun createEventBridge(scope: KoinScope, params: KoinInstance) = MinevoProfileRefresher(
            repository = scope.get(RemoteRepository::class, null, null),
            userProfileCacheUpdater = scope.get(UserProfileCacheUpdater::class, null, null)
        )

        @JvmStatic
        fun createPaymentMethodsStoreDefinition(scope: KoinScope, params: KoinInstance) = createLogger(scope, params)

        @JvmStatic
        fun createPaymentTypesRepositoryDefinition(scope: KoinScope, params: KoinInstance) = createCacheKeyBuilder(scope, params)

        @JvmStatic
        fun createCountryProfileLoaderDefinition(scope: KoinScope, params: KoinInstance) = buildCountryProfileLoader(scope, params)

        /**
         * RedeemCodeViewModel adds CreditCodeRedeemer to StringFormatter and DispatcherProvider.
         * Every builder in this companion whose type name ends in ViewModel requests those same
         * two types.
         */
        private fun createStreamMapper(scope: KoinScope, params: KoinInstance) = RedeemCodeViewModel(
            creditCodeRedeemer = scope.get(CreditCodeRedeemer::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * Uses the imported app.user.AvatarRepository, the same type DashboardViewModel gets.
         * RfidCardOrderMapper in createFeedLoader2 asks for a different AvatarRepository, under
         * data.avatars.
         */
        private fun createNotificationHub(scope: KoinScope, params: KoinInstance) = AvatarCustomisationViewModel(
            userSessionChecker = scope.get(UserSessionChecker::class, null, null),
            accountSessionProvider = scope.get(AccountSessionProvider::class, null, null),
            errorViewStateFactory = scope.get(ErrorViewStateFactory::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            avatarRepository = scope.get(AvatarRepository::class, null, null),
            customisationOptionsUseCase = scope.get(CustomisationOptionsUseCase::class, null, null),
            analyticsDispatcher = scope.get(AnalyticsDispatcher::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * Built with no lookups, so its construction does not depend on any other binding resolved
         * through the scope.
         */
        private fun createBareHolder(scope: KoinScope, params: KoinInstance): CardNumberClassifier = CardNumberClassifier()

        @JvmStatic
        fun createWelviViaMapperDefinition(scope: KoinScope, params: KoinInstance) = createWelviViaMapper(scope, params)

        @JvmStatic
        fun createCountryFlowSourceDefinition(scope: KoinScope, params: KoinInstance) = buildCountryFlowSource(scope, params)

        @JvmStatic
        fun createPhotoPickerViewModelDefinition(scope: KoinScope, params: KoinInstance) = createPhotoPickerViewModel(scope, params)

        /**
         * CardNumberClassifier and MinevoProfileRefresher are the types returned by
         * createBareHolder and createEventBridge.
         */
        private fun createMediaPlayer(scope: KoinScope, params: KoinInstance) = MinevoActivationViewModel(
            stringFormatter = scope.get(StringFormatter::class, null, null),
            cardNumberClassifier = scope.get(CardNumberClassifier::class, null, null),
            profileRefresher = scope.get(MinevoProfileRefresher::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null),
            appContext = scope.get(AppContext::class, null, null)
        )

        /**
         * PermissionRequestHolder comes from payment.setup and is the only type this companion
         * requests from that package. ChargerFetcher and SessionManager come from app.analytics2.
         */
        private fun createMessageGateway(scope: KoinScope, params: KoinInstance) = NotificationPermissionViewModel(
            chargerFetcher = scope.get(ChargerFetcher::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            permissionRequestHolder = scope.get(PermissionRequestHolder::class, null, null),
            sessionManager = scope.get(SessionManager::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * The fully qualified name is needed because the short name AvatarRepository is already
         * imported as app.user.AvatarRepository. Shortening it would make this mapper request the
         * app.user type instead.
         */
        private fun createFeedLoader2(scope: KoinScope, params: KoinInstance) = RfidCardOrderMapper(
            stringFormatter = scope.get(StringFormatter::class, null, null),
            mediumDateFormatter = scope.get(MediumDateFormatter::class, null, null),
            avatarRepository = scope.get(data.avatars.AvatarRepository::class, null, null)
        )

        @JvmStatic
        fun createRouteSharedDataSourceDefinition(scope: KoinScope, params: KoinInstance) = createSignedDescriptor(scope, params)

        @JvmStatic
        fun createNavigationRoutesDefinition(scope: KoinScope, params: KoinInstance) = createNavigationRoutes(scope, params)

        /**
         * Delegates to createFeedLoader, not to the private createFeedLoader2 above, which builds
         * RfidCardOrderMapper.
         */
        @JvmStatic
        fun createPaymentMethodsStateMapperDefinition(scope: KoinScope, params: KoinInstance) = createFeedLoader(scope, params)

        /**
         * This is the third builder here that consumes WebSocketRefresher, after
         * createTokenProvider2 and createAccountLinker. It is the only one of the three that does
         * not also take DispatcherProvider.
         */
        private fun createHandleFactory(scope: KoinScope, params: KoinInstance) = MeldaVanFetcher(
            webSocketRefresher = scope.get(WebSocketRefresher::class, null, null)
        )

        /**
         * The parameter is named mapStyleRepository, but it receives SelectedMapStyleRepository.
         * Like the avatar customisation and refer-a-friend view models, this one also takes
         * AnalyticsDispatcher.
         */
        private fun createPolicyChecker(scope: KoinScope, params: KoinInstance) = MapStylePickerViewModel(
            formatter = scope.get(StringFormatter::class, null, null),
            mapStyleRepository = scope.get(SelectedMapStyleRepository::class, null, null),
            analyticsDispatcher = scope.get(AnalyticsDispatcher::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )

        /**
         * For all three arguments, the parameter name differs from the requested type.
         * accountStateProvider gets AddressFormState, pricingRepository gets PlungePricingStream
         * and selectedCountryStore gets StoredStringSetting. When tracing these inputs, follow the
         * class passed to scope.get, not the name.
         */
        private fun createContactLookup(scope: KoinScope, params: KoinInstance) = SelectedCountryProvider(
            accountStateProvider = scope.get(AddressFormState::class, null, null),
            pricingRepository = scope.get(PlungePricingStream::class, null, null),
            selectedCountryStore = scope.get(StoredStringSetting::class, null, null)
        )

        @JvmStatic
        fun createApolloPaymentRemoteSourceDefinition(scope: KoinScope, params: KoinInstance) = createPreferenceStore(scope, params)

        /**
         * Delegates to createNamedComponent, not to the private createPermissionChecker below,
         * which builds DataSourceAdapter.
         */
        @JvmStatic
        fun createPermissionCheckerDefinition(scope: KoinScope, params: KoinInstance) = createNamedComponent(scope, params)

        @JvmStatic
        fun createMinevoOrdersViewModelDefinition(scope: KoinScope, params: KoinInstance) = createMinevoOrdersViewModel(scope, params)

        /**
         * This wraps the MeldaVanFetcher that createHandleFactory builds from
         * WebSocketRefresher. createRoutingTable then resolves this adapter by type as
         * DataSourceAdapter.
         */
        private fun createPermissionChecker(scope: KoinScope, params: KoinInstance) = DataSourceAdapter(
            fetcher = scope.get(MeldaVanFetcher::class, null, null)
        )

        /**
         * AccountSelectViewModel adds AccountSwitchHandler and LinkedAccountRepository to the
         * shared error factory, formatter and dispatcher provider. Here DispatcherProvider is
         * listed first, which changes only when it is looked up.
         */
        private fun createUploadQueue(scope: KoinScope, params: KoinInstance) = AccountSelectViewModel(
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null),
            accountSwitchHandler = scope.get(AccountSwitchHandler::class, null, null),
            errorViewStateFactory = scope.get(ErrorViewStateFactory::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            linkedAccountRepository = scope.get(LinkedAccountRepository::class, null, null)
        )

        private fun createPreferenceReader(scope: KoinScope, params: KoinInstance) = MinevoUiMapper(
            stringFormatter = scope.get(StringFormatter::class, null, null)
        )

        @JvmStatic
        fun createUserHasHelpCentreAlertUseCaseDefinition(scope: KoinScope, params: KoinInstance) = createPreferences(scope, params)

        @JvmStatic
        fun createSubscriptionCancelViewModelDefinition(scope: KoinScope, params: KoinInstance) = createNamedProvider(scope, params)

        @JvmStatic
        fun createUnsettledPaymentMapperDefinition(scope: KoinScope, params: KoinInstance) = createPolicyEngine(scope, params)

        /**
         * dataSourceAdapter is the DataSourceAdapter type that createPermissionChecker returns, so
         * this view model depends on MeldaVanFetcher through it.
         */
        private fun createRoutingTable(scope: KoinScope, params: KoinInstance) = ReferAFriendViewModel(
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null),
            dataSourceAdapter = scope.get(DataSourceAdapter::class, null, null),
            errorViewStateFactory = scope.get(ErrorViewStateFactory::class, null, null),
            referralCodeProvider = scope.get(ReferralCodeProvider::class, null, null),
            stringFormatter = scope.get(StringFormatter::class, null, null),
            analyticsDispatcher = scope.get(AnalyticsDispatcher::class, null, null)
        )

        /**
         * FailedPaymentsViewModel requests both the UnsettledPaymentsUseCase that
         * createRepositoryAdapter builds on SessionRepository and DebtStatusRepository.
         * createChannelRelay also gives DebtStatusRepository to DebtStatusCoordinator, so both see
         * whatever the scope returns for that type.
         */
        private fun createMediaIndex(scope: KoinScope, params: KoinInstance) = FailedPaymentsViewModel(
            stringFormatter = scope.get(StringFormatter::class, null, null),
            unsettledPaymentsUseCase = scope.get(UnsettledPaymentsUseCase::class, null, null),
            errorViewStateFactory = scope.get(ErrorViewStateFactory::class, null, null),
            debtStatusRepository = scope.get(DebtStatusRepository::class, null, null),
            unsettledPaymentMapper = scope.get(UnsettledPaymentMapper::class, null, null),
            dispatcherProvider = scope.get(DispatcherProvider::class, null, null)
        )
    }
}
