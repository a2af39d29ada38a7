/*
 * Builds the app's view models, use cases, repositories, remote data sources and image-cache
 * objects, each by asking the given Koin Scope for every constructor dependency in constructor
 * order. Each lookup passes a null qualifier and null parameters, so it resolves the unqualified
 * definition of that class, and Koin throws when the factory runs if none is declared. The result
 * type of each get is inferred from the constructor slot it fills, so a class literal that names a
 * different type fails only at runtime. Only the two membership view models read params;
 * appServicesModule and servicesModule produce the Koin Module.
 */
package app.di

import app.account.AccountRepository
import app.account.ConsentRepository
import app.account.MembershipRepository
import app.account.ProfileRepository
import app.analytics.AnalyticsTracker
import app.analytics.EventLogger
import app.auth.AuthRepository
import app.common.AppConfig
import app.common.SettingsStore
import app.common.StringProvider
import app.config.RemoteConfig
import app.deeplink.DeepLinkHandler
import app.featureflags.ChargingFlag
import app.featureflags.MapFlag
import app.featureflags.PartnerFlag
import app.featureflags.PaymentsFlag
import app.featureflags.ReferralFlag
import app.featureflags.RewardsFlag
import app.featureflags.RoutePlannerFlag
import app.featureflags.SubscriptionFlag
import app.featureflags.VehicleFlag
import app.files.CacheStorage
import app.files.FileStorage
import app.location.LocationProvider
import app.main.MainViewModel
import app.media.ImageRepository
import app.media.cache.ImageCache
import app.media.cache.ImageCacheManager
import app.media.cache.ImageUrlBuilder
import app.modules.AppModules
import app.network.ApiClient
import app.notifications.PushNotificationManager
import app.onboarding.OnboardingRepository
import app.payments.PaymentRepository
import app.permissions.PermissionChecker
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.preferences.ExperimentPreferences
import app.preferences.OnboardingPreferences
import app.preferences.RegionPreferences
import app.preferences.SessionPreferences
import app.preferences.UiPreferences
import app.stations.data.StationRepository
import app.stations.data.StationStatusRepository
import app.stations.domain.GetStationStatusUseCase
import app.stations.domain.StationAccessUseCase
import app.stations.domain.StationConsentUseCase
import app.stations.domain.StationStatusMapper
import app.stations.remote.StationRemoteDataSource
import app.stations.remote.StationStatusRemoteDataSource
import app.storage.KeyValueStore
import app.subscription.FlagRepository
import app.time.TimeProvider
import app.user.UserLocaleRepository
import app.user.UserPreferencesRepository
import app.user.UserProfileRepository
import app.user.UserRepository
import app.user.UserSessionRepository
import app.user.UserSettingsRepository
import app.util.DispatcherProvider
import app.vehicles.data.VehicleModelRepository
import app.vehicles.data.VehicleRepository
import app.vehicles.domain.GetVehiclesUseCase
import app.vehicles.domain.VehicleConfigUseCase
import app.vehicles.remote.VehicleCacheDataSource
import app.vehicles.remote.VehicleListRemoteDataSource
import app.vehicles.remote.VehicleLocalDataSource
import app.vehicles.remote.VehicleModelRemoteDataSource
import app.vehicles.remote.VehicleRemoteDataSource
import app.vehicles.ui.VehicleFilterViewModel
import app.vehicles.ui.VehiclesViewModel
import app.wallet.WalletRepository
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import subscriptions.CancelMembershipUseCase
import subscriptions.SubscriptionDetailsMapper
import subscriptions.ui.CancelMembershipViewModel
import subscriptions.ui.SubscriptionDetailsViewModel

// The first constructor argument is the String passed as a definition parameter.
private fun createSubscriptionDetailsViewModel(scope: Scope, params: ParametersHolder) = SubscriptionDetailsViewModel(
    params.get<String>(),
    scope.get(StringProvider::class, null, null),
    scope.get(AccountRepository::class, null, null),
    scope.get(SubscriptionDetailsMapper::class, null, null),
    scope.get(UserRepository::class, null, null),
    scope.get(FlagRepository::class, null, null),
    scope.get(AnalyticsTracker::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

/**
 * Takes no dependencies, so scope and params go unused; the signature still matches the other
 * factories.
 */
private fun createVehicleFilterViewModel(scope: Scope, params: ParametersHolder) = VehicleFilterViewModel()

/**
 * Resolves file storage, cache storage and the dispatcher provider in that order, matching the
 * ImageRepository constructor.
 */
private fun createImageRepository(scope: Scope, params: ParametersHolder) = ImageRepository(
    scope.get(FileStorage::class, null, null),
    scope.get(CacheStorage::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

// The first constructor argument is the String passed as a definition parameter.
private fun createCancelMembershipViewModel(scope: Scope, params: ParametersHolder) = CancelMembershipViewModel(
    params.get<String>(),
    scope.get(AccountRepository::class, null, null),
    scope.get(StringProvider::class, null, null),
    scope.get(SubscriptionDetailsMapper::class, null, null),
    scope.get(CancelMembershipUseCase::class, null, null),
    scope.get(MembershipRepository::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

/**
 * Resolves 22 dependencies before the constructor runs, among them seven separate feature flag
 * types next to RemoteConfig. If any one of them has no definition, building the whole view model
 * fails. Both UserRepository and PaymentRepository are taken directly rather than through a use
 * case.
 */
private fun createMainViewModel(scope: Scope, params: ParametersHolder) = MainViewModel(
    scope.get(DispatcherProvider::class, null, null),
    scope.get(StringProvider::class, null, null),
    scope.get(LocationProvider::class, null, null),
    scope.get(PermissionChecker::class, null, null),
    scope.get(OnboardingPreferences::class, null, null),
    scope.get(SessionPreferences::class, null, null),
    scope.get(PushNotificationManager::class, null, null),
    scope.get(UserRepository::class, null, null),
    scope.get(RegionPreferences::class, null, null),
    scope.get(RoutePlannerFlag::class, null, null),
    scope.get(MapFlag::class, null, null),
    scope.get(OnboardingRepository::class, null, null),
    scope.get(VehicleFlag::class, null, null),
    scope.get(PaymentsFlag::class, null, null),
    scope.get(ReferralFlag::class, null, null),
    scope.get(RewardsFlag::class, null, null),
    scope.get(RemoteConfig::class, null, null),
    scope.get(ChargingFlag::class, null, null),
    scope.get(DeepLinkHandler::class, null, null),
    scope.get(PaymentRepository::class, null, null),
    scope.get(EventLogger::class, null, null),
    scope.get(AnalyticsTracker::class, null, null),
)

/**
 * StringProvider is the only input; ImageCacheManager takes an ImageUrlBuilder as its third
 * argument.
 */
private fun createImageUrlBuilder(scope: Scope, params: ParametersHolder) = ImageUrlBuilder(
    scope.get(StringProvider::class, null, null),
)

/**
 * Takes ApiClient plus DispatcherProvider, the same pair used by the station status, vehicle and
 * vehicle model remote sources. StationRepository takes this source as its only argument.
 */
private fun createStationRemoteDataSource(scope: Scope, params: ParametersHolder) = StationRemoteDataSource(
    scope.get(ApiClient::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

/**
 * Resolves 11 dependencies. VehicleRepository is taken directly here, not through
 * GetVehiclesUseCase, so the view model does not go through TimeProvider.
 */
private fun createVehiclesViewModel(scope: Scope, params: ParametersHolder) = VehiclesViewModel(
    scope.get(UserSessionRepository::class, null, null),
    scope.get(UserSettingsRepository::class, null, null),
    scope.get(UserPreferencesRepository::class, null, null),
    scope.get(OnboardingPreferences::class, null, null),
    scope.get(SubscriptionFlag::class, null, null),
    scope.get(UiPreferences::class, null, null),
    scope.get(WalletRepository::class, null, null),
    scope.get(PartnerFlag::class, null, null),
    scope.get(VehicleRepository::class, null, null),
    scope.get(ExperimentPreferences::class, null, null),
    scope.get(AppPreferences::class, null, null),
)

/**
 * ImageCache and ImageUrlBuilder are themselves built from CacheStorage and StringProvider by the
 * factories in this file. As a result, resolving the manager also resolves both of those chains,
 * after SettingsStore.
 */
private fun createImageCacheManager(scope: Scope, params: ParametersHolder) = ImageCacheManager(
    scope.get(SettingsStore::class, null, null),
    scope.get(ImageCache::class, null, null),
    scope.get(ImageUrlBuilder::class, null, null),
)

/**
 * StationStatusRepository takes this source as its third argument, after the StringProvider and
 * the mapper.
 */
private fun createStationStatusRemoteDataSource(scope: Scope, params: ParametersHolder) = StationStatusRemoteDataSource(
    scope.get(ApiClient::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

/**
 * VehicleModelRepository takes this source as its second argument. VehicleRepository does not take
 * it and uses the list remote source instead.
 */
private fun createVehicleRemoteDataSource(scope: Scope, params: ParametersHolder) = VehicleRemoteDataSource(
    scope.get(ApiClient::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

/**
 * Takes CacheStorage, the same type that ImageRepository receives as its second argument.
 */
private fun createImageCache(scope: Scope, params: ParametersHolder) = ImageCache(
    scope.get(CacheStorage::class, null, null),
)

/**
 * Wraps only the station remote source, so the ApiClient and DispatcherProvider chain is resolved
 * under it.
 */
private fun createStationRepository(scope: Scope, params: ParametersHolder) = StationRepository(
    scope.get(StationRemoteDataSource::class, null, null),
)

/**
 * Same ApiClient and DispatcherProvider pair as the other remote sources; VehicleModelRepository
 * takes it first.
 */
private fun createVehicleModelRemoteDataSource(scope: Scope, params: ParametersHolder) = VehicleModelRemoteDataSource(
    scope.get(ApiClient::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
)

// Builds the Koin module; its definitions are declared in declareServices.
fun appServicesModule(): Module = module { declareServices(this) }

/**
 * Argument order is StringProvider, mapper, remote source. StationStatusMapper comes from a
 * factory with no dependencies, so only the remote source pulls in network types.
 */
private fun createStationStatusRepository(scope: Scope, params: ParametersHolder) = StationStatusRepository(
    scope.get(StringProvider::class, null, null),
    scope.get(StationStatusMapper::class, null, null),
    scope.get(StationStatusRemoteDataSource::class, null, null),
)

/**
 * The only remote source here that also takes AppConfig, after the ApiClient and dispatcher.
 */
private fun createVehicleListRemoteDataSource(scope: Scope, params: ParametersHolder) = VehicleListRemoteDataSource(
    scope.get(ApiClient::class, null, null),
    scope.get(DispatcherProvider::class, null, null),
    scope.get(AppConfig::class, null, null),
)

/**
 * The AppModules receiver is not used. Each call goes through module { }, so it returns a new
 * Module instance.
 */
fun AppModules.servicesModule(): Module = appServicesModule()

/**
 * Built only from user profile, locale, auth and account preference sources. No station repository
 * is involved.
 */
private fun createStationAccessUseCase(scope: Scope, params: ParametersHolder) = StationAccessUseCase(
    scope.get(UserProfileRepository::class, null, null),
    scope.get(UserLocaleRepository::class, null, null),
    scope.get(AuthRepository::class, null, null),
    scope.get(AccountPreferences::class, null, null),
)

/**
 * Order matters: the model remote source comes first and the vehicle remote source second.
 */
private fun createVehicleModelRepository(scope: Scope, params: ParametersHolder) = VehicleModelRepository(
    scope.get(VehicleModelRemoteDataSource::class, null, null),
    scope.get(VehicleRemoteDataSource::class, null, null),
)

/**
 * No constructor arguments, so scope and params are ignored.
 */
private fun createStationStatusMapper(scope: Scope, params: ParametersHolder) = StationStatusMapper()

/**
 * Combines three sources in the order list remote, cache, local. Only the list remote source is
 * built by a factory in this file.
 */
private fun createVehicleRepository(scope: Scope, params: ParametersHolder) = VehicleRepository(
    scope.get(VehicleListRemoteDataSource::class, null, null),
    scope.get(VehicleCacheDataSource::class, null, null),
    scope.get(VehicleLocalDataSource::class, null, null),
)

/**
 * Takes profile and consent repositories plus StringProvider. Unlike StationAccessUseCase, it
 * takes no auth source.
 */
private fun createStationConsentUseCase(scope: Scope, params: ParametersHolder) = StationConsentUseCase(
    scope.get(ProfileRepository::class, null, null),
    scope.get(ConsentRepository::class, null, null),
    scope.get(StringProvider::class, null, null),
)

/**
 * Resolving this walks VehicleRepository, then VehicleListRemoteDataSource, then ApiClient,
 * DispatcherProvider and AppConfig. TimeProvider is added at the top level.
 */
private fun createGetVehiclesUseCase(scope: Scope, params: ParametersHolder) = GetVehiclesUseCase(
    scope.get(VehicleRepository::class, null, null),
    scope.get(TimeProvider::class, null, null),
)

/**
 * Resolving this walks StationStatusRepository to StringProvider, StationStatusMapper and
 * StationStatusRemoteDataSource. That last one then resolves ApiClient and DispatcherProvider.
 */
private fun createGetStationStatusUseCase(scope: Scope, params: ParametersHolder) = GetStationStatusUseCase(
    scope.get(StationStatusRepository::class, null, null),
)

/**
 * Needs only a KeyValueStore and AppConfig; no remote source or dispatcher is resolved.
 */
private fun createVehicleConfigUseCase(scope: Scope, params: ParametersHolder) = VehicleConfigUseCase(
    scope.get(KeyValueStore::class, null, null),
    scope.get(AppConfig::class, null, null),
)
