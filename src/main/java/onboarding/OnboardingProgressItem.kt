package onboarding

/**
 * How far a user has come in setting up the account; progress is a percentage (0 to 100).
 */
data class OnboardingProgressItem(
    val status: OnboardingStatus,
    val progress: Int,
)

enum class OnboardingStatus {
    Started,
    InProgress,
    Almost,
    Complete,
}

/** The dashboard's onboarding progress view names the item OnboardingProgress. */
typealias OnboardingProgress = OnboardingProgressItem
