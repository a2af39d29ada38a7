/*
 * Registers the account area's classes with Koin, for AppModule to include. A single is built on
 * its first request, and that one instance is then handed to every class that asks for it. A
 * factory builds a new instance on every request. Each get() is resolved by the type of the
 * constructor parameter it fills, from any module in the same graph, so the order of the lines
 * here does not matter. Some view models, such as IntroViewModel, LoginViewModel and
 * DashboardViewModel, are singles and keep their state for as long as the graph lives. Others,
 * such as SignUpAccountDetailsViewModel, are factories and start fresh each time they are
 * resolved.
 */
package app.repository2

import app.auth2.UserDashboardUseCase
import app.authorization.AuthorizationRepository
import app.avatar.AvatarCustomisationRepository
import app.notification.AvatarCustomisationViewModel
import domain.profile.CustomisationOptionsUseCase
import domain.profile.MilestoneMapper

import app.help.HelpViewModel
import app.routing.source.RouteRepositoryWrapper
import app.updatename.UpdateNameDetailsRepository
import datasource.FetchPolicySource
import datasource.UpdateNameDetailsRemoteDatasource
import personalinfo.PersonalNameViewModel
import remote.RemoteDataSource

import app.analytics2.Logger
import app.analytics2.MailAppChooser
import app.analytics2.PermissionChecker
import app.analytics2.ToastPresenter
import app.authorization.AuthorizationFetcher
import app.avatar.UserRemoteGateway
import app.charging3.WebLinkResolver
import app.login.LoginEmailViewModel
import app.login.LoginViewModel
import app.login.MagicLinkViewModel
import app.account.CreatePasswordViewModel
import app.onboarding.OnboardingCompletedSetting
import app.onboarding.OnboardingPreferences
import app.presentation.format.FieldValidator
import app.presentation.format.NameValidator
import onboarding.AnalyticsConsentViewModel
import onboarding.IntroViewModel
import signup.accountdetails.SignUpAccountDetailsViewModel
import app.account.SignUpCountryViewModel
import app.auth.AddressRepository
import app.auth.CodeRedeemer
import app.auth2.AuthenticateFromAuthTokenResultUseCase
import app.auth2.CreateAccountUseCase
import app.auth2.CredentialsAuthenticator
import app.auth2.ThirdPartyAuthenticationUseCase
import app.auth22.LoginViewModel as MagicLinkSentViewModel
import app.login.LoginPasswordViewModel
import app.login.SignUpViewModel
import app.privacysettings.PrivacySettingsViewModel
import app.user.SignUpRepository
import app.user.SignUpVerificationTokenRepository
import auth.signin.GoogleSignInHandler
import auth.signin.WebClientIdProvider
import app.credits.CreditCodeRedeemer
import redeemcode.ui.RedeemCodeViewModel
import app.password.PasswordRepository
import changepassword.ChangePasswordViewModel
import org.koin.android.ext.koin.androidContext
import app.account.ui.DashboardViewModel
import app.account.usecase.GetOnboardingProgressUseCase
import app.account.usecase.UserHasHelpCentreAlertUseCase
import app.charging3.CountryFeatureFlags
import app.route.request.RoutesDataSource
import app.route.request.SubscriptionLocalDataSource
import app.subscription.SubscriptionRepository
import app.vouchers.VouchersAndCreditService
import subscriptions.SubscriptionSaver
import org.koin.dsl.module
import user.country.CountryListSource
import user.country.UserProfileLoader
import validation.ValidateEmailUseCase
import app.juicy.datasource.DataSourceAdapter
import app.referafriend.ReferAFriendViewModel
import charger.data.MeldaVanFetcher
import accountswitcher.AccountSwitcher
import accountswitcher.local.AccountSwitcherLocalDataSource
import app.account.ui.AccountSettingsViewModel
import app.account.ui.SettingsViewModel
import app.auth2.SessionLogoutHandler
import app.auth2.SessionValidator
import app.presentation.format.LogoutUseCase
import app.lorvonix.SignUpViewModel as LorvoNixViewModel
import app.auth2.FetchUserProfileUseCase

/**
 * The account area: onboarding, sign-in, sign-up, dashboard and settings, with the single/factory
 * choices the app's service factories make for each class.
 */
val accountBindings = module {
    // Registered only under PermissionChecker: a get() for that type returns this one
    // MailAppChooser, while asking for MailAppChooser by its own class finds no definition here.
    single<PermissionChecker> { MailAppChooser(androidContext()) }
    // Likewise bound only as Logger; its second argument is whatever definition matches
    // ToastPresenter's second parameter type.
    single<Logger> { ToastPresenter(androidContext(), get()) }
    single { OnboardingPreferences(get()) }
    single { OnboardingCompletedSetting(get()) }
    // As a single, this view model is created once, and the same instance, with whatever state it
    // holds, is returned to every later request.
    single { IntroViewModel(get(), get()) }
    single { AnalyticsConsentViewModel(get(), get(), get()) }
    // All nine arguments are filled by type, so two parameters of the same type would both receive
    // that type's one definition.
    single { LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { LoginEmailViewModel(get(), get(), get(), get()) }
    single { MagicLinkViewModel(get(), get(), get(), get(), get(), get()) }
    // A factory: every request builds a new instance, so nothing carries over from one resolution
    // to the next.
    factory { SignUpAccountDetailsViewModel(get(), get(), get(), get()) }
    // Takes a Boolean from the caller's parameters, for example parametersOf(true) when
    // isFromSettings should be true. Resolving this class without a Boolean parameter fails,
    // because the destructured value has no definition to fall back on.
    factory { (isFromSettings: Boolean) -> CreatePasswordViewModel(isFromSettings, get(), get(), get()) }
    factory { ValidateEmailUseCase() }
    factory { NameValidator() }
    factory { FieldValidator(get(), get()) }
    factory { WebLinkResolver(get(), get()) }
    factory { CountryListSource(get(), get()) }
    factory { UserProfileLoader(get()) }
    factory { AuthorizationFetcher(get(), get()) }
    factory { UserRemoteGateway(get()) }
    // This is the alias of app.auth22.LoginViewModel. Koin keys definitions by class, so this and
    // app.login.LoginViewModel above are separate definitions despite sharing a simple name.
    single { MagicLinkSentViewModel(get(), get(), get(), get(), get(), get(), get()) }
    single { LoginPasswordViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // This is app.login.SignUpViewModel; the app.lorvonix class of the same simple name is
    // registered separately under its LorvoNixViewModel alias.
    single { SignUpViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { SignUpCountryViewModel(get(), get(), get(), get(), get(), get()) }
    single { PrivacySettingsViewModel(get(), get(), get()) }
    factory { CredentialsAuthenticator(get(), get()) }
    factory { AuthenticateFromAuthTokenResultUseCase(get(), get(), get()) }
    factory { ThirdPartyAuthenticationUseCase(get(), get(), get(), get()) }
    factory { CodeRedeemer(get(), get()) }
    factory { GoogleSignInHandler(get()) }
    factory { WebClientIdProvider(get()) }
    factory { CreateAccountUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SignUpRepository(get()) }
    factory { AddressRepository(get(), get()) }
    single { SignUpVerificationTokenRepository() }
    factory { RedeemCodeViewModel(get(), get(), get()) }
    factory { CreditCodeRedeemer(get(), get()) }
    factory { ChangePasswordViewModel(get(), get(), get(), get()) }
    factory { PasswordRepository(get()) }
    // The dashboard and what it reads: the subscription offers (kept in memory once fetched), the
    // country feature flags, the help-centre alert, the set-up progress and the credit balance.
    single { DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Both subscription classes are singles, so every class that resolves them shares one
    // repository and one local data source.
    single { SubscriptionRepository(get(), get()) }
    single { SubscriptionLocalDataSource() }
    factory { RoutesDataSource(get(), get()) }
    factory { SubscriptionSaver(get()) }
    factory { CountryFeatureFlags(get(), get()) }
    factory { UserHasHelpCentreAlertUseCase(get()) }
    factory { GetOnboardingProgressUseCase() }
    factory { VouchersAndCreditService(get()) }
    // Settings: edit name (the personal info read cache-then-network, the new names sent) and support.
    factory { PersonalNameViewModel(get(), get(), get(), get(), get(), get()) }
    factory { UpdateNameDetailsRepository(get()) }
    factory { UpdateNameDetailsRemoteDatasource(get()) }
    // RemoteDataSource and FetchPolicySource are factories, so each class that needs one gets its
    // own instance.
    factory { RemoteDataSource(get(), get()) }
    factory { FetchPolicySource(get()) }
    factory { RouteRepositoryWrapper(get()) }
    factory { HelpViewModel(get(), get(), get(), get(), get(), get()) }
    // Refer a friend: the driver's referral link, code image and amounts from the ReferAFriend query.
    factory { ReferAFriendViewModel(get(), get(), get(), get(), get(), get()) }
    factory { DataSourceAdapter(get()) }
    factory { MeldaVanFetcher(get()) }
    // Manage and close account, log out: the local clean-up, the backend's logout and closure.
    factory { AccountSettingsViewModel(get(), get(), get(), get(), get(), get()) }
    factory { SessionLogoutHandler(get(), get(), get()) }
    factory { SessionValidator(get(), get()) }
    // SessionLogoutHandler, SessionValidator and LogoutUseCase are factories. Each resolution of
    // LogoutUseCase also builds fresh instances of any factory dependencies among its fourteen
    // arguments.
    factory { LogoutUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // AccountSwitcher below is a factory, but any AccountSwitcher that depends on this data source
    // receives this one shared instance.
    single { AccountSwitcherLocalDataSource() }
    factory { AccountSwitcher(get()) }
    // Plug and charge: the explainer's sign-up link carries a short-lived token and the profile's account id.
    single { LorvoNixViewModel(get(), get(), get(), get(), get()) }
    factory { FetchUserProfileUseCase(get(), get()) }
    // Settings: the distance unit, stored where the distance formatting reads it.
    factory { SettingsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Avatars: the milestones from the profile, stats, vehicles, payments and labs; the chosen one saved to the profile.
    factory { AvatarCustomisationViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The five definitions from here to the end of the module are factories, built anew for each
    // class that resolves them.
    factory { UserDashboardUseCase(get(), get(), get(), get(), get(), get()) }
    factory { CustomisationOptionsUseCase(get()) }
    factory { AvatarCustomisationRepository(get(), get(), get()) }
    factory { MilestoneMapper() }
    factory { AuthorizationRepository(get(), get()) }
}
