package app.onboarding

import app.plunge.data.MutableStateHolder

class OnboardingCompletedSetting(
    private val service: OnboardingPreferences,
) : MutableStateHolder<Boolean>() {
    /**
     * Read on first access to the state, so later writes that bypass setCompleted are not reflected.
     */
    override fun initialValue(): Boolean = service.isOnboardingCompleted()

    fun setCompleted(completed: Boolean) {
        // State is updated before persisting, so observers see the change immediately.
        setState(value = completed)
        service.setOnboardingCompleted(completed = completed)
    }
}
