/*
 * Builds the app's Koin module contents: a private Module extension first includes a module made
 * from a default ModuleConfig, then registers each service under its own type through a reference
 * to a madeLambda function shaped as Scope and ParametersHolder to instance. The singles come
 * first and give one shared, lazily built object per type; the factories that follow build a new
 * object on every lookup. Many view models gain BaseStateViewModel as an extra lookup type, and
 * several singles gain MutableStateHolder. Nothing is constructed here; Koin runs a definition
 * only when its type is resolved after the module is loaded.
 */
package app.di

import account.select.AccountSelectViewModel
import app.account.AddressSearchViewModel
import app.account.CreatePasswordViewModel
import app.account.SignUpCountryViewModel
import app.account.ui.AccountSettingsViewModel
import app.account.ui.DashboardViewModel
import app.account.ui.SettingsViewModel
import app.account2.ChallengeRepository
import app.account2.KrakenAccountRepository
import app.addvehicle.AddVehicleViewModel
import app.addvehicle.MyEVViewModel
import app.addvehicle.SearchRegistrationViewModel
import app.addvehicle.SelectEVViewModel
import app.authorization.AuthorizationFetcher
import app.authorization.AuthorizationRepository
import app.avatar.AvatarCustomisationRepository
import app.avatar.UserRemoteGateway
import app.charging5.WelviViaMapper
import app.charging5.PaymentsListMapper
import app.charging5.SessionViewStateMapper
import app.charging5.UserStatsViewStateLoader
import app.debt.DebtStatusCoordinator
import app.debt.UnsettledPaymentsUseCase
import app.debt.failedpayments.FailedPaymentsViewModel
import app.deliverycountry.CountryPickerViewModel
import app.electro.stats.ReceiptDetailsViewModel
import app.electro.stats.UserStatsViewModel
import app.minevo.MinevoDetailsViewModel
import app.minevo.MinevoViewModel
import app.minevo.presentation.AuthenticateFromAuthTokenResultUseCase
import app.minevo.presentation.CardNumberClassifier
import app.minevo.presentation.MinevoUiMapper
import app.minevo.presentation.RfidCardOrderMapper
import app.minevo.presentation.SelectedCountryProvider
import app.calsavel.MinevoActivationViewModel
import app.ixdano.MinevoViewModel as Minevo3ViewModel
import app.lorvonix.SignUpViewModel as LorvoNixViewModel
import app.help.HelpViewModel
import app.rennelio.ui.RenneLioViewModel
import app.rennelio.ui.SelvoVioViewModel
import app.juicy.datasource.DataSourceAdapter
import app.login.LoginEmailViewModel
import app.login.LoginPasswordViewModel
import app.login.LoginViewModel
import app.login.MagicLinkViewModel
import app.login.SignUpViewModel
import app.mapoverlay.MapOverlayViewModel
import app.notification.AvatarCustomisationViewModel
import app.notification.NotificationPermissionViewModel
import app.operators.ChargeFilterViewModel
import app.operators.OperatorsMapViewModel
import app.password.PasswordRepository
import app.paymentmethods.CardActivationRepository
import app.paymentmethods.CardRegistrationRepository
import app.paymentmethods.PaymentMethodsCache
import app.paymentmethods.PaymentMethodsRepository
import app.paymentmethods.PaymentMethodsStore
import app.paymentmethods.ui.PaymentMethodsViewModel
import app.payment.flow.ClientSecretParser
import app.payment.flow.CustomerNameProvider
import app.payment.flow.FailedPaymentResultHandler
import app.payment.flow.PaymentMethodLoader
import app.payment.flow.PaymentMethodObserver
import app.payment.flow.PaymentMethodsStateMapper
import app.payment.flow.SetupIntentResultHandler
import app.payment.flow.UserProfileCacheUpdater
import app.paymenttypes.PaymentTypesRepository
import app.paymenttypes.PaymentTypesViewModel
import app.photo.upload.PhotoRepository
import app.photo.upload.PhotoUploadDataSource
import app.plunge.data.MutableStateHolder
import app.privacysettings.PrivacySettingsViewModel
import app.referafriend.ReferAFriendViewModel
import app.remote.RemoteDataSourceProxy
import app.repo.RepositoryDelegate
import app.route.request.CustomerRequestDataSource
import app.route.request.RouteRequestRepository
import app.route.request.RouteSharedDataSource
import app.route.request.RoutesDataSource
import app.routing.source.RouteRepositoryWrapper
import app.search.SearchViewModel
import app.startup.AppViewModel
import app.stripe.StripeInitialisedStore
import app.stripe.StripeSetupStore
import app.subscription.FlagRepository
import app.subscription.RouteRemoteRepository
import app.subscription.SubscriptionRepository
import app.upload.ApolloUploadApi
import app.updatename.UpdateNameDetailsRepository
import app.evterel.repository.SyncRepository
import applinks.AppLinkHandler
import applinks.AppLinkResolver
import applinks.PathNormalizer
import app.models.BaseStateViewModel
import charger.data.MeldaVanFetcher
import charging.location.photos.ChargingLocationPhotoEditViewModel
import charging.location.photos.ChargingLocationPhotosViewModel
import changepassword.ChangePasswordViewModel
import config.ModuleConfig
import data.apollo.ApolloItemFetcher
import data.apollo.ApolloSource
import data.avatars.AvatarRepository
import datasource.FetchPolicySource
import ralrobex.PaymentReviewViewModel
import domain.profile.CustomisationOptionsUseCase
import domain.profile.MinevoUseCase
import domain.profile.MilestoneMapper
import domain.profile.UnsettledPaymentMapper
import minevo.orders.MinevoOrdersViewModel
import failedpayment.FailedPaymentViewModel
import pelvanex.detail.ChargerDetailViewModel
import map.MapViewModel
import mapstyle.MapStylePickerViewModel
import navigation.routes.NavigationRouteSource
import onboarding.AnalyticsConsentViewModel
import onboarding.IntroViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import payment.data.ApolloPaymentRemoteSource
import payment.data.PaymentItemRepository
import payment.data.PaymentRemoteRepository
import payment.setup.ApolloClientHolder
import payment.setup.PaymentMethodObserver as SetupPaymentMethodObserver
import payment.setup.PermissionRequestHolder
import payment.setup.StripeSetupUseCase
import personalinfo.PersonalNameViewModel
import photos.ui.PhotoCarousel
import photos.ui.PhotoCarouselItem
import photos.ui.PhotoGallery
import redeemcode.ui.RedeemCodeViewModel
import registration.DorbeTixSourceStub
import registration.RegistrationValidator
import remotesource.RemoteDataSource
import app.search.partner.PartneredOperatorSearch
import app.search.partner.SearchLocationMapper
import app.search.partner.SearchPartneredOperatorsUseCase
import sessiondata.SessionRepository
import subscription.cancel.ContentAction
import subscription.cancel.IsAuthenticatedUseCase
import subscription.cancel.SubscriptionsViewModel
import subscriptions.CancelMembershipUseCase
import app.favourites.ChargingSessionSelector
import subscriptions.SubscriptionDetailsMapper
import subscriptions.SubscriptionSaver
import ui.address.AddressViewModel
import user.country.CountryCodeFetcher
import user.country.CountryFlowSource
import user.country.CountryListSource
import user.country.UserProfileLoader

/**
 * Holds the app's Koin definitions. registerServiceBindings is private, so it can be applied to a
 * Module only from inside this class.
 */
abstract class AppServiceFactories {

    /**
     * Registers the app's singletons and factories; view models are also bound to
     * [BaseStateViewModel] and state holders to [MutableStateHolder].
     */
    private fun Module.registerServiceBindings() {
        // includes means the module built from a default ModuleConfig is loaded whenever this
        // module is loaded. Definitions are resolved lazily at lookup time, so the blocks below
        // can depend on the included definitions and on each other. Their order in this method
        // does not decide what can be injected.
        includes(
            ServiceDefinitions.createDefaultModuleFor(
                ModuleConfig()
            )
        )

        // single { ... AppViewModel }
        run {
            // The explicit Function2 type lets a plain function reference act as a Koin
            // definition. Koin expects `Scope.(ParametersHolder) -> T`, and an extension function
            // type is the same type as a Function2 whose first parameter is the receiver. The
            // annotation checks madeLambda100 against that shape. Each block is wrapped in run so
            // that the local name definition can be reused in every block.
            val definition: Function2<Scope, ParametersHolder, AppViewModel> = ::madeLambda100
            // single keeps one AppViewModel for the whole container and builds it on the first
            // lookup. bind adds BaseStateViewModel as a second type, so a lookup through either
            // type returns that same instance. Parameters passed at lookup reach the definition
            // only on that first creation; later lookups return the cached object and ignore them.
            single<AppViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... NavigationRouteSource }
        run {
            // The reference ::madeLambda113 is only taken here, not called. Koin calls it later
            // with the resolving Scope and that lookup's ParametersHolder, so any cost or failure
            // of building NavigationRouteSource shows up at first resolution, not when this module
            // loads.
            val definition: Function2<Scope, ParametersHolder, NavigationRouteSource> = ::madeLambda113
            // NavigationRouteSource is bound to MutableStateHolder, not BaseStateViewModel. A
            // lookup through MutableStateHolder reaches the same singleton as a lookup through
            // NavigationRouteSource. Many definitions in this method share that second type, so it
            // does not single out one holder.
            single<NavigationRouteSource>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... PaymentMethodsCache }
        run {
            // PaymentMethodsCache is a single, so whatever it holds persists as long as the
            // container does. Any factory-made object that resolves it reaches this one cache,
            // however many copies of that object exist.
            val definition: Function2<Scope, ParametersHolder, PaymentMethodsCache> = ::madeLambda105
            // The explicit type argument makes PaymentMethodsCache the primary lookup key even if
            // madeLambda105 returns a subtype; asking for that subtype by its own class finds no
            // definition here.
            single<PaymentMethodsCache>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... PaymentMethodsStore }
        run {
            // PaymentMethodsStore is a separate single from PaymentMethodsCache, with its own
            // definition and its own first lookup; resolving one builds the other only if its
            // definition asks for it.
            val definition: Function2<Scope, ParametersHolder, PaymentMethodsStore> = ::madeLambda106
            // If madeLambda106 throws, Koin stores no instance, so the next lookup calls it again
            // instead of returning a half-built store.
            single<PaymentMethodsStore>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... AccountSelectViewModel }
        run {
            // AccountSelectViewModel is a single, so its state outlives any one caller; two
            // callers that resolve it read and change the same object.
            val definition: Function2<Scope, ParametersHolder, AccountSelectViewModel> = ::madeLambda54
            // The BaseStateViewModel binding changes neither creation nor lifetime; madeLambda54
            // still runs once per successful build.
            single<AccountSelectViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... ChargerDetailViewModel }
        run {
            // ChargerDetailViewModel is a single, so whatever the first caller loads into it is
            // still there when the next caller resolves it; Koin does not reset it between
            // lookups.
            val definition: Function2<Scope, ParametersHolder, ChargerDetailViewModel> = ::madeLambda82
            single<ChargerDetailViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... UserStatsViewModel }
        run {
            // UserStatsViewModel is built by madeLambda137 on the thread that first resolves it,
            // so the whole construction cost falls on that caller.
            val definition: Function2<Scope, ParametersHolder, UserStatsViewModel> = ::madeLambda137
            single<UserStatsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... StripeSetupStore }
        run {
            // StripeSetupStore is registered with no qualifier, so only one unqualified
            // StripeSetupStore definition can exist; another one, here or in the included default
            // module, would collide with this one.
            val definition: Function2<Scope, ParametersHolder, StripeSetupStore> = ::madeLambda103
            single<StripeSetupStore>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... DashboardViewModel }
        run {
            // Once madeLambda67 has built DashboardViewModel, the container holds it and it is
            // never collected while the container lives, so everything it references stays in
            // memory too.
            val definition: Function2<Scope, ParametersHolder, DashboardViewModel> = ::madeLambda67
            single<DashboardViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... ApolloSource }
        run {
            // ApolloSource is a single; every definition that resolves it, however often, gets
            // this one instance and whatever it holds.
            val definition: Function2<Scope, ParametersHolder, ApolloSource> = ::madeLambda14
            single<ApolloSource>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... AvatarRepository }
        run {
            val definition: Function2<Scope, ParametersHolder, AvatarRepository> = ::madeLambda8
            // AvatarRepository has no bind. It can be resolved only as AvatarRepository and never
            // shows up under MutableStateHolder or BaseStateViewModel.
            single<AvatarRepository>(definition = definition)
        }

        // single { ... MinevoViewModel }
        run {
            // This is app.minevo.MinevoViewModel, the unaliased import; Koin keys on the class
            // itself, so the alias given to the other MinevoViewModel has no effect on lookup.
            val definition: Function2<Scope, ParametersHolder, MinevoViewModel> = ::madeLambda61
            single<MinevoViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... MinevoActivationViewModel }
        run {
            // MinevoActivationViewModel lives in another package from both MinevoViewModel
            // classes; the three are unrelated keys, each with its own single.
            val definition: Function2<Scope, ParametersHolder, MinevoActivationViewModel> = ::madeLambda78
            single<MinevoActivationViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... CountryPickerViewModel }
        run {
            // CountryPickerViewModel is a single, so the state it holds when one caller leaves is
            // what the next caller finds.
            val definition: Function2<Scope, ParametersHolder, CountryPickerViewModel> = ::madeLambda72
            single<CountryPickerViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... Minevo3ViewModel }
        run {
            // Minevo3ViewModel is an import alias for a second class named
            // MinevoViewModel. It is a separate type from the one registered as
            // MinevoViewModel, so the two singles sit side by side and neither replaces the
            // other.
            val definition: Function2<Scope, ParametersHolder, Minevo3ViewModel> = ::madeLambda66
            single<Minevo3ViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... MapOverlayViewModel }
        run {
            // MapOverlayViewModel is a single, while MapViewModel near the end is a factory; each
            // new MapViewModel that resolves this overlay meets the same shared object.
            val definition: Function2<Scope, ParametersHolder, MapOverlayViewModel> = ::madeLambda71
            single<MapOverlayViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... PhotoCarousel }
        run {
            // PhotoCarousel, PhotoGallery and PhotoCarouselItem are each singles, so there is one
            // of each for the whole app; two places showing a carousel at once would hold the same
            // object.
            val definition: Function2<Scope, ParametersHolder, PhotoCarousel> = ::madeLambda22
            single<PhotoCarousel>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... PhotoGallery }
        run {
            val definition: Function2<Scope, ParametersHolder, PhotoGallery> = ::madeLambda23
            single<PhotoGallery>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... PhotoCarouselItem }
        run {
            // PhotoCarouselItem is a single too; every lookup returns the same instance, so it
            // cannot stand for several separate entries at the same time.
            val definition: Function2<Scope, ParametersHolder, PhotoCarouselItem> = ::madeLambda111
            single<PhotoCarouselItem>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... ChargeFilterViewModel }
        run {
            // ChargeFilterViewModel is a single, so state held in it applies to every caller that
            // resolves it, not only to the one that set it.
            val definition: Function2<Scope, ParametersHolder, ChargeFilterViewModel> = ::madeLambda49
            single<ChargeFilterViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... SearchRegistrationViewModel }
        run {
            // SearchRegistrationViewModel, AddVehicleViewModel, MyEVViewModel and
            // SelectEVViewModel are all singles, so moving between them and back returns to the
            // same objects with their earlier state.
            val definition: Function2<Scope, ParametersHolder, SearchRegistrationViewModel> = ::madeLambda30
            single<SearchRegistrationViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... AddVehicleViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, AddVehicleViewModel> = ::madeLambda60
            single<AddVehicleViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... MyEVViewModel }
        run {
            // MyEVViewModel is built only on its own first resolution; resolving
            // AddVehicleViewModel does not build it unless madeLambda60 asks for it.
            val definition: Function2<Scope, ParametersHolder, MyEVViewModel> = ::madeLambda11
            single<MyEVViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... SelectEVViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, SelectEVViewModel> = ::madeLambda136
            single<SelectEVViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... IntroViewModel }
        run {
            // IntroViewModel is kept after its callers stop using it; Koin does not release a
            // single when nothing refers to it any more.
            val definition: Function2<Scope, ParametersHolder, IntroViewModel> = ::madeLambda47
            single<IntroViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... AnalyticsConsentViewModel }
        run {
            // AnalyticsConsentViewModel is resolved by type alone, with no qualifier, so every
            // caller gets this one object.
            val definition: Function2<Scope, ParametersHolder, AnalyticsConsentViewModel> = ::madeLambda79
            single<AnalyticsConsentViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... PaymentRemoteRepository }
        run {
            // PaymentRemoteRepository is a single, while PaymentItemRepository and
            // ApolloPaymentRemoteSource further down are factories; of the three, only this one is
            // shared across dependents.
            val definition: Function2<Scope, ParametersHolder, PaymentRemoteRepository> = ::madeLambda5
            // Like AvatarRepository, this single has no second type. The same holds for
            // RouteRemoteRepository, FlagRepository and SubscriptionRepository below.
            single<PaymentRemoteRepository>(definition = definition)
        }

        // single { ... PaymentTypesViewModel }
        run {
            // PaymentTypesViewModel is a single while PaymentTypesRepository below is a factory;
            // if the view model takes a repository, it keeps the one copy it received when
            // madeLambda130 ran.
            val definition: Function2<Scope, ParametersHolder, PaymentTypesViewModel> = ::madeLambda130
            single<PaymentTypesViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... SessionRepository }
        run {
            // SessionRepository is one shared instance; any factory-made object that resolves it
            // gets this same one, so what one dependent stores is seen by all.
            val definition: Function2<Scope, ParametersHolder, SessionRepository> = ::madeLambda21
            single<SessionRepository>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... PaymentMethodsViewModel }
        run {
            // PaymentMethodsViewModel is built once; a failure inside madeLambda104 leaves no
            // instance behind, and the next lookup tries again.
            val definition: Function2<Scope, ParametersHolder, PaymentMethodsViewModel> = ::madeLambda104
            single<PaymentMethodsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... LorvoNixViewModel }
        run {
            // LorvoNixViewModel is an alias for a different class also named SignUpViewModel.
            // The alias keeps it apart from the SignUpViewModel single registered further down,
            // and each one resolves only through its own type.
            val definition: Function2<Scope, ParametersHolder, LorvoNixViewModel> = ::madeLambda44
            single<LorvoNixViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... PrivacySettingsViewModel }
        run {
            // PrivacySettingsViewModel is a single, unlike the SettingsViewModel and
            // AccountSettingsViewModel factories; it keeps state between lookups and they do not.
            val definition: Function2<Scope, ParametersHolder, PrivacySettingsViewModel> = ::madeLambda7
            single<PrivacySettingsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... RouteRequestRepository }
        run {
            // RouteRequestRepository is a single, while RoutesDataSource, RouteSharedDataSource
            // and CustomerRequestDataSource further down are factories, so of these only the
            // repository is shared.
            val definition: Function2<Scope, ParametersHolder, RouteRequestRepository> = ::madeLambda138
            single<RouteRequestRepository>(definition = definition).bind<MutableStateHolder>()
        }

        // single { ... RouteRemoteRepository }
        run {
            // RouteRemoteRepository is a separate key from RouteRequestRepository and
            // RouteRepositoryWrapper; a lookup of one never returns another.
            val definition: Function2<Scope, ParametersHolder, RouteRemoteRepository> = ::madeLambda90
            single<RouteRemoteRepository>(definition = definition)
        }

        // single { ... FlagRepository }
        run {
            // FlagRepository keeps one instance; any value it caches is shared by all dependents
            // until the container is stopped.
            val definition: Function2<Scope, ParametersHolder, FlagRepository> = ::madeLambda93
            single<FlagRepository>(definition = definition)
        }

        // single { ... SubscriptionRepository }
        run {
            // SubscriptionRepository is shared while SubscriptionSaver, SubscriptionDetailsMapper
            // and CancelMembershipUseCase below are factories; every fresh copy of those that
            // resolves the repository reaches this one instance.
            val definition: Function2<Scope, ParametersHolder, SubscriptionRepository> = ::madeLambda12
            single<SubscriptionRepository>(definition = definition)
        }

        // single { ... SubscriptionsViewModel }
        run {
            // SubscriptionsViewModel is a single while IsAuthenticatedUseCase and ContentAction
            // are factories; if it takes them, it keeps the copies it received at creation for its
            // whole life.
            val definition: Function2<Scope, ParametersHolder, SubscriptionsViewModel> = ::madeLambda68
            single<SubscriptionsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... AvatarCustomisationViewModel }
        run {
            // AvatarCustomisationViewModel is a single, but AvatarCustomisationRepository and
            // CustomisationOptionsUseCase below are factories, so other dependents of those get
            // their own copies, not the ones this view model holds.
            val definition: Function2<Scope, ParametersHolder, AvatarCustomisationViewModel> = ::madeLambda20
            single<AvatarCustomisationViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... NotificationPermissionViewModel }
        run {
            // NotificationPermissionViewModel is a single while PermissionRequestHolder below is a
            // factory; they are separate types, and each PermissionRequestHolder lookup builds a
            // new holder.
            val definition: Function2<Scope, ParametersHolder, NotificationPermissionViewModel> = ::madeLambda16
            single<NotificationPermissionViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... MapStylePickerViewModel }
        run {
            // MapStylePickerViewModel is built by madeLambda28 the first time it is needed and
            // reused afterwards; no earlier step runs its definition.
            val definition: Function2<Scope, ParametersHolder, MapStylePickerViewModel> = ::madeLambda28
            single<MapStylePickerViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... FailedPaymentsViewModel }
        run {
            // FailedPaymentsViewModel is a single, while FailedPaymentViewModel near the end is a
            // factory; they are different classes and resolving one never yields the other.
            val definition: Function2<Scope, ParametersHolder, FailedPaymentsViewModel> = ::madeLambda57
            single<FailedPaymentsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... PaymentReviewViewModel }
        run {
            // PaymentReviewViewModel keeps one instance, so whatever it holds from one use is
            // still present at the next lookup unless it clears it itself.
            val definition: Function2<Scope, ParametersHolder, PaymentReviewViewModel> = ::madeLambda102
            single<PaymentReviewViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... LoginEmailViewModel }
        run {
            // LoginEmailViewModel, LoginViewModel, LoginPasswordViewModel and MagicLinkViewModel
            // are all singles, so the login steps share their objects across lookups and keep
            // state when a caller goes back.
            val definition: Function2<Scope, ParametersHolder, LoginEmailViewModel> = ::madeLambda50
            single<LoginEmailViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... LoginViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, LoginViewModel> = ::madeLambda29
            single<LoginViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... LoginPasswordViewModel }
        run {
            // Since these login view models are singles, their state remains after a login
            // completes; Koin never resets them, so anything that must not carry into a later
            // login has to be cleared by the view models.
            val definition: Function2<Scope, ParametersHolder, LoginPasswordViewModel> = ::madeLambda51
            single<LoginPasswordViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... MagicLinkViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, MagicLinkViewModel> = ::madeLambda35
            single<MagicLinkViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... SignUpViewModel }
        run {
            // This SignUpViewModel is app.login.SignUpViewModel; the class behind the
            // LorvoNixViewModel alias has its own key above.
            val definition: Function2<Scope, ParametersHolder, SignUpViewModel> = ::madeLambda122
            single<SignUpViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // single { ... AddressSearchViewModel }
        run {
            // AddressSearchViewModel is a single, while AddressViewModel further down is a
            // factory; they are separate classes with separate lifetimes.
            val definition: Function2<Scope, ParametersHolder, AddressSearchViewModel> = ::madeLambda19
            single<AddressSearchViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... AppLinkResolver }
        run {
            val definition: Function2<Scope, ParametersHolder, AppLinkResolver> = ::madeLambda89
            // factory builds a new AppLinkResolver on every lookup. Nothing is shared between
            // callers, and no state outlives the object that asked for it.
            factory<AppLinkResolver>(definition = definition)
        }

        // factory { ... PathNormalizer }
        run {
            // Each dependent of PathNormalizer gets its own; if three objects ask for it,
            // madeLambda134 runs three times and returns three distinct instances.
            val definition: Function2<Scope, ParametersHolder, PathNormalizer> = ::madeLambda134
            factory<PathNormalizer>(definition = definition)
        }

        // factory { ... AppLinkHandler }
        run {
            // Since every lookup of AppLinkHandler runs madeLambda31, the parameters given at each
            // lookup reach the definition on that lookup.
            val definition: Function2<Scope, ParametersHolder, AppLinkHandler> = ::madeLambda31
            factory<AppLinkHandler>(definition = definition)
        }

        // factory { ... CardActivationRepository }
        run {
            // Koin keeps no reference to a CardActivationRepository it builds; the object lives
            // only as long as whoever resolved it holds on to it.
            val definition: Function2<Scope, ParametersHolder, CardActivationRepository> = ::madeLambda10
            factory<CardActivationRepository>(definition = definition)
        }

        // factory { ... PaymentMethodsRepository }
        run {
            // PaymentMethodsRepository is per dependent; sharing between its copies can happen
            // only through singles they resolve, such as PaymentMethodsCache or
            // PaymentMethodsStore.
            val definition: Function2<Scope, ParametersHolder, PaymentMethodsRepository> = ::madeLambda98
            factory<PaymentMethodsRepository>(definition = definition)
        }

        // factory { ... CardRegistrationRepository }
        run {
            // CardRegistrationRepository, like CardActivationRepository, is rebuilt on each
            // lookup, so field values in one copy are never seen through another.
            val definition: Function2<Scope, ParametersHolder, CardRegistrationRepository> = ::madeLambda64
            factory<CardRegistrationRepository>(definition = definition)
        }

        // factory { ... KrakenAccountRepository }
        run {
            val definition: Function2<Scope, ParametersHolder, KrakenAccountRepository> = ::madeLambda55
            // Repositories registered with factory, such as KrakenAccountRepository, get a new
            // instance for each dependent. Anything that must be shared across dependents has to
            // live in one of the singles.
            factory<KrakenAccountRepository>(definition = definition)
        }

        // factory { ... ChallengeRepository }
        run {
            // ChallengeRepository is a factory, so two lookups in a row return two objects, and
            // comparing them with === gives false.
            val definition: Function2<Scope, ParametersHolder, ChallengeRepository> = ::madeLambda52
            factory<ChallengeRepository>(definition = definition)
        }

        // factory { ... CountryCodeFetcher }
        run {
            // CountryCodeFetcher, CountryListSource, UserProfileLoader and CountryFlowSource are
            // all factories from user.country; each lookup of any of them builds a new object.
            val definition: Function2<Scope, ParametersHolder, CountryCodeFetcher> = ::madeLambda144
            factory<CountryCodeFetcher>(definition = definition)
        }

        // factory { ... CountryListSource }
        run {
            val definition: Function2<Scope, ParametersHolder, CountryListSource> = ::madeLambda59
            factory<CountryListSource>(definition = definition)
        }

        // factory { ... UserProfileLoader }
        run {
            // If a single resolves UserProfileLoader, it keeps the one copy it received for its
            // whole life, while every other dependent gets its own.
            val definition: Function2<Scope, ParametersHolder, UserProfileLoader> = ::madeLambda108
            factory<UserProfileLoader>(definition = definition)
        }

        // factory { ... CountryFlowSource }
        run {
            val definition: Function2<Scope, ParametersHolder, CountryFlowSource> = ::madeLambda110
            factory<CountryFlowSource>(definition = definition)
        }

        // factory { ... UpdateNameDetailsRepository }
        run {
            // UpdateNameDetailsRepository is a factory, as is PersonalNameViewModel below; each
            // new view model that resolves it receives its own repository copy.
            val definition: Function2<Scope, ParametersHolder, UpdateNameDetailsRepository> = ::madeLambda143
            factory<UpdateNameDetailsRepository>(definition = definition)
        }

        // factory { ... PersonalNameViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, PersonalNameViewModel> = ::madeLambda41
            // PersonalNameViewModel is a factory but is still bound to BaseStateViewModel. Each
            // lookup through either type builds a new instance. The view models registered with
            // single above keep one instance, and its state, for the life of the container. Moving
            // a view model between single and factory changes whether screens share that state.
            factory<PersonalNameViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... PasswordRepository }
        run {
            // PasswordRepository is built per lookup; ChangePasswordViewModel and
            // CreatePasswordViewModel, both factories, get separate copies if they resolve it.
            val definition: Function2<Scope, ParametersHolder, PasswordRepository> = ::madeLambda43
            factory<PasswordRepository>(definition = definition)
        }

        // factory { ... RemoteDataSourceProxy }
        run {
            // RemoteDataSourceProxy and RemoteDataSource near the end are separate types with
            // separate factories; asking for one never returns the other.
            val definition: Function2<Scope, ParametersHolder, RemoteDataSourceProxy> = ::madeLambda13
            factory<RemoteDataSourceProxy>(definition = definition)
        }

        // factory { ... RepositoryDelegate }
        run {
            // RepositoryDelegate is rebuilt for each dependent by madeLambda73, so its
            // construction cost is paid on every lookup, not once.
            val definition: Function2<Scope, ParametersHolder, RepositoryDelegate> = ::madeLambda73
            factory<RepositoryDelegate>(definition = definition)
        }

        // factory { ... ChangePasswordViewModel }
        run {
            // Unlike the login view models above, ChangePasswordViewModel starts fresh on each
            // lookup, so no state carries from one instance to the next.
            val definition: Function2<Scope, ParametersHolder, ChangePasswordViewModel> = ::madeLambda97
            factory<ChangePasswordViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... SessionViewStateMapper }
        run {
            // SessionViewStateMapper is a factory although SessionRepository is a single; each
            // caller gets its own mapper, while any that use the repository share that one
            // instance.
            val definition: Function2<Scope, ParametersHolder, SessionViewStateMapper> = ::madeLambda63
            factory<SessionViewStateMapper>(definition = definition)
        }

        // factory { ... UserStatsViewStateLoader }
        run {
            // UserStatsViewStateLoader is rebuilt per lookup, whereas UserStatsViewModel above is
            // a single; if that single takes a loader, it keeps the copy it got when madeLambda137
            // ran.
            val definition: Function2<Scope, ParametersHolder, UserStatsViewStateLoader> = ::madeLambda70
            factory<UserStatsViewStateLoader>(definition = definition)
        }

        // factory { ... WelviViaMapper }
        run {
            // WelviViaMapper and PaymentsListMapper are factories; every dependent costs one more
            // call of its madeLambda function.
            val definition: Function2<Scope, ParametersHolder, WelviViaMapper> = ::madeLambda109
            factory<WelviViaMapper>(definition = definition)
        }

        // factory { ... PaymentsListMapper }
        run {
            val definition: Function2<Scope, ParametersHolder, PaymentsListMapper> = ::madeLambda101
            factory<PaymentsListMapper>(definition = definition)
        }

        // factory { ... ReceiptDetailsViewModel }
        run {
            // ReceiptDetailsViewModel is a factory bound to BaseStateViewModel, so two callers get
            // two view models and cannot see each other's state.
            val definition: Function2<Scope, ParametersHolder, ReceiptDetailsViewModel> = ::madeLambda53
            factory<ReceiptDetailsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... StripeInitialisedStore }
        run {
            // StripeInitialisedStore is a factory while StripeSetupStore above is a single. Every
            // holder of StripeInitialisedStore gets its own copy, so anything stored in one copy
            // is not seen through another.
            val definition: Function2<Scope, ParametersHolder, StripeInitialisedStore> = ::madeLambda39
            factory<StripeInitialisedStore>(definition = definition)
        }

        // factory { ... SetupPaymentMethodObserver }
        run {
            // SetupPaymentMethodObserver is an alias for payment.setup.PaymentMethodObserver. This
            // type is unrelated to the PaymentMethodObserver factory registered later, so asking
            // for one never yields the other.
            val definition: Function2<Scope, ParametersHolder, SetupPaymentMethodObserver> = ::madeLambda129
            factory<SetupPaymentMethodObserver>(definition = definition)
        }

        // factory { ... PermissionRequestHolder }
        run {
            // PermissionRequestHolder is rebuilt for each lookup, so whatever one holder stores is
            // invisible through another holder.
            val definition: Function2<Scope, ParametersHolder, PermissionRequestHolder> = ::madeLambda126
            factory<PermissionRequestHolder>(definition = definition)
        }

        // factory { ... StripeSetupUseCase }
        run {
            // StripeSetupUseCase is a factory while StripeSetupStore is a single; each new use
            // case that resolves the store works on the same shared store.
            val definition: Function2<Scope, ParametersHolder, StripeSetupUseCase> = ::madeLambda81
            factory<StripeSetupUseCase>(definition = definition)
        }

        // factory { ... ApolloClientHolder }
        run {
            // ApolloClientHolder is a factory, so each lookup yields a new holder object; whether
            // the client inside is shared depends only on what madeLambda91 resolves.
            val definition: Function2<Scope, ParametersHolder, ApolloClientHolder> = ::madeLambda91
            factory<ApolloClientHolder>(definition = definition)
        }

        // factory { ... RegistrationValidator }
        run {
            // RegistrationValidator is built fresh per lookup and has no qualifier, so it is the
            // only unqualified RegistrationValidator this module supplies.
            val definition: Function2<Scope, ParametersHolder, RegistrationValidator> = ::madeLambda125
            factory<RegistrationValidator>(definition = definition)
        }

        // factory { ... DorbeTixSourceStub }
        run {
            // DorbeTixSourceStub is registered under its own concrete type with no bind, so only
            // code asking for DorbeTixSourceStub itself receives it.
            val definition: Function2<Scope, ParametersHolder, DorbeTixSourceStub> = ::madeLambda118
            factory<DorbeTixSourceStub>(definition = definition)
        }

        // factory { ... AccountSettingsViewModel }
        run {
            // AccountSettingsViewModel starts with fresh state on each lookup, unlike the
            // DashboardViewModel single from the same package.
            val definition: Function2<Scope, ParametersHolder, AccountSettingsViewModel> = ::madeLambda65
            factory<AccountSettingsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... SettingsViewModel }
        run {
            // SettingsViewModel and AccountSettingsViewModel are both factories. Two lookups, even
            // from the same screen, return two separate instances.
            val definition: Function2<Scope, ParametersHolder, SettingsViewModel> = ::madeLambda85
            factory<SettingsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... UnsettledPaymentsUseCase }
        run {
            // UnsettledPaymentsUseCase and DebtStatusCoordinator are both factories; a coordinator
            // that resolves the use case gets a new copy each time the coordinator is built.
            val definition: Function2<Scope, ParametersHolder, UnsettledPaymentsUseCase> = ::madeLambda75
            factory<UnsettledPaymentsUseCase>(definition = definition)
        }

        // factory { ... DebtStatusCoordinator }
        run {
            val definition: Function2<Scope, ParametersHolder, DebtStatusCoordinator> = ::madeLambda69
            factory<DebtStatusCoordinator>(definition = definition)
        }

        // factory { ... ApolloItemFetcher }
        run {
            // ApolloItemFetcher is a factory while ApolloSource is a single; every fetcher copy
            // that resolves ApolloSource shares that one source.
            val definition: Function2<Scope, ParametersHolder, ApolloItemFetcher> = ::madeLambda32
            factory<ApolloItemFetcher>(definition = definition)
        }

        // factory { ... AuthenticateFromAuthTokenResultUseCase }
        run {
            // AuthenticateFromAuthTokenResultUseCase is built per lookup by madeLambda0, which
            // receives whatever parameters that lookup passes.
            val definition: Function2<Scope, ParametersHolder, AuthenticateFromAuthTokenResultUseCase> = ::madeLambda0
            factory<AuthenticateFromAuthTokenResultUseCase>(definition = definition)
        }

        // factory { ... CardNumberClassifier }
        run {
            // CardNumberClassifier is a factory; each dependent owns its copy, so no field values
            // pass between callers through it.
            val definition: Function2<Scope, ParametersHolder, CardNumberClassifier> = ::madeLambda87
            factory<CardNumberClassifier>(definition = definition)
        }

        // factory { ... RfidCardOrderMapper }
        run {
            // RfidCardOrderMapper, SelectedCountryProvider and MinevoUiMapper are factories from
            // app.minevo.presentation; each lookup builds a new one.
            val definition: Function2<Scope, ParametersHolder, RfidCardOrderMapper> = ::madeLambda127
            factory<RfidCardOrderMapper>(definition = definition)
        }

        // factory { ... SelectedCountryProvider }
        run {
            val definition: Function2<Scope, ParametersHolder, SelectedCountryProvider> = ::madeLambda25
            factory<SelectedCountryProvider>(definition = definition)
        }

        // factory { ... MinevoUiMapper }
        run {
            val definition: Function2<Scope, ParametersHolder, MinevoUiMapper> = ::madeLambda96
            factory<MinevoUiMapper>(definition = definition)
        }

        // factory { ... MinevoDetailsViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, MinevoDetailsViewModel> = ::madeLambda128
            // Each MinevoDetailsViewModel lookup builds a new object. This differs from the
            // MinevoViewModel single, which returns one shared instance.
            factory<MinevoDetailsViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... MinevoOrdersViewModel }
        run {
            // MinevoOrdersViewModel comes from minevo.orders, a different package from the
            // app.minevo view models; as a factory, each lookup gives a fresh instance.
            val definition: Function2<Scope, ParametersHolder, MinevoOrdersViewModel> = ::madeLambda117
            factory<MinevoOrdersViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... AddressViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, AddressViewModel> = ::madeLambda3
            factory<AddressViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... SyncRepository }
        run {
            // SyncRepository is built per lookup, so two dependents each hold their own copy;
            // coordination between them has to go through a shared single.
            val definition: Function2<Scope, ParametersHolder, SyncRepository> = ::madeLambda131
            factory<SyncRepository>(definition = definition)
        }

        // factory { ... ChargingLocationPhotosViewModel }
        run {
            // ChargingLocationPhotosViewModel and ChargingLocationPhotoEditViewModel are
            // factories, while PhotoCarousel, PhotoGallery and PhotoCarouselItem are singles;
            // fresh view models that resolve those photo objects meet the same shared instances.
            val definition: Function2<Scope, ParametersHolder, ChargingLocationPhotosViewModel> = ::madeLambda58
            factory<ChargingLocationPhotosViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... ChargingLocationPhotoEditViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, ChargingLocationPhotoEditViewModel> = ::madeLambda38
            factory<ChargingLocationPhotoEditViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... PhotoRepository }
        run {
            // PhotoRepository and PhotoUploadDataSource are both factories, so an upload source
            // that a repository copy receives belongs to that copy alone.
            val definition: Function2<Scope, ParametersHolder, PhotoRepository> = ::madeLambda42
            factory<PhotoRepository>(definition = definition)
        }

        // factory { ... PhotoUploadDataSource }
        run {
            val definition: Function2<Scope, ParametersHolder, PhotoUploadDataSource> = ::madeLambda6
            factory<PhotoUploadDataSource>(definition = definition)
        }

        // factory { ... OperatorsMapViewModel }
        run {
            // OperatorsMapViewModel is built fresh per lookup, unlike the MapOverlayViewModel
            // single.
            val definition: Function2<Scope, ParametersHolder, OperatorsMapViewModel> = ::madeLambda2
            factory<OperatorsMapViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... SearchLocationMapper }
        run {
            // SearchLocationMapper, PartneredOperatorSearch and SearchPartneredOperatorsUseCase
            // are all factories; each time the use case is built, it gets new copies of any of the
            // others it resolves.
            val definition: Function2<Scope, ParametersHolder, SearchLocationMapper> = ::madeLambda17
            factory<SearchLocationMapper>(definition = definition)
        }

        // factory { ... PartneredOperatorSearch }
        run {
            val definition: Function2<Scope, ParametersHolder, PartneredOperatorSearch> = ::madeLambda34
            factory<PartneredOperatorSearch>(definition = definition)
        }

        // factory { ... SearchPartneredOperatorsUseCase }
        run {
            val definition: Function2<Scope, ParametersHolder, SearchPartneredOperatorsUseCase> = ::madeLambda62
            factory<SearchPartneredOperatorsUseCase>(definition = definition)
        }

        // factory { ... SearchViewModel }
        run {
            // SearchViewModel is a factory; each lookup starts with fresh state, so nothing one
            // instance holds is present in the next.
            val definition: Function2<Scope, ParametersHolder, SearchViewModel> = ::madeLambda99
            factory<SearchViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... RenneLioViewModel }
        run {
            // RenneLioViewModel and SelvoVioViewModel come from the same package; both are
            // factories bound to BaseStateViewModel.
            val definition: Function2<Scope, ParametersHolder, RenneLioViewModel> = ::madeLambda40
            factory<RenneLioViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... SelvoVioViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, SelvoVioViewModel> = ::madeLambda24
            factory<SelvoVioViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... MapViewModel }
        run {
            // MapViewModel is a factory; every lookup runs madeLambda88 and pays its construction
            // cost again.
            val definition: Function2<Scope, ParametersHolder, MapViewModel> = ::madeLambda88
            factory<MapViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... ApolloUploadApi }
        run {
            // ApolloUploadApi is rebuilt per lookup; madeLambda48 decides what it wraps, and
            // nothing here makes two copies share it.
            val definition: Function2<Scope, ParametersHolder, ApolloUploadApi> = ::madeLambda48
            factory<ApolloUploadApi>(definition = definition)
        }

        // factory { ... ApolloPaymentRemoteSource }
        run {
            // ApolloPaymentRemoteSource and PaymentItemRepository are factories while
            // PaymentRemoteRepository is a single, so of these only the last is shared among
            // payment callers.
            val definition: Function2<Scope, ParametersHolder, ApolloPaymentRemoteSource> = ::madeLambda115
            factory<ApolloPaymentRemoteSource>(definition = definition)
        }

        // factory { ... PaymentItemRepository }
        run {
            val definition: Function2<Scope, ParametersHolder, PaymentItemRepository> = ::madeLambda132
            factory<PaymentItemRepository>(definition = definition)
        }

        // factory { ... PaymentTypesRepository }
        run {
            // PaymentTypesRepository is per lookup, unlike the PaymentTypesViewModel single, which
            // keeps whatever copy it got, if it takes one.
            val definition: Function2<Scope, ParametersHolder, PaymentTypesRepository> = ::madeLambda107
            factory<PaymentTypesRepository>(definition = definition)
        }

        // factory { ... PaymentMethodLoader }
        run {
            // PaymentMethodLoader through UserProfileCacheUpdater are all factories from
            // app.payment.flow; each dependent gets its own copy of each.
            val definition: Function2<Scope, ParametersHolder, PaymentMethodLoader> = ::madeLambda83
            factory<PaymentMethodLoader>(definition = definition)
        }

        // factory { ... ClientSecretParser }
        run {
            val definition: Function2<Scope, ParametersHolder, ClientSecretParser> = ::madeLambda77
            factory<ClientSecretParser>(definition = definition)
        }

        // factory { ... CustomerNameProvider }
        run {
            val definition: Function2<Scope, ParametersHolder, CustomerNameProvider> = ::madeLambda1
            factory<CustomerNameProvider>(definition = definition)
        }

        // factory { ... SetupIntentResultHandler }
        run {
            // SetupIntentResultHandler and FailedPaymentResultHandler are separate factory types;
            // each lookup of either runs its own definition.
            val definition: Function2<Scope, ParametersHolder, SetupIntentResultHandler> = ::madeLambda80
            factory<SetupIntentResultHandler>(definition = definition)
        }

        // factory { ... PaymentMethodsStateMapper }
        run {
            val definition: Function2<Scope, ParametersHolder, PaymentMethodsStateMapper> = ::madeLambda114
            factory<PaymentMethodsStateMapper>(definition = definition)
        }

        // factory { ... FailedPaymentResultHandler }
        run {
            val definition: Function2<Scope, ParametersHolder, FailedPaymentResultHandler> = ::madeLambda94
            factory<FailedPaymentResultHandler>(definition = definition)
        }

        // factory { ... PaymentMethodObserver }
        run {
            // This is the PaymentMethodObserver whose simple name clashes with the aliased
            // SetupPaymentMethodObserver above. The import of this class keeps the bare name.
            val definition: Function2<Scope, ParametersHolder, PaymentMethodObserver> = ::madeLambda36
            factory<PaymentMethodObserver>(definition = definition)
        }

        // factory { ... UserProfileCacheUpdater }
        run {
            // UserProfileCacheUpdater is a factory; for an update made through one copy to reach
            // another, the cache it writes has to be a single.
            val definition: Function2<Scope, ParametersHolder, UserProfileCacheUpdater> = ::madeLambda56
            factory<UserProfileCacheUpdater>(definition = definition)
        }

        // factory { ... RemoteDataSource }
        run {
            val definition: Function2<Scope, ParametersHolder, RemoteDataSource> = ::madeLambda139
            factory<RemoteDataSource>(definition = definition)
        }

        // factory { ... FetchPolicySource }
        run {
            // FetchPolicySource is rebuilt per lookup, so each dependent receives a source of its
            // own without touching anyone else's.
            val definition: Function2<Scope, ParametersHolder, FetchPolicySource> = ::madeLambda26
            factory<FetchPolicySource>(definition = definition)
        }

        // factory { ... RouteRepositoryWrapper }
        run {
            // RouteRepositoryWrapper is per lookup while RouteRequestRepository and
            // RouteRemoteRepository are singles; each wrapper copy that resolves them reaches the
            // same shared repositories.
            val definition: Function2<Scope, ParametersHolder, RouteRepositoryWrapper> = ::madeLambda37
            factory<RouteRepositoryWrapper>(definition = definition)
        }

        // factory { ... RedeemCodeViewModel }
        run {
            // RedeemCodeViewModel is a factory, so each lookup starts with no state from an
            // earlier instance.
            val definition: Function2<Scope, ParametersHolder, RedeemCodeViewModel> = ::madeLambda140
            factory<RedeemCodeViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... MeldaVanFetcher }
        run {
            // MeldaVanFetcher is built per lookup by madeLambda46; the container keeps no instance
            // of it.
            val definition: Function2<Scope, ParametersHolder, MeldaVanFetcher> = ::madeLambda46
            factory<MeldaVanFetcher>(definition = definition)
        }

        // factory { ... DataSourceAdapter }
        run {
            val definition: Function2<Scope, ParametersHolder, DataSourceAdapter> = ::madeLambda86
            factory<DataSourceAdapter>(definition = definition)
        }

        // factory { ... ReferAFriendViewModel }
        run {
            // ReferAFriendViewModel is built fresh each time it is resolved, and its definition
            // receives that lookup's parameters.
            val definition: Function2<Scope, ParametersHolder, ReferAFriendViewModel> = ::madeLambda123
            factory<ReferAFriendViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... CustomerRequestDataSource }
        run {
            // CustomerRequestDataSource, RouteSharedDataSource and RoutesDataSource are separate
            // factory types from app.route.request; each lookup of any of them builds a new
            // object.
            val definition: Function2<Scope, ParametersHolder, CustomerRequestDataSource> = ::madeLambda121
            factory<CustomerRequestDataSource>(definition = definition)
        }

        // factory { ... RouteSharedDataSource }
        run {
            val definition: Function2<Scope, ParametersHolder, RouteSharedDataSource> = ::madeLambda112
            factory<RouteSharedDataSource>(definition = definition)
        }

        // factory { ... RoutesDataSource }
        run {
            val definition: Function2<Scope, ParametersHolder, RoutesDataSource> = ::madeLambda95
            factory<RoutesDataSource>(definition = definition)
        }

        // factory { ... CancelMembershipUseCase }
        run {
            // CancelMembershipUseCase is a factory; two places that use it hold two separate
            // objects.
            val definition: Function2<Scope, ParametersHolder, CancelMembershipUseCase> = ::madeLambda4
            factory<CancelMembershipUseCase>(definition = definition)
        }

        // factory { ... SubscriptionDetailsMapper }
        run {
            val definition: Function2<Scope, ParametersHolder, SubscriptionDetailsMapper> = ::madeLambda18
            factory<SubscriptionDetailsMapper>(definition = definition)
        }

        // factory { ... ChargingSessionSelector }
        run {
            // ChargingSessionSelector comes from app.favourites yet sits among the subscription
            // definitions; it is a factory like its neighbours and is built per lookup.
            val definition: Function2<Scope, ParametersHolder, ChargingSessionSelector> = ::madeLambda141
            factory<ChargingSessionSelector>(definition = definition)
        }

        // factory { ... SubscriptionSaver }
        run {
            val definition: Function2<Scope, ParametersHolder, SubscriptionSaver> = ::madeLambda15
            factory<SubscriptionSaver>(definition = definition)
        }

        // factory { ... IsAuthenticatedUseCase }
        run {
            // IsAuthenticatedUseCase is a factory, so each lookup runs madeLambda116 and returns a
            // new object, whether it is asked for by this type or through BaseStateViewModel.
            val definition: Function2<Scope, ParametersHolder, IsAuthenticatedUseCase> = ::madeLambda116
            factory<IsAuthenticatedUseCase>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... ContentAction }
        run {
            // ContentAction is registered the same way as IsAuthenticatedUseCase: a factory with
            // BaseStateViewModel as its second type.
            val definition: Function2<Scope, ParametersHolder, ContentAction> = ::madeLambda119
            factory<ContentAction>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... AuthorizationFetcher }
        run {
            // AuthorizationFetcher and AuthorizationRepository are both factories; a repository
            // copy that resolves the fetcher gets a new fetcher each time the repository is built.
            val definition: Function2<Scope, ParametersHolder, AuthorizationFetcher> = ::madeLambda74
            factory<AuthorizationFetcher>(definition = definition)
        }

        // factory { ... AuthorizationRepository }
        run {
            val definition: Function2<Scope, ParametersHolder, AuthorizationRepository> = ::madeLambda133
            factory<AuthorizationRepository>(definition = definition)
        }

        // factory { ... UserRemoteGateway }
        run {
            // UserRemoteGateway from app.avatar is a factory, while AvatarRepository from
            // data.avatars is a single; they are unrelated keys with different lifetimes.
            val definition: Function2<Scope, ParametersHolder, UserRemoteGateway> = ::madeLambda9
            factory<UserRemoteGateway>(definition = definition)
        }

        // factory { ... AvatarCustomisationRepository }
        run {
            val definition: Function2<Scope, ParametersHolder, AvatarCustomisationRepository> = ::madeLambda92
            factory<AvatarCustomisationRepository>(definition = definition)
        }

        // factory { ... MinevoUseCase }
        run {
            // MinevoUseCase, MilestoneMapper, UnsettledPaymentMapper and
            // CustomisationOptionsUseCase are all factories from domain.profile; each dependent
            // gets its own copy of each.
            val definition: Function2<Scope, ParametersHolder, MinevoUseCase> = ::madeLambda124
            factory<MinevoUseCase>(definition = definition)
        }

        // factory { ... MilestoneMapper }
        run {
            val definition: Function2<Scope, ParametersHolder, MilestoneMapper> = ::madeLambda27
            factory<MilestoneMapper>(definition = definition)
        }

        // factory { ... UnsettledPaymentMapper }
        run {
            val definition: Function2<Scope, ParametersHolder, UnsettledPaymentMapper> = ::madeLambda120
            factory<UnsettledPaymentMapper>(definition = definition)
        }

        // factory { ... CustomisationOptionsUseCase }
        run {
            val definition: Function2<Scope, ParametersHolder, CustomisationOptionsUseCase> = ::madeLambda45
            factory<CustomisationOptionsUseCase>(definition = definition)
        }

        // factory { ... FailedPaymentViewModel }
        run {
            // FailedPaymentViewModel is built anew on each lookup, so resolving it twice yields
            // two view models with separate state.
            val definition: Function2<Scope, ParametersHolder, FailedPaymentViewModel> = ::madeLambda33
            factory<FailedPaymentViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... CreatePasswordViewModel }
        run {
            // CreatePasswordViewModel and SignUpCountryViewModel are factories from app.account;
            // each lookup returns a new view model.
            val definition: Function2<Scope, ParametersHolder, CreatePasswordViewModel> = ::madeLambda84
            factory<CreatePasswordViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... SignUpCountryViewModel }
        run {
            val definition: Function2<Scope, ParametersHolder, SignUpCountryViewModel> = ::madeLambda135
            factory<SignUpCountryViewModel>(definition = definition).bind<BaseStateViewModel>()
        }

        // factory { ... HelpViewModel }
        run {
            // HelpViewModel is the last definition; like every factory here, it is built per
            // lookup and not retained by the container.
            val definition: Function2<Scope, ParametersHolder, HelpViewModel> = ::madeLambda76
            factory<HelpViewModel>(definition = definition).bind<BaseStateViewModel>()
        }
    }
}
