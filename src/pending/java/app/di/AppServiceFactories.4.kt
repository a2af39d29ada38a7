/*
 * Builds this app's view models, repositories, mappers and loaders from a scope and an instance
 * argument. Each private create function calls one constructor and returns the new object. Apart
 * from the String that createCoffeeOfferViewModel reads from instance, every constructor argument
 * comes from scope.f, called with that argument's class and two nulls. The public Definition
 * functions only forward both arguments to a create function and return its result. Several types
 * built here are requested by other factories in the file. For example, PasswordRepository is
 * needed by RemoteDataSourceProxy, which is needed by RepositoryDelegate, which is needed by
 * ChangePasswordViewModel. The functions hold no state of their own.
 */
package app.di

import app.user.CurrentAccountIdRepository
import app.user.DebtStatusRepository
import app.user.UserAccountsRepository
import app.account2.ChallengeRepository
import accounts.PlatformAccountRepository
import account.select.AccountSelectViewModel
import app.vehicle.AddVehicleUseCase
import app.analytics.AnalyticsDispatcher
import app.auth2.AuthStateProvider
import auth.DiscountType
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.auth2.UserSessionChecker
import authentication.IsAuthenticatedUseCase
import data.avatars.AvatarRepository
import app.config.buildgate.MinBuildNumberChecker
import cache.InMemoryCache
import changepassword.ChangePasswordViewModel
import app.chargepoint.GetChargingLocationLiveDataWithDistanceUseCase
import app.charging2.ChargingSessionController
import app.charging2.ChargingSessionRefresher
import app.charging2.LastUpdatedFormatter
import app.charging2.LocationNameResolver
import app.charging2.PeriodicRunner
import app.charging2.TimeoutManager
import app.charging2.ValueFormatter
import app.charging4.ChargingStatusErrorMapper
import app.analytics2.AnalyticsEventListener
import app.analytics2.AppContext
import core.ElectroResources
import app.analytics2.Logger
import app.analytics2.ProfileListener
import app.analytics2.SearchApi
import user.country.CountryListSource
import app.repository2.RemoteItemGateway
import data.remote.SearchRemoteSource
import app.debt.failedpayments.FailedPaymentsViewModel
import app.util.DispatcherProvider
import app.minevo.MinevoViewModel
import app.operators.ChargeFilterViewModel
import app.presentation.format.DateRangeFormatter
import app.presentation.format.DurationFormatter
import app.presentation.format.ErrorViewStateFactory
import app.presentation.format.HoursMinutesDurationFormatter
import app.presentation.format.LongDateFormatter
import app.presentation.format.MediumDateFormatter
import app.presentation.format.MediumDateTimeFormatter
import app.presentation.format.ShortDateFormatter
import app.presentation.format.ShortTimeFormatter
import app.forms.EvDetailsForm
import app.forms.RegistrationForm
import app.charging5.WelviViaMapper
import app.charging5.PaymentsListMapper
import app.charging5.SessionViewStateMapper
import app.charging5.UserStatsViewStateLoader
import rennelio.CoffeeOfferViewModel
import app.rennelio.ui.RenneLioViewModel
import onboarding.IntroViewModel
import charging.location.photos.ChargingLocationPhotosViewModel
import app.login.LoginEmailViewModel
import app.login.LoginPasswordViewModel
import app.logout.AccountLogoutUseCase
import maintenance.MaintenanceModeMonitor
import map.MapViewModel
import app.map2.StaticImageUrlBuilder
import app.money.MoneyFormatter
import navigation.NavigationRoutes
import network.ApolloClientHolder
import data.apollo.ApolloItemFetcher
import app.onboarding.OnboardingCompletedSetting
import app.mapoverlay.MapOverlayViewModel
import app.search.partner.PartneredOperatorSearch
import app.search.partner.SearchPartneredOperatorsUseCase
import app.password.PasswordRepository
import payment.setup.PaymentMethodObserver
import app.payment.flow.UserProfileCacheUpdater
import photos.ui.PhotoCarousel
import photos.ui.PhotoGallery
import photos.PhotoSettings
import app.plunge.presentation.PollingPlungePricingEventsUseCase
import app.plunge.pricing.PlungePricingRepository
import app.electro.stats.ReceiptDetailsViewModel
import app.chargers.RecentlyViewedViewModel
import registration.RegistrationValidator
import app.remote.RemoteDataSourceProxy
import app.repo.RepositoryDelegate
import app.search.SearchViewModel
import sessiondetails.SessionDetailsProvider
import app.charging.ChargingSessionRepository
import app.evterel.repository.EvteRelFilterRepository
import app.evterel.repository.LocalSettingsRepository
import app.evterel.repository.SettingsRepository
import app.evterel.repository.SyncRepository
import app.payment.flow.SetupIntentResultHandler
import app.datasource.LocalRemoteSource
import app.startup.AppViewModel
import stats.UserStatsSource
import subscription.cancel.SubscribeViewModel
import vehiclerepository.VehicleRepository
import app.addvehicle.AddVehicleViewModel
import app.addvehicle.SearchRegistrationViewModel

/**
 * The class body contains only its companion, so everything it offers is reached through the
 * companion functions.
 */
abstract class AppServiceFactories {

    companion object {

        /**
         * Builds MapOverlayViewModel from 13 scope lookups. The arguments are positional, so the
         * order of the scope.f calls must match the constructor's parameter order, and a new
         * dependency must be inserted at its matching position.
         */
        @JvmStatic
        private fun createCoreComponent(scope: Ls.b_2, instance: Is.a_2): MapOverlayViewModel {
            return MapOverlayViewModel(
                scope.f(AuthStateProvider::class, null, null),
                scope.f(UserSessionChecker::class, null, null),
                scope.f(PollingPlungePricingEventsUseCase::class, null, null),
                scope.f(AnalyticsDispatcher::class, null, null),
                scope.f(LocalSettingsRepository::class, null, null),
                scope.f(NavigationRoutes::class, null, null),
                scope.f(DispatcherProvider::class, null, null),
                scope.f(PeriodicRunner::class, null, null),
                scope.f(ElectroResources::class, null, null),
                scope.f(ChargingSessionRefresher::class, null, null),
                scope.f(ChargingSessionRepository::class, null, null),
                scope.f(DurationFormatter::class, null, null),
                scope.f(PlungePricingRepository::class, null, null)
            )
        }

        /**
         * Builds a PasswordRepository from the single object that scope.f returns for h6.b_2.
         * PasswordRepository is also the type that createRemoteDataSourceProxy asks scope for.
         */
        @JvmStatic
        private fun createLegacyAdapter(scope: Ls.b_2, instance: Is.a_2): PasswordRepository {
            return PasswordRepository(scope.f(h6.b_2::class, null, null))
        }

        /**
         * Public entry for IntroViewModel. It passes scope and instance unchanged to
         * createAccountStore, so anything that function reads from instance comes straight from
         * the caller.
         */
        @JvmStatic
        fun introViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): IntroViewModel = createAccountStore(scope, instance)

        /**
         * Returns the RegistrationValidator built by createRegistrationValidator, which calls the
         * no-argument constructor.
         */
        @JvmStatic
        fun registrationValidatorDefinition(scope: Ls.b_2, instance: Is.a_2): RegistrationValidator = createRegistrationValidator(scope, instance)

        /**
         * Builds AppViewModel from 18 scope lookups. Six of its dependency types also appear in
         * createCoreComponent: AuthStateProvider, UserSessionChecker, LocalSettingsRepository,
         * NavigationRoutes, DispatcherProvider and ElectroResources. Argument order must track the
         * constructor's parameter order.
         */
        @JvmStatic
        private fun createDataController(scope: Ls.b_2, instance: Is.a_2): AppViewModel {
            return AppViewModel(
                scope.f(OnboardingCompletedSetting::class, null, null),
                scope.f(AuthStateProvider::class, null, null),
                scope.f(UserSessionChecker::class, null, null),
                scope.f(MinBuildNumberChecker::class, null, null),
                scope.f(AppContext::class, null, null),
                scope.f(NavigationRoutes::class, null, null),
                scope.f(IsAuthenticatedUseCase::class, null, null),
                scope.f(CurrentAccountIdRepository::class, null, null),
                scope.f(LocalSettingsRepository::class, null, null),
                scope.f(UserAccountsRepository::class, null, null),
                scope.f(DiscountType::class, null, null),
                scope.f(UpgradeToFullAuthenticationUseCase::class, null, null),
                scope.f(AccountLogoutUseCase::class, null, null),
                scope.f(MaintenanceModeMonitor::class, null, null),
                scope.f(ElectroResources::class, null, null),
                scope.f(DebtStatusRepository::class, null, null),
                scope.f(SyncRepository::class, null, null),
                scope.f(DispatcherProvider::class, null, null)
            )
        }

        /**
         * PhotoCarousel has a no-argument constructor, so each call returns a new object without
         * asking scope for anything.
         */
        @JvmStatic
        private fun createPhotoCarousel(scope: Ls.b_2, instance: Is.a_2): PhotoCarousel {
            return PhotoCarousel()
        }

        /**
         * This is the middle link of the chain: it takes the PasswordRepository type that
         * createLegacyAdapter constructs, and its own type is requested by
         * createRepositoryDelegate.
         */
        @JvmStatic
        private fun createRemoteDataSourceProxy(scope: Ls.b_2, instance: Is.a_2): RemoteDataSourceProxy {
            return RemoteDataSourceProxy(scope.f(PasswordRepository::class, null, null))
        }

        /**
         * Forwards both arguments to createChargeFilterViewModel below and returns its result
         * unchanged.
         */
        @JvmStatic
        fun chargeFilterViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): ChargeFilterViewModel = createChargeFilterViewModel(scope, instance)

        /**
         * Forwards the caller's scope and instance to createLoginEmailViewModel and returns what
         * it builds.
         */
        @JvmStatic
        fun loginEmailViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): LoginEmailViewModel = createLoginEmailViewModel(scope, instance)

        /**
         * Needs nothing from scope because the constructor takes no arguments. The
         * NavigationRoutes type is requested by both createCoreComponent and createDataController.
         */
        @JvmStatic
        private fun createNavigationRoutes(scope: Ls.b_2, instance: Is.a_2): NavigationRoutes {
            return NavigationRoutes()
        }

        /**
         * Constructs a new PhotoSettings with no arguments on each call.
         */
        @JvmStatic
        private fun createPhotoSettings(scope: Ls.b_2, instance: Is.a_2): PhotoSettings {
            return PhotoSettings()
        }

        /**
         * Wraps whatever scope.f yields for RemoteDataSourceProxy. ChangePasswordViewModel in turn
         * takes this RepositoryDelegate type, so a change to this constructor affects that view
         * model's setup.
         */
        @JvmStatic
        private fun createRepositoryDelegate(scope: Ls.b_2, instance: Is.a_2): RepositoryDelegate {
            return RepositoryDelegate(scope.f(RemoteDataSourceProxy::class, null, null))
        }

        /**
         * Forwards to createLoginPasswordViewModel with the same scope and instance and returns
         * its result.
         */
        @JvmStatic
        fun loginPasswordViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): LoginPasswordViewModel = createLoginPasswordViewModel(scope, instance)

        /**
         * Public entry for ChallengeRepository. The object comes from createPipelineStage, which
         * receives the caller's arguments as they are.
         */
        @JvmStatic
        fun challengeRepositoryDefinition(scope: Ls.b_2, instance: Is.a_2): ChallengeRepository = createPipelineStage(scope, instance)

        /**
         * Passes an ApolloItemFetcher first and an ApolloClientHolder second, matching the
         * constructor's parameter order.
         */
        @JvmStatic
        private fun createAvatarRepository(scope: Ls.b_2, instance: Is.a_2): AvatarRepository {
            return AvatarRepository(
                scope.f(ApolloItemFetcher::class, null, null),
                scope.f(ApolloClientHolder::class, null, null)
            )
        }

        /**
         * Constructs a new PhotoGallery with no arguments each time.
         */
        @JvmStatic
        private fun createPhotoGallery(scope: Ls.b_2, instance: Is.a_2): PhotoGallery {
            return PhotoGallery()
        }

        /**
         * Receives a RepositoryDelegate, the last link of the chain that starts with the
         * PasswordRepository built in createLegacyAdapter. It also takes dispatcher, error view
         * state and resource dependencies.
         */
        @JvmStatic
        private fun createChangePasswordViewModel(scope: Ls.b_2, instance: Is.a_2): ChangePasswordViewModel {
            return ChangePasswordViewModel(
                scope.f(DispatcherProvider::class, null, null),
                scope.f(ErrorViewStateFactory::class, null, null),
                scope.f(RepositoryDelegate::class, null, null),
                scope.f(ElectroResources::class, null, null)
            )
        }

        /**
         * Returns the ReceiptDetailsViewModel produced by createPageLoader for the same scope and
         * instance.
         */
        @JvmStatic
        fun receiptDetailsViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): ReceiptDetailsViewModel = createPageLoader(scope, instance)

        /**
         * Returns the AccountSelectViewModel produced by createUploadQueue for the caller's
         * arguments.
         */
        @JvmStatic
        fun accountSelectViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): AccountSelectViewModel = createUploadQueue(scope, instance)

        /**
         * Seven lookups. It shares EvteRelFilterRepository and DispatcherProvider with
         * createChargeFilterViewModel. It takes SettingsRepository, while the map overlay and app
         * view models take LocalSettingsRepository.
         */
        @JvmStatic
        private fun createSearchViewModel(scope: Ls.b_2, instance: Is.a_2): SearchViewModel {
            return SearchViewModel(
                scope.f(SearchApi::class, null, null),
                scope.f(Logger::class, null, null),
                scope.f(SettingsRepository::class, null, null),
                scope.f(ElectroResources::class, null, null),
                scope.f(PartneredOperatorSearch::class, null, null),
                scope.f(EvteRelFilterRepository::class, null, null),
                scope.f(DispatcherProvider::class, null, null)
            )
        }

        /**
         * Reached through chargeFilterViewModelDefinition. Its six dependencies include both
         * AuthStateProvider and UserSessionChecker, the same pair that createCoreComponent and
         * createDataController request.
         */
        @JvmStatic
        private fun createChargeFilterViewModel(scope: Ls.b_2, instance: Is.a_2): ChargeFilterViewModel {
            return ChargeFilterViewModel(
                scope.f(EvteRelFilterRepository::class, null, null),
                scope.f(RemoteItemGateway::class, null, null),
                scope.f(AuthStateProvider::class, null, null),
                scope.f(UserSessionChecker::class, null, null),
                scope.f(SyncRepository::class, null, null),
                scope.f(DispatcherProvider::class, null, null)
            )
        }

        /**
         * Nine lookups, six of them formatter types: hours-minutes duration, short time, money,
         * and medium, long and short date. Each date formatter is a distinct class, so each
         * constructor slot gets the formatter its class names, in the constructor's order.
         */
        @JvmStatic
        private fun createSessionViewStateMapper(scope: Ls.b_2, instance: Is.a_2): SessionViewStateMapper {
            return SessionViewStateMapper(
                scope.f(ElectroResources::class, null, null),
                scope.f(HoursMinutesDurationFormatter::class, null, null),
                scope.f(StaticImageUrlBuilder::class, null, null),
                scope.f(ShortTimeFormatter::class, null, null),
                scope.f(MoneyFormatter::class, null, null),
                scope.f(SessionDetailsProvider::class, null, null),
                scope.f(MediumDateFormatter::class, null, null),
                scope.f(LongDateFormatter::class, null, null),
                scope.f(ShortDateFormatter::class, null, null)
            )
        }

        /**
         * Returns the PlatformAccountRepository that createRouteGuard builds from the same scope
         * and instance.
         */
        @JvmStatic
        fun platformAccountRepositoryDefinition(scope: Ls.b_2, instance: Is.a_2): PlatformAccountRepository = createRouteGuard(scope, instance)

        /**
         * Returns the UserProfileCacheUpdater that createDispatcherLink builds from the caller's
         * arguments.
         */
        @JvmStatic
        fun userProfileCacheUpdaterDefinition(scope: Ls.b_2, instance: Is.a_2): UserProfileCacheUpdater = createDispatcherLink(scope, instance)

        /**
         * The largest factory here, with 24 scope lookups. Two of them request view model types,
         * RecentlyViewedViewModel and SubscribeViewModel, so building one RenneLioViewModel also
         * needs scope to supply both. Adding or removing a constructor parameter means editing
         * this list at the same position.
         */
        @JvmStatic
        private fun createRenneLioViewModel(scope: Ls.b_2, instance: Is.a_2): RenneLioViewModel {
            return RenneLioViewModel(
                scope.f(RecentlyViewedViewModel::class, null, null),
                scope.f(ChargingSessionController::class, null, null),
                scope.f(TimeoutManager::class, null, null),
                scope.f(ChargingStatusErrorMapper::class, null, null),
                scope.f(CurrentAccountIdRepository::class, null, null),
                scope.f(MoneyFormatter::class, null, null),
                scope.f(LastUpdatedFormatter::class, null, null),
                scope.f(GetChargingLocationLiveDataWithDistanceUseCase::class, null, null),
                scope.f(ValueFormatter::class, null, null),
                scope.f(PeriodicRunner::class, null, null),
                scope.f(ElectroResources::class, null, null),
                scope.f(ChargingSessionRepository::class, null, null),
                scope.f(UserAccountsRepository::class, null, null),
                scope.f(DiscountType::class, null, null),
                scope.f(SubscribeViewModel::class, null, null),
                scope.f(SetupIntentResultHandler::class, null, null),
                scope.f(PaymentMethodObserver::class, null, null),
                scope.f(ErrorViewStateFactory::class, null, null),
                scope.f(DispatcherProvider::class, null, null),
                scope.f(AccountLogoutUseCase::class, null, null),
                scope.f(AppContext::class, null, null),
                scope.f(LocationNameResolver::class, null, null),
                scope.f(AnalyticsEventListener::class, null, null),
                scope.f(ProfileListener::class, null, null)
            )
        }

        /**
         * Constructs a new InMemoryCache with no arguments on every call.
         */
        @JvmStatic
        private fun createInMemoryCache(scope: Ls.b_2, instance: Is.a_2): InMemoryCache {
            return InMemoryCache()
        }

        /**
         * Passes ElectroResources first and UserStatsSource second, matching the constructor's
         * order.
         */
        @JvmStatic
        private fun createUserStatsViewStateLoader(scope: Ls.b_2, instance: Is.a_2): UserStatsViewStateLoader {
            return UserStatsViewStateLoader(
                scope.f(ElectroResources::class, null, null),
                scope.f(UserStatsSource::class, null, null)
            )
        }

        /**
         * Returns the FailedPaymentsViewModel that createMediaIndex builds.
         */
        @JvmStatic
        fun failedPaymentsViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): FailedPaymentsViewModel = createMediaIndex(scope, instance)

        /**
         * Forwards both arguments to createChargingLocationPhotosViewModel and returns its result.
         */
        @JvmStatic
        fun chargingLocationPhotosViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): ChargingLocationPhotosViewModel = createChargingLocationPhotosViewModel(scope, instance)

        /**
         * Of the create functions here, this is the only one that reads instance. The String it
         * extracts becomes the view model's first constructor argument, ahead of seven scope
         * lookups.
         */
        @JvmStatic
        private fun createCoffeeOfferViewModel(scope: Ls.b_2, instance: Is.a_2): CoffeeOfferViewModel {
            // The first definition parameter must be a String; fail when it was not passed.
            val viewModelId = instance.c<String>(String::class)
                ?: throw Ds.c_2("No value found for type '" + Os.a_2.a(String::class) + "'")
            // The String check runs before any scope.f call. If the String is missing, the throw
            // happens first, and no dependency is requested for a view model that cannot be built.
            return CoffeeOfferViewModel(
                viewModelId,
                scope.f(ErrorViewStateFactory::class, null, null),
                scope.f(ElectroResources::class, null, null),
                scope.f(LocationNameResolver::class, null, null),
                scope.f(MediumDateTimeFormatter::class, null, null),
                scope.f(LocalRemoteSource::class, null, null),
                scope.f(PeriodicRunner::class, null, null),
                scope.f(DispatcherProvider::class, null, null)
            )
        }

        /**
         * Takes the RegistrationValidator type that createRegistrationValidator constructs, plus a
         * RegistrationForm and an EvDetailsForm, with search, dispatcher and resource dependencies
         * in constructor order.
         */
        @JvmStatic
        private fun createSearchRegistrationViewModel(scope: Ls.b_2, instance: Is.a_2): SearchRegistrationViewModel {
            return SearchRegistrationViewModel(
                scope.f(SearchRemoteSource::class, null, null),
                scope.f(RegistrationForm::class, null, null),
                scope.f(EvDetailsForm::class, null, null),
                scope.f(RegistrationValidator::class, null, null),
                scope.f(DispatcherProvider::class, null, null),
                scope.f(ElectroResources::class, null, null)
            )
        }

        /**
         * The WelviViaMapper type is also requested by createPaymentsListMapper below.
         */
        @JvmStatic
        private fun createWelviViaMapper(scope: Ls.b_2, instance: Is.a_2): WelviViaMapper {
            // ShortTimeFormatter is also a dependency of createSessionViewStateMapper. Here it
            // comes first and resources second.
            return WelviViaMapper(
                scope.f(ShortTimeFormatter::class, null, null),
                scope.f(ElectroResources::class, null, null)
            )
        }

        /**
         * Returns the CountryListSource that createCommandDispatcher builds from the same scope
         * and instance.
         */
        @JvmStatic
        fun countryListSourceDefinition(scope: Ls.b_2, instance: Is.a_2): CountryListSource = createCommandDispatcher(scope, instance)

        /**
         * Forwards to createAddVehicleViewModel below and returns its result unchanged.
         */
        @JvmStatic
        fun addVehicleViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): AddVehicleViewModel = createAddVehicleViewModel(scope, instance)

        /**
         * MapViewModel needs only a DispatcherProvider, the single scope lookup here.
         */
        @JvmStatic
        private fun createMapViewModel(scope: Ls.b_2, instance: Is.a_2): MapViewModel {
            return MapViewModel(scope.f(DispatcherProvider::class, null, null))
        }

        /**
         * Seven lookups, including both a VehicleRepository and an AddVehicleUseCase, and a
         * DateRangeFormatter that no other factory in this file requests.
         */
        @JvmStatic
        private fun createAddVehicleViewModel(scope: Ls.b_2, instance: Is.a_2): AddVehicleViewModel {
            return AddVehicleViewModel(
                scope.f(VehicleRepository::class, null, null),
                scope.f(AddVehicleUseCase::class, null, null),
                scope.f(ErrorViewStateFactory::class, null, null),
                scope.f(Logger::class, null, null),
                scope.f(DateRangeFormatter::class, null, null),
                scope.f(ElectroResources::class, null, null),
                scope.f(DispatcherProvider::class, null, null)
            )
        }

        /**
         * Requests the WelviViaMapper type that createWelviViaMapper builds.
         */
        @JvmStatic
        private fun createPaymentsListMapper(scope: Ls.b_2, instance: Is.a_2): PaymentsListMapper {
            // LongDateFormatter goes first and WelviViaMapper second, matching the constructor
            // order. LongDateFormatter is also requested by createSessionViewStateMapper.
            return PaymentsListMapper(
                scope.f(LongDateFormatter::class, null, null),
                scope.f(WelviViaMapper::class, null, null)
            )
        }

        /**
         * Returns the MinevoViewModel that createSearchIndex builds for the caller's arguments.
         */
        @JvmStatic
        fun minevoViewModelDefinition(scope: Ls.b_2, instance: Is.a_2): MinevoViewModel = createSearchIndex(scope, instance)

        /**
         * Returns the SearchPartneredOperatorsUseCase that createMetricsTracker builds from the
         * same scope and instance.
         */
        @JvmStatic
        fun searchPartneredOperatorsUseCaseDefinition(scope: Ls.b_2, instance: Is.a_2): SearchPartneredOperatorsUseCase = createMetricsTracker(scope, instance)

        /**
         * Calls the no-argument constructor. This is the object that
         * registrationValidatorDefinition hands out, and its type is a dependency of
         * createSearchRegistrationViewModel.
         */
        @JvmStatic
        private fun createRegistrationValidator(scope: Ls.b_2, instance: Is.a_2): RegistrationValidator {
            return RegistrationValidator()
        }
    }
}
