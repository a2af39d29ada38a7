/*
 * Supplies the construction logic for a Koin dependency graph of view models, use cases, mappers,
 * data sources and repositories. Each public provide function passes the Koin scope and the
 * caller's parameters unchanged to a private builder, so callers never call a constructor
 * directly. Each builder shown calls one constructor and fills its arguments with factory.get on
 * the scope, so it builds a fresh object on every call. The two charging-location photo view
 * models also read a String from the parameters. Nothing is stored between calls, so the only
 * ordering rule is that every resolved type must already have a definition in the scope when a
 * builder runs.
 */
package app.di

import ui.address.AddressViewModel
import app.analytics2.AnalyticsEventListener
import analytics.AnalyticsReporter
import analytics.ElectroResources
import app.analytics2.SearchApi
import app.auth2.UserProfileLoader
import apollo.ApolloClientHolder
import applinks.ApplinkResolverHolder
import applinks.PathNormalizer
import app.auth2.CredentialsAuthenticator
import auth.DiscountType
import app.auth2.EmailLoginRequester
import app.auth2.UpgradeToFullAuthenticationUseCase
import auth.UserCountryKeyValueService
import app.authorization.AuthorizationRepository
import data.avatars.AvatarRepository
import cache.CacheStore
import minevo.orders.MinevoOrdersViewModel
import domain.profile.MinevoUseCase
import app.minevo.presentation.MinevoUiMapper
import app.minevo.presentation.RfidCardOrderMapper
import app.minevo.presentation.SelectedCountryProvider
import user.country.CountryCodeFetcher
import app.deliverycountry.CountryPickerViewModel
import app.util.DispatcherProvider
import app.login.LoginEmailViewModel
import app.login.LoginPasswordViewModel
import app.login.LoginViewModel
import app.login.SignUpViewModel
import app.auth2.ThirdPartyAuthenticationUseCase
import app.auth.LoginEmailInMemoryDataSource
import app.money.MoneyFormatter
import app.minevo.MyElectrocardsViewModel
import app.onboarding.OnboardingCompletedSetting
import onboardingprogress.GetOnboardingProgressUseCase
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.data.PaymentItemRepository
import ralrobex.PaymentReviewViewModel
import payment.setup.PaymentMethodObserver
import payment.setup.PermissionRequestHolder
import photos.ui.PhotoCarousel
import photos.ui.PhotoGallery
import charging.location.photos.ChargingLocationPhotoEditViewModel
import charging.location.photos.ChargingLocationPhotosViewModel
import app.photo.upload.PhotoRepository
import app.photo.upload.PhotoUploadDataSource
import app.presentation.format.DayMonthFormatter
import app.presentation.format.ErrorViewStateFactory
import app.presentation.format.FieldValidator
import redeemcode.ui.RedeemCodeViewModel
import app.referafriend.ReferAFriendViewModel
import app.user.RemoteRepository
import remotedata.RemoteDataSource
import app.route.request.CustomerRequestDataSource
import routes.RouteRequestSelector
import app.route.request.RouteSharedDataSource
import app.route.request.RoutesDataSource
import app.account.AddressSearchViewModel
import app.account.SignUpCountryViewModel
import app.electro.stats.UserStatsViewModel
import subscriptions.CancelMembershipUseCase
import subscription.FetchSubscriptionsUseCase
import subscriptions.SubscriptionListMapper
import subscriptions.SubscriptionSaver
import app.subscription.RouteRemoteRepository
import app.subscription.SubscriptionRepository
import app.presentation.format.ShortTimeFormatter
import app.analytics.AnalyticsDispatcher
import app.updatename.UpdateNameDetailsRepository
import app.upload.ApolloUploadApi
import app.user.AddressFormState
import app.user.CurrentAccountIdRepository
import app.user.DebtStatusRepository
import app.user.ProfileFormState
import app.user.UserAccountsRepository
import user.UserRepository
import app.avatar.UserRemoteGateway
import validation.ValidateEmailUseCase
import app.addvehicle.SelectEVViewModel
import app.session2.WebSocketRefresher

/**
 * Koin definition bodies for the app's dependency graph: the constructors for
 * view models, data sources and repositories, plus the entry points that
 * forward to them.
 */
abstract class AppServiceFactories {

    /**
     * Keeping every member in the companion lets definitions refer to them as
     * AppServiceFactories.provideX without an instance of the abstract class. The provide
     * functions are the public entry points, and the create and build functions stay private
     * behind them.
     */
    companion object {
        /**
         * Forwards to createSignedRequest, so resolving a CustomerRequestDataSource needs both a
         * WebSocketRefresher and a DispatcherProvider definition.
         */
        fun provideCustomerRequestDataSource(factory: Scope, kind: ParametersHolder): CustomerRequestDataSource {
            return createSignedRequest(factory, kind)
        }

        /**
         * Forwards to createLhY. All seven collaborators it resolves, including
         * UpgradeToFullAuthenticationUseCase and ProfileFormState, have to be registered before a
         * SignUpViewModel can be built.
         */
        fun provideSignUpViewModel(factory: Scope, kind: ParametersHolder): SignUpViewModel {
            return createLhY(factory, kind)
        }

        fun provideReferAFriendViewModel(factory: Scope, kind: ParametersHolder): ReferAFriendViewModel {
            return createRoutingTable(factory, kind)
        }

        /**
         * Exposes MinevoUseCase, one of the inputs of MyElectrocardsViewModel, so a failure in
         * this definition also stops that view model from being built.
         */
        fun provideMinevoUseCase(factory: Scope, kind: ParametersHolder): MinevoUseCase {
            return createSchedulerLink(factory, kind)
        }

        fun provideGetOnboardingProgressUseCase(factory: Scope, kind: ParametersHolder): GetOnboardingProgressUseCase {
            return createFileStore(factory, kind)
        }

        fun providePermissionRequestHolder(factory: Scope, kind: ParametersHolder): PermissionRequestHolder {
            return createAnalyticsTracker(factory, kind)
        }

        /**
         * RfidCardOrderMapper is a constructor argument of MinevoOrdersViewModel in createLg, so a
         * failure here also blocks that view model.
         */
        fun provideRfidCardOrderMapper(factory: Scope, kind: ParametersHolder): RfidCardOrderMapper {
            return createFeedLoader2(factory, kind)
        }

        /**
         * Forwards to createSessionManager, which makes eleven scope lookups, one for each
         * constructor argument of MyElectrocardsViewModel.
         */
        fun provideMyElectrocardsViewModel(factory: Scope, kind: ParametersHolder): MyElectrocardsViewModel {
            return createSessionManager(factory, kind)
        }

        fun providePaymentMethodObserver(factory: Scope, kind: ParametersHolder): PaymentMethodObserver {
            return createRequestBuilder(factory, kind)
        }

        fun provideCacheStore(factory: Scope, kind: ParametersHolder): CacheStore {
            return createCacheStore(factory, kind)
        }

        /**
         * Forwards to createSgA. ApolloUploadApi is in turn resolved by createVgA and createVgB,
         * so PhotoRepository and PhotoUploadDataSource depend on WebSocketRefresher and
         * DispatcherProvider through it.
         */
        fun provideApolloUploadApi(factory: Scope, kind: ParametersHolder): ApolloUploadApi {
            return createSgA(factory, kind)
        }

        fun providePaymentItemRepository(factory: Scope, kind: ParametersHolder): PaymentItemRepository {
            return createTokenProvider(factory, kind)
        }

        fun provideAuthorizationRepository(factory: Scope, kind: ParametersHolder): AuthorizationRepository {
            return createSessionLink(factory, kind)
        }

        /**
         * PathNormalizer is the only argument createCrashReporter resolves when it builds an
         * ApplinkResolverHolder.
         */
        fun providePathNormalizer(factory: Scope, kind: ParametersHolder): PathNormalizer {
            return createBaseCache(factory, kind)
        }

        fun provideSignUpCountryViewModel(factory: Scope, kind: ParametersHolder): SignUpCountryViewModel {
            return buildMhRouter(factory, kind)
        }

        fun provideSelectEVViewModel(factory: Scope, kind: ParametersHolder): SelectEVViewModel {
            return createSyncService(factory, kind)
        }

        fun provideUserStatsViewModel(factory: Scope, kind: ParametersHolder): UserStatsViewModel {
            return buildYgService(factory, kind)
        }

        fun provideRouteRequestSelector(factory: Scope, kind: ParametersHolder): RouteRequestSelector {
            return createEmptyStore(factory, kind)
        }

        fun provideRemoteDataSource(factory: Scope, kind: ParametersHolder): RemoteDataSource {
            return createTokenProvider2(factory, kind)
        }

        fun provideRedeemCodeViewModel(factory: Scope, kind: ParametersHolder): RedeemCodeViewModel {
            return createStreamMapper(factory, kind)
        }

        /**
         * Forwards to createAhC, which needs SubscriptionRepository, ElectroResources,
         * MoneyFormatter, DayMonthFormatter and ShortTimeFormatter all registered.
         */
        fun provideSubscriptionListMapper(factory: Scope, kind: ParametersHolder): SubscriptionListMapper {
            return createAhC(factory, kind)
        }

        fun provideUpdateNameDetailsRepository(factory: Scope, kind: ParametersHolder): UpdateNameDetailsRepository {
            return buildQgWrapper(factory, kind)
        }

        fun provideCountryCodeFetcher(factory: Scope, kind: ParametersHolder): CountryCodeFetcher {
            return createOutputSink(factory, kind)
        }

        /**
         * Takes the Koin Module to populate and passes it straight to registerServiceBindings.
         */
        fun registerBindings(kind: Module) {
            registerServiceBindings(kind)
        }

        /**
         * remoteRepository is filled from the UserRepository binding and accessTypeFilter from the
         * DiscountType binding, so those are the definitions that must be registered, whatever the
         * argument names suggest. MinevoUseCase resolves through the binding that
         * provideMinevoUseCase exposes. Every factory.get here throws if its type has no
         * definition in the scope.
         */
        private fun createSessionManager(factory: Scope, kind: ParametersHolder): MyElectrocardsViewModel {
            return MyElectrocardsViewModel(
                dispatcherProvider = factory.get<DispatcherProvider>(),
                minevoUseCase = factory.get<MinevoUseCase>(),
                remoteRepository = factory.get<UserRepository>(),
                errorViewStateFactory = factory.get<ErrorViewStateFactory>(),
                accessTypeFilter = factory.get<DiscountType>(),
                userAccountsRepository = factory.get<UserAccountsRepository>(),
                currentAccountIdRepository = factory.get<CurrentAccountIdRepository>(),
                resources = factory.get<ElectroResources>(),
                debtStatusRepository = factory.get<DebtStatusRepository>(),
                mapper = factory.get<MinevoUiMapper>(),
                avatarRepository = factory.get<AvatarRepository>(),
            )
        }

        /**
         * CustomerRequestDataSource, RouteSharedDataSource, RoutesDataSource and ApolloUploadApi
         * are all built from the same pair, WebSocketRefresher and DispatcherProvider. Whether
         * they share one refresher instance depends on how that type is registered.
         */
        private fun createSignedRequest(factory: Scope, kind: ParametersHolder): CustomerRequestDataSource {
            return CustomerRequestDataSource(
                webSocketRefresher = factory.get<WebSocketRefresher>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Builds PaymentReviewViewModel from resources, DebtStatusRepository and dispatchers.
         * DebtStatusRepository is also an input of MyElectrocardsViewModel in
         * createSessionManager.
         */
        private fun createSingleKh(factory: Scope, kind: ParametersHolder): PaymentReviewViewModel {
            return PaymentReviewViewModel(
                resources = factory.get<ElectroResources>(),
                debtStatusRepository = factory.get<DebtStatusRepository>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * RfidCardOrderMapper is resolved from the scope here, so its definition must be present
         * alongside those for AvatarRepository, ElectroResources and DispatcherProvider.
         */
        private fun createLg(factory: Scope, kind: ParametersHolder): MinevoOrdersViewModel {
            return MinevoOrdersViewModel(
                resources = factory.get<ElectroResources>(),
                avatarRepository = factory.get<AvatarRepository>(),
                rfidCardOrderMapper = factory.get<RfidCardOrderMapper>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        private fun createSignedDescriptor(factory: Scope, kind: ParametersHolder): RouteSharedDataSource {
            return RouteSharedDataSource(
                webSocketRefresher = factory.get<WebSocketRefresher>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * LoginEmailViewModel, LoginViewModel, LoginPasswordViewModel and
         * ThirdPartyAuthenticationUseCase all resolve LoginEmailInMemoryDataSource. They receive
         * the same data source instance only if that type is registered as a single.
         */
        private fun createLhB(factory: Scope, kind: ParametersHolder): LoginEmailViewModel {
            return LoginEmailViewModel(
                emailLoginRequester = factory.get<EmailLoginRequester>(),
                loginEmailInMemoryDataSource = factory.get<LoginEmailInMemoryDataSource>(),
                resources = factory.get<ElectroResources>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * ApolloClientHolder takes no constructor arguments, so this builder never consults the
         * scope and cannot fail on a missing definition.
         */
        private fun createDefaultFg(factory: Scope, kind: ParametersHolder): ApolloClientHolder {
            return ApolloClientHolder()
        }

        /**
         * Needs the same two dependencies as createSignedRequest.
         */
        private fun createSignedGroup(factory: Scope, kind: ParametersHolder): RoutesDataSource {
            return RoutesDataSource(
                webSocketRefresher = factory.get<WebSocketRefresher>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * remoteRepository here is the app.user.RemoteRepository binding, not the UserRepository
         * that createSessionManager passes under the same argument name. ValidateEmailUseCase and
         * OnboardingCompletedSetting must also be registered.
         */
        private fun createLhI(factory: Scope, kind: ParametersHolder): LoginViewModel {
            return LoginViewModel(
                emailLoginRequester = factory.get<EmailLoginRequester>(),
                analyticsDispatcher = factory.get<AnalyticsDispatcher>(),
                validateEmailUseCase = factory.get<ValidateEmailUseCase>(),
                errorViewStateFactory = factory.get<ErrorViewStateFactory>(),
                resources = factory.get<ElectroResources>(),
                loginEmailInMemoryDataSource = factory.get<LoginEmailInMemoryDataSource>(),
                onboardingCompletedSetting = factory.get<OnboardingCompletedSetting>(),
                remoteRepository = factory.get<RemoteRepository>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * AddressViewModel, AddressSearchViewModel and CountryPickerViewModel each resolve
         * AddressFormState. If that type is registered as a single, all three view models hold one
         * shared object; if it is a factory, each gets its own.
         */
        private fun createMgB(factory: Scope, kind: ParametersHolder): AddressViewModel {
            return AddressViewModel(
                resources = factory.get<ElectroResources>(),
                addressFormState = factory.get<AddressFormState>(),
                fieldValidator = factory.get<FieldValidator>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Combines SubscriptionRepository with RouteRemoteRepository, so both must be registered.
         * SubscriptionRepository is also resolved by the saver, the list mapper and the fetch use
         * case below.
         */
        private fun createAhA(factory: Scope, kind: ParametersHolder): CancelMembershipUseCase {
            return CancelMembershipUseCase(
                subscriptionRepository = factory.get<SubscriptionRepository>(),
                routeRemoteRepository = factory.get<RouteRemoteRepository>(),
            )
        }

        /**
         * Needs both CredentialsAuthenticator and UpgradeToFullAuthenticationUseCase.
         * SignUpViewModel also resolves UpgradeToFullAuthenticationUseCase, so a missing
         * definition for it breaks both screens.
         */
        private fun createLhQ(factory: Scope, kind: ParametersHolder): LoginPasswordViewModel {
            return LoginPasswordViewModel(
                credentialsAuthenticator = factory.get<CredentialsAuthenticator>(),
                upgradeToFullAuthenticationUseCase = factory.get<UpgradeToFullAuthenticationUseCase>(),
                analyticsDispatcher = factory.get<AnalyticsDispatcher>(),
                resources = factory.get<ElectroResources>(),
                loginEmailInMemoryDataSource = factory.get<LoginEmailInMemoryDataSource>(),
                userRemoteGateway = factory.get<UserRemoteGateway>(),
                userProfileLoader = factory.get<UserProfileLoader>(),
                analyticsEventListener = factory.get<AnalyticsEventListener>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Target of provideApolloUploadApi. Every lookup of ApolloUploadApi in createVgA and
         * createVgB ends up needing the two dependencies resolved here.
         */
        private fun createSgA(factory: Scope, kind: ParametersHolder): ApolloUploadApi {
            return ApolloUploadApi(
                webSocketRefresher = factory.get<WebSocketRefresher>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Takes the same dependencies as SubscriptionListMapper in createAhC, except
         * ShortTimeFormatter, which in this code only the list mapper resolves.
         */
        private fun createAhB(factory: Scope, kind: ParametersHolder): SubscriptionSaver {
            return SubscriptionSaver(
                subscriptionRepository = factory.get<SubscriptionRepository>(),
                resources = factory.get<ElectroResources>(),
                moneyFormatter = factory.get<MoneyFormatter>(),
                dayMonthFormatter = factory.get<DayMonthFormatter>(),
            )
        }

        /**
         * Shares UserProfileLoader, UserRemoteGateway, AnalyticsEventListener and
         * LoginEmailInMemoryDataSource with LoginPasswordViewModel, but does not resolve
         * CredentialsAuthenticator or the upgrade use case.
         */
        private fun createTBinding(factory: Scope, kind: ParametersHolder): ThirdPartyAuthenticationUseCase {
            return ThirdPartyAuthenticationUseCase(
                userProfileLoader = factory.get<UserProfileLoader>(),
                resources = factory.get<ElectroResources>(),
                loginEmailInMemoryDataSource = factory.get<LoginEmailInMemoryDataSource>(),
                userRemoteGateway = factory.get<UserRemoteGateway>(),
                analyticsEventListener = factory.get<AnalyticsEventListener>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * locationId comes from the call-site parameters, not the scope, so this definition must
         * be requested with a String parameter, for example parametersOf("loc-1"). Koin fails
         * resolution when no String is supplied, while the carousel, gallery and dispatchers
         * resolve from the scope as usual.
         */
        private fun createTgC(factory: Scope, params: ParametersHolder): ChargingLocationPhotosViewModel {
            return ChargingLocationPhotosViewModel(
                locationId = params.get<String>(),
                photoCarousel = factory.get<PhotoCarousel>(),
                photoGallery = factory.get<PhotoGallery>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Target of provideSubscriptionListMapper. It makes five scope lookups, one per
         * constructor argument, and any one that is missing makes the whole resolution throw.
         */
        private fun createAhC(factory: Scope, kind: ParametersHolder): SubscriptionListMapper {
            return SubscriptionListMapper(
                subscriptionRepository = factory.get<SubscriptionRepository>(),
                resources = factory.get<ElectroResources>(),
                moneyFormatter = factory.get<MoneyFormatter>(),
                dayMonthFormatter = factory.get<DayMonthFormatter>(),
                shortTimeFormatter = factory.get<ShortTimeFormatter>(),
            )
        }

        /**
         * userCountryKeyValueService and profileFormState appear in no other builder here, so
         * SignUpViewModel is the one shown consumer of those two bindings.
         */
        private fun createLhY(factory: Scope, kind: ParametersHolder): SignUpViewModel {
            return SignUpViewModel(
                resources = factory.get<ElectroResources>(),
                onboardingCompletedSetting = factory.get<OnboardingCompletedSetting>(),
                remoteRepository = factory.get<RemoteRepository>(),
                userCountryKeyValueService = factory.get<UserCountryKeyValueService>(),
                upgradeToFullAuthenticationUseCase = factory.get<UpgradeToFullAuthenticationUseCase>(),
                profileFormState = factory.get<ProfileFormState>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Same parameter rule as createTgC: locationId is read from the String parameter. The
         * gallery, carousel, dispatchers, resources and AnalyticsReporter come from the scope.
         */
        private fun createTgE(factory: Scope, params: ParametersHolder): ChargingLocationPhotoEditViewModel {
            return ChargingLocationPhotoEditViewModel(
                locationId = params.get<String>(),
                resources = factory.get<ElectroResources>(),
                photoGallery = factory.get<PhotoGallery>(),
                photoCarousel = factory.get<PhotoCarousel>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
                analyticsReporter = factory.get<AnalyticsReporter>(),
            )
        }

        /**
         * Passes the repository positionally, so the constructor's first parameter must accept a
         * SubscriptionRepository.
         */
        private fun createAhD(factory: Scope, kind: ParametersHolder): FetchSubscriptionsUseCase {
            return FetchSubscriptionsUseCase(factory.get<SubscriptionRepository>())
        }

        /**
         * formStateUpdater is filled from the SelectedCountryProvider binding and formState from
         * the AddressFormState binding, so changing either registration changes what this view
         * model receives under those names. SearchApi is resolved only here.
         */
        private fun createMhG(factory: Scope, kind: ParametersHolder): AddressSearchViewModel {
            return AddressSearchViewModel(
                dispatcherProvider = factory.get<DispatcherProvider>(),
                fieldValidator = factory.get<FieldValidator>(),
                formState = factory.get<AddressFormState>(),
                formStateUpdater = factory.get<SelectedCountryProvider>(),
                searchApi = factory.get<SearchApi>(),
                analyticsEventListener = factory.get<AnalyticsEventListener>(),
                resources = factory.get<ElectroResources>(),
            )
        }

        /**
         * PhotoRepository and PhotoUploadDataSource both wrap an ApolloUploadApi. Resolution goes
         * through whatever definition is registered for that type, such as the one
         * provideApolloUploadApi supplies.
         */
        private fun createVgA(factory: Scope, kind: ParametersHolder): PhotoRepository {
            return PhotoRepository(factory.get<ApolloUploadApi>())
        }

        /**
         * Receives SelectedCountryProvider under its own name here. AddressSearchViewModel
         * receives the same type as formStateUpdater, so both depend on how that binding is
         * registered.
         */
        private fun buildNgE(factory: Scope, kind: ParametersHolder): CountryPickerViewModel {
            return CountryPickerViewModel(
                resources = factory.get<ElectroResources>(),
                addressFormState = factory.get<AddressFormState>(),
                selectedCountryProvider = factory.get<SelectedCountryProvider>(),
                errorViewStateFactory = factory.get<ErrorViewStateFactory>(),
                dispatcherProvider = factory.get<DispatcherProvider>(),
            )
        }

        /**
         * Returns an ApplinkResolverHolder wrapping the resolved PathNormalizer, which is the type
         * providePathNormalizer exposes.
         */
        private fun createCrashReporter(factory: Scope, kind: ParametersHolder): ApplinkResolverHolder {
            return ApplinkResolverHolder(factory.get<PathNormalizer>())
        }

        /**
         * Needs the same single dependency as createVgA, so it fails in the same way if
         * ApolloUploadApi or any of that type's own dependencies has no definition.
         */
        private fun createVgB(factory: Scope, kind: ParametersHolder): PhotoUploadDataSource {
            return PhotoUploadDataSource(factory.get<ApolloUploadApi>())
        }
    }
}
