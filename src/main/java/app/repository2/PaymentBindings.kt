/*
 * Declares a Koin module that wires the payment, failed-payment, subscription, receipt and
 * charge-card classes. For each class it chooses between factory, which builds a new instance on
 * every request, and single, which keeps one instance for the container's life. Koin resolves each
 * bare get() by the constructor parameter's type when the definition is first requested, so
 * dependencies may come from other modules and the order of lines does not affect the wiring.
 * Screens that need a specific item receive it through params, which the caller passes with
 * parametersOf. View models declared single keep their state across every screen that asks for
 * them.
 */
package app.repository2

import app.payment.flow.SetupIntentResultHandler
import app.payment.flow.UserProfileCacheUpdater
import app.presentation.format.DayMonthFormatter
import app.route.request.RouteSharedDataSource
import app.subscription.FlagRepository
import subscription.cancel.SubscribeViewModel
import subscription.cancel.SubscriptionCancelViewModel
import subscription.cancel.SubscriptionsViewModel
import subscriptions.CancelMembershipUseCase
import subscriptions.SubscriptionDetailsMapper
import subscriptions.SubscriptionListMapper
import app.account2.KrakenAccountRepository
import app.charging5.PaymentsListMapper
import app.charging5.UserStatsViewStateLoader
import app.charging5.WelviViaMapper
import app.electro.stats.UserStatsViewModel
import app.payment.flow.CustomerNameProvider
import app.payment3.PaymentLogger
import app.payment3.PaymentSheetManager
import app.presentation.format.LongDateFormatter
import app.presentation.format.ShortTimeFormatter
import checkout.CheckoutLocalSource
import checkout.DetailsRepository
import config.AppConfigFetcher
import app.paymentmethods.CardActivationRepository
import app.paymentmethods.PaymentMethodsRepository
import app.route.request.CustomerRequestDataSource
import app.subscription.RouteRemoteRepository
import debt.data.DebtDataSource
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import analytics.bridge.ScreenSize
import app.analytics2.FileDownloader
import app.analytics2.PermissionManager
import app.analytics2.ProviderSource
import app.charging5.SessionViewStateMapper
import app.electro.stats.ReceiptDetailsViewModel
import app.map2.StaticImageUrlBuilder
import app.presentation.format.MediumDateFormatter
import app.presentation.format.ShortDateFormatter
import app.welvivia.WelviViaDetailViewModel
import checkout.ChargeRepository
import app.debt.UnsettledPaymentsUseCase
import app.debt.failedpayments.FailedPaymentsViewModel
import app.paymenttypes.PaymentTypesRepository
import domain.profile.UnsettledPaymentMapper
import sessiondata.SessionRepository
import ralrobex.PaymentReviewViewModel
import account.select.AccountSelectViewModel
import app.payment.flow.PaymentMethodsStateMapper
import app.paymentmethods.ui.PaymentMethodsViewModel
import payment.PaymentMethodRepository
import app.analytics2.AppContext
import app.analytics2.StripeInitializer
import app.payment.PaymentConfig
import app.payment.flow.ClientSecretParser
import app.payment.flow.FailedPaymentResultHandler
import failedpayment.FailedPaymentViewModel
import org.koin.android.ext.koin.androidApplication
import payment.data.PaymentRemoteRepository
import app.auth.MinevoRepository
import app.calsavel.MinevoActivationViewModel
import app.minevo.MinevoViewModel as OrderMinevoViewModel
import app.minevo.presentation.SelectedCountryProvider
import app.deliverycountry.CountryPickerViewModel
import ui.address.AddressViewModel
import app.account.AddressSearchViewModel
import app.electrocardpreview.MinevoPreviewViewModel
import app.minevo.presentation.CardNumberClassifier
import app.minevo.presentation.MinevoProfileRefresher
import app.minevo.presentation.RfidCardOrderMapper
import app.user.RemoteRepository
import data.apollo.ApolloItemFetcher
import data.apollo.LocalAvatarsDataSource
import minevo.orders.MinevoOrdersViewModel
import domain.profile.MinevoUseCase
import app.minevo.MyElectrocardsViewModel
import app.minevo.presentation.MinevoUiMapper
import data.avatars.AvatarRepository as CardOrdersRepository

/**
 * Payments, failed payments, subscriptions, charge cards and receipts, with the single/factory
 * choices the app's service factories make for each class.
 */
val paymentBindings = module {
    // A factory like this one is rebuilt on each request, but an instance injected into a single
    // is kept for that single's whole life. Changing a scope here can therefore change how long an
    // instance lives elsewhere.
    factory { DebtDataSource(get(), get()) }
    factory { UserStatsViewStateLoader(get(), get()) }
    factory { CardActivationRepository(get(), get()) }
    factory { PaymentMethodsRepository(get(), get()) }
    factory { KrakenAccountRepository(get(), get()) }
    factory { CustomerRequestDataSource(get(), get()) }
    single { RouteRemoteRepository(get()) }
    // Every screen that asks for this single gets the same instance, so state set on one screen is
    // still there on the next, and closing a screen does not clear it.
    single { PaymentReviewViewModel(get(), get(), get()) }
    // This is the config.AppConfigFetcher type; the app.analytics2.AppConfigFetcher that other
    // definitions need is a separate class and is not provided by this line.
    single { AppConfigFetcher() }
    factory { DetailsRepository(get(), get(), get()) }
    factory { LongDateFormatter() }
    factory { ShortTimeFormatter() }
    factory { WelviViaMapper(get(), get()) }
    factory { PaymentsListMapper(get(), get()) }
    single { CheckoutLocalSource() }
    single { ProductRepository(get(), get()) }
    factory { CustomerNameProvider(get()) }
    factory { PaymentLogger() }
    single { PaymentSheetManager(get(), get(), get()) }
    single { UserStatsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { ChargeRepository(get(), get()) }
    factory { RemoteItemGateway(get()) }
    // Bound only under ProviderSource, so a request for ScreenSize itself does not resolve from
    // this definition.
    single<ProviderSource> { ScreenSize() }
    factory { StaticImageUrlBuilder(get()) }
    factory { MediumDateFormatter() }
    factory { ShortDateFormatter() }
    factory { SessionViewStateMapper(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The first argument comes from the parameters the caller passes, as in get { parametersOf(x)
    // }; requesting the view model without parameters fails at resolution.
    factory { params -> ReceiptDetailsViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { WelviViaDetailViewModel(get(), get(), get(), get(), get(), get()) }
    // The explicit type pins this argument to the PermissionManager binding. androidContext()
    // works only when Koin was started with an Android context.
    factory { FileDownloader(androidContext(), get<PermissionManager>(), get(), get(), get()) }
    factory { PaymentTypesRepository(get(), get()) }
    single { SessionRepository(get()) }
    factory { UnsettledPaymentsUseCase(get()) }
    factory { UnsettledPaymentMapper(get(), get(), get()) }
    single { FailedPaymentsViewModel(get(), get(), get(), get(), get(), get()) }
    factory { PaymentMethodRepository(get(), get()) }
    factory { PaymentMethodsStateMapper(get(), get(), get()) }
    factory { UserProfileCacheUpdater(get(), get()) }
    factory { SetupIntentResultHandler(get(), get()) }
    // Each of the ten arguments is resolved by its parameter type, so adding or reordering
    // constructor parameters needs no change here as long as each type has a binding.
    single { PaymentMethodsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { AccountSelectViewModel(get(), get(), get(), get(), get()) }
    factory { PaymentRemoteRepository(get(), get()) }
    // Bound as PaymentConfig with the Application as its context; because it is a single,
    // StripeInitializer is constructed once per container no matter how many classes ask for
    // PaymentConfig.
    single<PaymentConfig> { StripeInitializer(androidApplication()) }
    factory { ClientSecretParser() }
    factory { FailedPaymentResultHandler(get(), get()) }
    // A new view model per request, keyed by the caller's parameter. The third argument is
    // whatever is bound as AppContext, cast to app.analytics2.AppConfigFetcher, so resolution
    // throws ClassCastException if that binding provides another type.
    factory { params ->
        FailedPaymentViewModel(
            params.get(), get(), get<AppContext>() as app.analytics2.AppConfigFetcher, get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
        )
    }
    // The subscriptions graph: the offers list, an offer (subscribing goes through the debt check)
    // and a subscription (cancelling); the two detail view models take the subscription's id.
    factory { DayMonthFormatter() }
    factory { RouteSharedDataSource(get(), get()) }
    single { FlagRepository(get()) }
    factory { CancelMembershipUseCase(get(), get()) }
    factory { SubscriptionDetailsMapper(get(), get(), get(), get()) }
    factory { SubscriptionListMapper(get(), get(), get(), get(), get()) }
    // The offers list view model is single and shared across screens, while each subscribe or
    // cancel screen below gets a freshly built view model.
    single { SubscriptionsViewModel(get(), get(), get(), get(), get()) }
    factory { params -> SubscribeViewModel(params.get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { params -> SubscriptionCancelViewModel(params.get(), get(), get(), get(), get(), get(), get()) }
    // Charge cards: the cards and their activation, and the card orders (kept in memory once
    // fetched).
    factory { MinevoRepository(get(), get()) }
    factory { RemoteRepository(get()) }
    factory { MinevoUseCase(get(), get(), get(), get()) }
    factory { MinevoProfileRefresher(get(), get()) }
    factory { CardNumberClassifier() }
    single { MinevoActivationViewModel(get(), get(), get(), get(), get()) }
    factory { ApolloItemFetcher(get(), get()) }
    single { LocalAvatarsDataSource() }
    // The alias names data.avatars.AvatarRepository. Koin keys definitions by class, so this
    // single does not clash with the app.user.AvatarRepository single in sessionModule.
    single { CardOrdersRepository(get(), get()) }
    factory { RfidCardOrderMapper(get(), get(), get()) }
    factory { MinevoOrdersViewModel(get(), get(), get(), get()) }
    factory { MinevoUiMapper(get()) }
    // A factory, so each request starts from a fresh view model; any data kept between requests
    // has to come from singles it depends on.
    factory { MyElectrocardsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The card order flow: the order screen, the delivery country, the address (form and place
    // search) and the preview that sends the order; all share the address form state.
    factory { OrderMinevoViewModel(get(), get(), get(), get()) }
    factory { SelectedCountryProvider(get(), get(), get()) }
    factory { CountryPickerViewModel(get(), get(), get(), get(), get()) }
    factory { AddressViewModel(get(), get(), get(), get()) }
    factory { AddressSearchViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { MinevoPreviewViewModel(get(), get(), get(), get(), get(), get()) }
}
