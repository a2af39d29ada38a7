package app.account.usecase

import app.model.UserProfile
import onboarding.OnboardingProgressItem
import onboarding.OnboardingStatus

/**
 * The dashboard's set-up progress: the share of the profile's set-up steps done (an EV, a payment
 * method, a charge card). The dashboard's view model takes it off the screen once dismissed; the
 * "onboarding completed" setting it then stores is the one the onboarding intro already set, so it
 * does not decide here.
 */
class GetOnboardingProgressUseCase {

    fun getOnboardingProgress(userProfile: UserProfile): OnboardingProgressItem? {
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
