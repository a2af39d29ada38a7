package app.repository2

import app.analytics2.ElectroResources
import app.analytics2.Logger
import app.analytics2.MailAppChooser
import app.analytics2.PermissionChecker
import app.analytics2.StringFormatter
import app.analytics2.ToastPresenter
import app.authorization.AuthorizationFetcher
import app.avatar.UserRemoteGateway
import app.charging3.WebLinkResolver
import app.login.MagicLinkViewModel
import app.account.CreatePasswordViewModel
import app.onboarding.OnboardingCompletedSetting
import app.onboarding.OnboardingPreferences
import app.presentation.format.FieldValidator
import app.presentation.format.NameValidator
import onboarding.AnalyticsConsentViewModel
import onboarding.IntroViewModel
import signup.accountdetails.SignUpAccountDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import user.country.CountryListSource
import user.country.UserProfileLoader
import validation.ValidateEmailUseCase

/**
 * The account area: onboarding, sign-in, sign-up, dashboard and settings, with the single/factory
 * choices the app's service factories make for each class.
 */
val accountBindings = module {
    single { ElectroResources(androidContext()) } bind StringFormatter::class
    single<PermissionChecker> { MailAppChooser(androidContext()) }
    single<Logger> { ToastPresenter(androidContext(), get()) }
    single { OnboardingPreferences(get()) }
    single { OnboardingCompletedSetting(get()) }
    single { IntroViewModel(get(), get()) }
    single { AnalyticsConsentViewModel(get(), get(), get()) }
    single { MagicLinkViewModel(get(), get(), get(), get(), get(), get()) }
    factory { SignUpAccountDetailsViewModel(get(), get(), get(), get()) }
    factory { (isFromSettings: Boolean) -> CreatePasswordViewModel(isFromSettings, get(), get(), get()) }
    factory { ValidateEmailUseCase() }
    factory { NameValidator() }
    factory { FieldValidator(get(), get()) }
    factory { WebLinkResolver(get(), get()) }
    factory { CountryListSource(get(), get()) }
    factory { UserProfileLoader(get()) }
    factory { AuthorizationFetcher(get(), get()) }
    factory { UserRemoteGateway(get()) }
}
