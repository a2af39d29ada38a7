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
import app.onboarding.OnboardingCompletedSetting
import app.onboarding.OnboardingPreferences
import app.presentation.format.FieldValidator
import app.presentation.format.NameValidator
import onboarding.AnalyticsConsentViewModel
import onboarding.IntroViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import settingsstore.StoredStringSetting
import user.country.CountryListSource
import user.country.UserProfileLoader
import validation.ValidateEmailUseCase

/**
 * The account area: onboarding, sign-in, sign-up, dashboard and settings, with the single/factory
 * choices the app's service factories make for each class.
 */
val accountBindings = module {
    single<StringFormatter> { ElectroResources(androidContext()) }
    single<PermissionChecker> { MailAppChooser(androidContext()) }
    single<Logger> { ToastPresenter(androidContext(), get()) }
    single { StoredStringSetting(get()) }
    single { OnboardingPreferences(get()) }
    single { OnboardingCompletedSetting(get()) }
    single { IntroViewModel(get(), get()) }
    single { AnalyticsConsentViewModel(get(), get(), get()) }
    factory { ValidateEmailUseCase() }
    factory { NameValidator() }
    factory { FieldValidator(get(), get()) }
    factory { WebLinkResolver(get(), get()) }
    factory { CountryListSource(get(), get()) }
    factory { UserProfileLoader(get(), get()) }
    factory { AuthorizationFetcher(get(), get()) }
    factory { UserRemoteGateway(get()) }
}
