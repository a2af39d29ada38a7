/*
 * Builds view models, repositories and other app services, asking the scope argument for each
 * constructor dependency by its class, with two null arguments after the class. Every factory
 * takes the same pair of scope and params. Each public @JvmStatic function passes both, unchanged,
 * to a private builder. The builders call constructors with named arguments, so the argument order
 * in the source can differ from the order of the constructor's parameters. Of the constructors
 * called directly in this object, only FailedPaymentViewModel and CreatePasswordViewModel take a
 * value from params.
 */
package app.di

import Is.a_2
import Ls.b_2
import app.account.CreatePasswordViewModel
import app.account.SignUpCountryViewModel
import app.analytics.AnalyticsDispatcher
import app.analytics.IntercomTracker
import app.analytics2.AppContext
import app.analytics2.Logger
import app.analytics2.StringFormatter
import app.auth.SignInRepository
import app.auth2.AuthStateProvider
import app.auth2.CreateAccountUseCase
import app.auth2.UserProfileLoader
import charger.data.MeldaVanFetcher
import app.charging3.AccountRepository
import app.charging5.PaymentsListMapper
import app.charging5.UserStatsViewStateLoader
import app.electro.stats.UserStatsViewModel
import app.ixdano.MinevoViewModel
import app.lorvonix.SignUpViewModel
import app.help.HelpViewModel
import app.rennelio.ui.RenneLioViewModel
import app.login.MagicLinkViewModel
import app.password.PasswordRepository
import app.payment.flow.ClientSecretParser
import app.payment.flow.FailedPaymentResultHandler
import app.payment.flow.PaymentMethodObserver
import app.photo.upload.PhotoRepository
import app.presentation.format.ErrorViewStateFactory
import app.presentation.format.NameValidator
import app.repository2.ProductRepository
import app.routing.source.RouteRepositoryWrapper
import app.search.partner.PartneredOperatorSearch
import app.session2.WebSocketRefresher
import app.stripe.StripeInitialisedStore
import app.updatename.UpdateNameDetailsRepository
import app.user.AddressFormState
import app.user.CurrentAccountIdRepository
import app.user.ProfileFormState
import app.util.DispatcherProvider
import charging.location.photos.ChargingLocationPhotoEditViewModel
import countrydata.CountryDataSource
import domain.profile.CustomisationOptionsUseCase
import domain.profile.MinevoUseCase
import domain.profile.UnsettledPaymentMapper
import failedpayment.FailedPaymentViewModel
import helpcentre.UserHasHelpCentreAlertUseCase
import payment.data.PaymentItemRepository
import payment.data.PaymentRemoteRepository
import paymentconfig.PaymentConfig
import personalinfo.PersonalNameViewModel
import sessiondata.SessionRepository
import user.country.AccountProfileLoader
import user.country.CountryFlowSource
import user.country.CountryListSource

// Factory functions that build app services, view models and repositories from the dependency scope.
object AppServiceFactories {
    /**
     * formState is looked up as AddressFormState. MinevoViewModel therefore works with the
     * address form state, not ProfileFormState.
     */
    private fun buildMinevoViewModel(scope: b_2, params: a_2): MinevoViewModel =
        MinevoViewModel(
            stringFormatter = scope.f(StringFormatter::class, null, null),
            minevoUseCase = scope.f(MinevoUseCase::class, null, null),
            errorViewStateFactory = scope.f(ErrorViewStateFactory::class, null, null),
            formState = scope.f(AddressFormState::class, null, null),
            userProfileLoader = scope.f(UserProfileLoader::class, null, null),
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null)
        )

    /**
     * Builds AccountProfileLoader from two scope lookups. The second lookup writes
     * app.auth2.UserProfileLoader in full, but it is the same class the import brings in as
     * UserProfileLoader, so the lookup key matches the one the other builders use.
     */
    private fun buildAccountProfileLoader(scope: b_2, params: a_2): AccountProfileLoader =
        AccountProfileLoader(
            accountRepository = scope.f(AccountRepository::class, null, null),
            userProfileLoader = scope.f(app.auth2.UserProfileLoader::class, null, null)
        )

    @JvmStatic
    fun failedPaymentViewModelFactory(scope: b_2, params: a_2): FailedPaymentViewModel =
        createFailedPaymentViewModel(scope, params)

    /**
     * Returns whatever createReportBuilder produces from the same scope and params, typed as
     * PartneredOperatorSearch.
     */
    @JvmStatic
    fun partneredOperatorSearchFactory(scope: b_2, params: a_2): PartneredOperatorSearch =
        createReportBuilder(scope, params)

    /**
     * Passes scope and params to createMagicLinkViewModel and returns its MagicLinkViewModel
     * unchanged.
     */
    @JvmStatic
    fun magicLinkViewModelFactory(scope: b_2, params: a_2): MagicLinkViewModel =
        createMagicLinkViewModel(scope, params)

    /**
     * Kotlin evaluates named arguments in source order, so intentId is resolved first. If
     * params.c<Int> gives null, Ds.c_2 is thrown with a message built from Os.a_2.a(Int::class),
     * and none of the fourteen scope lookups after it run. All fourteen use the class as key with
     * both extra arguments null.
     */
    private fun createFailedPaymentViewModel(scope: b_2, params: a_2): FailedPaymentViewModel =
        FailedPaymentViewModel(
            intentId = params.c<Int>(Int::class)
                ?: throw Ds.c_2("No value found for type '${Os.a_2.a(Int::class)}'"),
            stringFormatter = scope.f(StringFormatter::class, null, null),
            appContext = scope.f(AppContext::class, null, null),
            paymentRemoteRepository = scope.f(PaymentRemoteRepository::class, null, null),
            paymentItemRepository = scope.f(PaymentItemRepository::class, null, null),
            errorViewStateFactory = scope.f(ErrorViewStateFactory::class, null, null),
            analyticsDispatcher = scope.f(AnalyticsDispatcher::class, null, null),
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null),
            failedPaymentResultHandler = scope.f(FailedPaymentResultHandler::class, null, null),
            logger = scope.f(Logger::class, null, null),
            paymentConfig = scope.f(PaymentConfig::class, null, null),
            clientSecretParser = scope.f(ClientSecretParser::class, null, null),
            sessionRepository = scope.f(SessionRepository::class, null, null),
            intercomTracker = scope.f(IntercomTracker::class, null, null),
            unsettledPaymentMapper = scope.f(UnsettledPaymentMapper::class, null, null)
        )

    /**
     * The countryListSource parameter is filled by a lookup keyed on CountryDataSource, not
     * CountryListSource. The resulting CountryFlowSource therefore gets whatever the scope holds
     * for CountryDataSource. params is not read.
     */
    private fun buildCountryFlowSource(scope: b_2, params: a_2): CountryFlowSource =
        CountryFlowSource(
            countryListSource = scope.f(CountryDataSource::class, null, null)
        )

    /**
     * Passes scope and params to createGatewayWrapper and returns the result as a
     * PaymentMethodObserver.
     */
    @JvmStatic
    fun paymentMethodObserverFactory(scope: b_2, params: a_2): PaymentMethodObserver =
        createGatewayWrapper(scope, params)

    /**
     * Passes scope and params to createCacheAdapter and returns the result as a
     * RouteRepositoryWrapper. buildPersonalNameViewModel looks up this same type.
     */
    @JvmStatic
    fun routeRepositoryWrapperFactory(scope: b_2, params: a_2): RouteRepositoryWrapper =
        createCacheAdapter(scope, params)

    /**
     * Passes scope and params to createPhotoEditViewModel and returns the
     * ChargingLocationPhotoEditViewModel it builds.
     */
    @JvmStatic
    fun photoEditViewModelFactory(scope: b_2, params: a_2): ChargingLocationPhotoEditViewModel =
        createPhotoEditViewModel(scope, params)

    /**
     * isAppleSignUp comes from params.c<Boolean>. On null, Ds.c_2 is thrown before any scope
     * lookup, with a message built from Os.a_2.a(Boolean::class). The userProfileLoader argument
     * is looked up under AccountProfileLoader, not UserProfileLoader.
     */
    private fun createPasswordViewModel(scope: b_2, params: a_2): CreatePasswordViewModel =
        CreatePasswordViewModel(
            isAppleSignUp = params.c<Boolean>(Boolean::class)
                ?: throw Ds.c_2("No value found for type '${Os.a_2.a(Boolean::class)}'"),
            stringFormatter = scope.f(StringFormatter::class, null, null),
            userProfileLoader = scope.f(AccountProfileLoader::class, null, null),
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null)
        )

    /**
     * All nine UserStatsViewModel arguments come from scope lookups by class, and params is never
     * read.
     */
    private fun buildUserStatsViewModel(scope: b_2, params: a_2): UserStatsViewModel =
        UserStatsViewModel(
            authStateProvider = scope.f(AuthStateProvider::class, null, null),
            stringFormatter = scope.f(StringFormatter::class, null, null),
            userStatsViewStateLoader = scope.f(UserStatsViewStateLoader::class, null, null),
            errorViewStateFactory = scope.f(ErrorViewStateFactory::class, null, null),
            productRepository = scope.f(ProductRepository::class, null, null),
            paymentsListMapper = scope.f(PaymentsListMapper::class, null, null),
            currentAccountIdRepository = scope.f(CurrentAccountIdRepository::class, null, null),
            logger = scope.f(Logger::class, null, null),
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null)
        )

    /**
     * Passes scope and params to createRenneLioViewModel and returns its RenneLioViewModel.
     */
    @JvmStatic
    fun renneLioViewModelFactory(scope: b_2, params: a_2): RenneLioViewModel =
        createRenneLioViewModel(scope, params)

    /**
     * Returns the StripeInitialisedStore built by createConfigLoader from the same scope and
     * params.
     */
    @JvmStatic
    fun stripeStoreFactory(scope: b_2, params: a_2): StripeInitialisedStore =
        createConfigLoader(scope, params)

    /**
     * Delegates to buildPersonalNameViewModel, which is declared in this object. That builder
     * never reads params, so any params value works here.
     */
    @JvmStatic
    fun personalNameViewModelFactory(scope: b_2, params: a_2): PersonalNameViewModel =
        buildPersonalNameViewModel(scope, params)

    /**
     * This view model takes ProfileFormState and CountryListSource. SignUpCountryViewModel and
     * MinevoViewModel ask for different form state types, so neither receives the other's
     * form state.
     */
    private fun buildSignUpCountryViewModel(scope: b_2, params: a_2): SignUpCountryViewModel =
        SignUpCountryViewModel(
            stringFormatter = scope.f(StringFormatter::class, null, null),
            createAccountUseCase = scope.f(CreateAccountUseCase::class, null, null),
            profileFormState = scope.f(ProfileFormState::class, null, null),
            countryListSource = scope.f(CountryListSource::class, null, null),
            errorViewStateFactory = scope.f(ErrorViewStateFactory::class, null, null),
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null)
        )

    /**
     * Builds UpdateNameDetailsRepository with SignInRepository as its only dependency. params is
     * not read.
     */
    private fun buildUpdateNameDetailsRepository(scope: b_2, params: a_2): UpdateNameDetailsRepository =
        UpdateNameDetailsRepository(
            signInRepository = scope.f(SignInRepository::class, null, null)
        )

    /**
     * Passes scope and params to createPhotoRepository and returns the PhotoRepository it builds.
     */
    @JvmStatic
    fun photoRepositoryFactory(scope: b_2, params: a_2): PhotoRepository =
        createPhotoRepository(scope, params)

    /**
     * Returns the PasswordRepository that createLegacyAdapter builds from the same scope and
     * params.
     */
    @JvmStatic
    fun passwordRepositoryFactory(scope: b_2, params: a_2): PasswordRepository =
        createLegacyAdapter(scope, params)

    /**
     * Returns the SignUpViewModel that createSchedulerCore builds from the same scope and params.
     */
    @JvmStatic
    fun signUpViewModelFactory(scope: b_2, params: a_2): SignUpViewModel =
        createSchedulerCore(scope, params)

    /**
     * webLinkResolver is keyed on the fully qualified app.charging3.WebLinkResolver, because that
     * class is not imported. The other five arguments are ordinary lookups by class, and params is
     * not read.
     */
    private fun buildHelpViewModel(scope: b_2, params: a_2): HelpViewModel =
        HelpViewModel(
            webLinkResolver = scope.f(app.charging3.WebLinkResolver::class, null, null),
            appContext = scope.f(AppContext::class, null, null),
            webSocketRefresher = scope.f(WebSocketRefresher::class, null, null),
            stringFormatter = scope.f(StringFormatter::class, null, null),
            userHasHelpCentreAlertUseCase = scope.f(UserHasHelpCentreAlertUseCase::class, null, null),
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null)
        )

    /**
     * routeRepository is keyed on RouteRepositoryWrapper, the type routeRepositoryWrapperFactory
     * returns. updateNameDetailsRepository is keyed on UpdateNameDetailsRepository, the type
     * buildUpdateNameDetailsRepository constructs. All six arguments come from scope.
     */
    private fun buildPersonalNameViewModel(scope: b_2, params: a_2): PersonalNameViewModel =
        PersonalNameViewModel(
            dispatcherProvider = scope.f(DispatcherProvider::class, null, null),
            routeRepository = scope.f(RouteRepositoryWrapper::class, null, null),
            updateNameDetailsRepository = scope.f(UpdateNameDetailsRepository::class, null, null),
            userProfileLoader = scope.f(UserProfileLoader::class, null, null),
            nameValidator = scope.f(NameValidator::class, null, null),
            stringFormatter = scope.f(StringFormatter::class, null, null)
        )

    /**
     * Passes scope and params to createRecordAdapter and returns the result as a
     * CustomisationOptionsUseCase.
     */
    @JvmStatic
    fun customisationOptionsUseCaseFactory(scope: b_2, params: a_2): CustomisationOptionsUseCase =
        createRecordAdapter(scope, params)

    /**
     * Passes scope and params to createHandleFactory and returns the result as a MeldaVanFetcher.
     */
    @JvmStatic
    fun meldaVanFetcherFactory(scope: b_2, params: a_2): MeldaVanFetcher =
        createHandleFactory(scope, params)
}
