package app.account.usecase

import app.model.UserProfile
import app.onboarding.OnboardingPreferences
import onboarding.OnboardingProgressItem
import onboarding.OnboardingStatus

/**
 * The dashboard's set-up progress: the share of the profile's set-up steps done (an EV, a payment
 * method, a charge card). None once the user has dismissed it (onboarding completed).
 */
class GetOnboardingProgressUseCase(private val onboardingPreferences: OnboardingPreferences) {

    fun getOnboardingProgress(userProfile: UserProfile): OnboardingProgressItem? {
        if (onboardingPreferences.isOnboardingCompleted()) return null
        val flags = userProfile.userStateFlags
        val steps = listOf(flags.hasEVs, flags.hasValidPaymentInstruction, flags.hasMinevo)
        val done = steps.count { it }
        val status = when (done) {
            0 -> OnboardingStatus.Started
            steps.size -> OnboardingStatus.Complete
            steps.size - 1 -> OnboardingStatus.Almost
            else -> OnboardingStatus.InProgress
        }
        return OnboardingProgressItem(status, done * 100 / steps.size)
    }
}
