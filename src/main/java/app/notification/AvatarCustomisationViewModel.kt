/*
 * Drives a screen that lists avatars the user can pick. Confirming checks for a user token, then
 * collects the dashboard flow and turns each loading, failure or success emission into a new
 * screen state. Users without a token get the fallback error state instead. Each list has the five
 * fixed default avatars, always unlocked, followed by the collected milestones from the dashboard.
 * Every row is marked selected by comparing its id with the id stored in the selected-avatar
 * repository. Picking an avatar runs the customisation use case, and only a true result stores the
 * new id and calls back.
 */
package app.notification

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics2.StringFormatter
import app.auth2.AvatarType
import app.auth2.CollectableMilestone
import app.auth2.IsAuthenticatedUseCase
import app.auth2.UserDashboardUseCase
import app.auth2.dashboardFlow
import app.model.ListItemContent
import app.model.ListItemDataModelInfo
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.strings.TranslationKey.*
import app.user.SelectedAvatarsRepository
import app.util.DispatcherProvider
import co.touchlab.kermit.Logger
import domain.profile.CustomisationOptionsUseCase
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess

/**
 * The use cases and repository come in through the constructor, so the list can be rebuilt
 * whenever a dashboard emission arrives. The dispatcher provider goes only to the base class,
 * which owns the coroutine scope used by launchIn.
 */
class AvatarCustomisationViewModel(
    private val getUserIsAuthenticatedUseCase: IsAuthenticatedUseCase,
    private val collectableAvatarsHandler: UserDashboardUseCase,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: StringFormatter,
    private val selectedAvatarsRepository: SelectedAvatarsRepository,
    private val updateCustomisationOptionsUseCase: CustomisationOptionsUseCase,
    private val analyticsService: AnalyticsDispatcher,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<AvatarCustomisationViewModel.ViewState>(dispatcherProvider) {

    /**
     * screenState decides whether the list, a spinner or an error is shown. listItemDataModels
     * always holds the default rows first and the collected rows after them.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val listItemDataModels: List<ListItemContent>,
    ) : BaseStateViewModel.ViewState

    /**
     * The order here is the order of the first rows on screen. Each entry must have a branch in
     * titleKey and descriptionKey that returns a key, or building the list throws.
     */
    private val milestoneAvatars = listOf(
        AvatarType.ZAP_MAN,
        AvatarType.CONSTANTINE,
        AvatarType.SOLDABEX,
        AvatarType.MAGICIAN_ZAPMAN,
        AvatarType.BARRY_THE_BATTERY,
    )

    /**
     * Builds the items only to log which ones are selected. The returned state starts in Loading
     * with an empty list and a translated toolbar title, and stays that way until updateAvatars
     * runs.
     */
    override fun createInitialState(): ViewState {
        val avatars = buildItems(emptyList())
        avatars.forEach {
            if (it.dataModelInfo.isSelected) {
                Logger.d("privateDefaultViewState avatar id ${it.dataModelInfo.id} is selected")
            }
        }

        return ViewState(
            screenState = CommonViewState.Loading,
            toolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.MyAvatarTitle),
            ),
            listItemDataModels = emptyList(),
        )
    }

    /**
     * Taps on locked rows, or on the row that is already selected, do nothing. That means no
     * analytics event and no call to the use case.
     */
    fun onAvatarSelected(selectedViewState: ListItemContent, onComplete: () -> Unit) {
        with(selectedViewState.dataModelInfo) {
            if (!isLocked && !isSelected) {
                analyticsService.trackEvent(AnalyticsEvent.CollectableAvatarsAvatarClicked(id))
                selectAvatar(
                    id,
                    onComplete,
                )
            }
        }
    }

    /**
     * Each call starts another collection of the dashboard flow in the base-class scope. The flow
     * keeps updating the state for as long as it emits.
     */
    override fun onConfirm() {
        super.onConfirm()

        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            // Each emission is handled by exactly one branch. Loading shows the spinner, a failure
            // shows the error state built from its exception, and a success rebuilds the list.
            collectableAvatarsHandler.dashboardFlow.onLoading { showLoading() }
                .onFailure { showError(it) }
                .onSuccess { avatars -> updateAvatars(avatars) }
                .launchIn(scope)
        } else {
            // Without a token the dashboard is never requested, and the list stays as it was.
            showFallbackState()
        }
    }

    /**
     * Only screenState is replaced. The list from the last success stays in the state behind the
     * error.
     */
    private fun showError(e: Exception) {
        updateState {
            it.copy(
                screenState = mobileErrorViewStateCreator.createErrorState(e),
            )
        }
    }

    /**
     * Shows the factory's fallback error state and keeps the existing list.
     */
    private fun showFallbackState() {
        updateState { it.copy(screenState = mobileErrorViewStateCreator.createFallbackErrorState()) }
    }

    private fun showLoading() {
        updateState { it.copy(screenState = CommonViewState.Loading) }
    }

    /**
     * If fromId returns null for the id, nothing is launched and onComplete is never called. This
     * method does not rebuild the list. The new selection only shows after the next updateAvatars.
     */
    private fun selectAvatar(id: String, onComplete: () -> Unit) {
        AvatarType.fromId(id)?.let { avatar ->
            updateCustomisationOptionsUseCase.observeCustomisationOptions(avatar)
                .onLoading { showLoading() }
                .onSuccess { updated ->
                    if (!updated) return@onSuccess
                    // The id is saved before onComplete runs, so code in the callback that reads
                    // the repository already sees the new selection.
                    selectedAvatarsRepository.saveSelectedAvatar(id)
                    onComplete()
                }
                .launchIn(scope)
        }
    }

    // region OPERATOR HANDLERS

    private fun updateAvatars(avatars: List<CollectableMilestone>) {
        // Swaps in a fully rebuilt list and switches to Content in one update. This way the screen
        // never shows Content with the old rows.
        updateState {
            it.copy(
                screenState = CommonViewState.Content,
                listItemDataModels = buildItems(avatars),
            )
        }
    }

    // endregion OPERATOR HANDLERS

    // region AVATAR BUILDING

    private fun buildItems(avatars: List<CollectableMilestone>): List<ListItemContent> {
        // The stored id is read once per build, so every row is compared against the same value.
        // For example, if the stored id equals ZAP_MAN's id, only that default row gets isSelected
        // = true.
        val selectedAvatarId = selectedAvatarsRepository.getSelectedAvatar().id

        val listContents = mutableListOf<ListItemContent>()
        // Default rows always come first. With an empty milestone list, as in createInitialState,
        // the result is just the five default rows.
        listContents.addAll(buildDefaultItems(selectedAvatarId))
        listContents.addAll(buildCollectedItems(avatars, selectedAvatarId))

        // Returns a read-only copy so the mutable builder list does not leak into the view state.
        return listContents.toList()
    }

    /**
     * Default avatars are never locked and carry no progress. Their titles and descriptions are
     * translated on every build.
     */
    private fun buildDefaultItems(selectedAvatarId: String): List<ListItemContent> {
        val avatars = milestoneAvatars.map { avatar ->
            val translatedTitle = electroResources.format(titleKey(avatar))
            val translatedDescription = electroResources.format(descriptionKey(avatar))
            ListItemContent.Avatar(
                milestone = avatar,
                listItemDataModelInfo = ListItemDataModelInfo(
                    id = avatar.id,
                    title = translatedTitle,
                    subtitle = translatedDescription,
                    isLocked = false,
                    isSelected = selectedAvatarId == avatar.id,
                ),
            )
        }
        // The result has one row per entry in milestoneAvatars, in the same order.
        return avatars
    }

    private fun buildCollectedItems(
        avatars: List<CollectableMilestone>,
        selectedAvatarId: String,
    ): List<ListItemContent> {
        // Keeps the dashboard's order. The lock flag is copied as is from each milestone.
        val avatarList = avatars.map { avatar ->
            val translatedTitle = electroResources.format(titleKey(avatar.milestone))
            // If the milestone is NO_AVATAR or FLEETS, titleKey on the line above throws first.
            // The throw happens inside buildItems, and so inside the updateState call in
            // updateAvatars.
            val translatedDescription = electroResources.format(descriptionKey(avatar.milestone))
            // Progress is left out only when it equals exactly 1.0f. For example, 0.4f is passed
            // on, while 1.0f becomes null.
            ListItemContent.Avatar(
                milestone = avatar.milestone,
                listItemDataModelInfo = ListItemDataModelInfo(
                    id = avatar.milestone.id,
                    title = translatedTitle,
                    subtitle = translatedDescription,
                    isLocked = avatar.isLocked,
                    isSelected = selectedAvatarId == avatar.milestone.id,
                    progress = if (avatar.progress != 1.0f) avatar.progress else null,
                ),
            )
        }
        return avatarList
    }

    /**
     * The when is exhaustive over AvatarType and has no else branch, so adding a new AvatarType
     * will not compile until a branch is added here and in titleKey.
     */
    private fun descriptionKey(milestone: AvatarType): TranslationKey {
        return when (milestone) {
            AvatarType.ZAP_MAN -> CollectableAvatarsZapManDescription
            AvatarType.CONSTANTINE -> CollectableAvatarsConstantineDescription
            AvatarType.SOLDABEX -> CollectableAvatarsSoldabexDescription
            AvatarType.MAGICIAN_ZAPMAN -> CollectableAvatarsMagicianZapDescription
            AvatarType.BARRY_THE_BATTERY -> CollectableAvatarsBarryTheBatteryDescription
            AvatarType.ADDED_EV -> CollectableAvatarsAddedEvDescription
            AvatarType.EV_CHARGED -> CollectableAvatarsEvChargedDescription
            AvatarType.UNIQUE_CHARGE_OPERATOR_5 -> CollectableAvatarsFiveUniqueCposDescription
            AvatarType.UNIQUE_CHARGE_OPERATOR_10 -> CollectableAvatarsTenUniqueCposDescription
            AvatarType.UNIQUE_CHARGE_OPERATOR_25 -> CollectableAvatarsTwentyFiveUniqueCposDescription
            AvatarType.LIFETIME_CO2_50KG -> CollectableAvatarsLifetimeCo250kgDescription
            AvatarType.LIFETIME_CO2_250KG -> CollectableAvatarsLifetimeCo2250kgDescription
            AvatarType.LIFETIME_CO2_1000KG -> CollectableAvatarsLifetimeCo21000kgDescription
            AvatarType.TOTAL_CHARGE_250KWH -> CollectableAvatarsTotalCharge250kwhDescription
            AvatarType.TOTAL_CHARGE_1000KWH -> CollectableAvatarsTotalCharge1000kwhDescription
            AvatarType.TOTAL_CHARGE_5000KWH -> CollectableAvatarsTotalCharge5000kwhDescription
            AvatarType.EXPERIMENTAL_LAB -> CollectableAvatarsDorbeLorActivatedDescription
            AvatarType.CHARGETOGRAPHER -> CollectableAvatarsChargetographerDescription
            AvatarType.SHELL_COFFEE -> CollectableAvatarsSelvoVioDescription
            // NO_AVATAR and FLEETS have no translation, so any list containing them fails to
            // build.
            AvatarType.NO_AVATAR -> throw IllegalArgumentException("Unhandled milestone!")
            AvatarType.FLEETS -> throw IllegalArgumentException("Unhandled milestone!")
        }
    }

    /**
     * Mirrors descriptionKey branch for branch, and throws for the same two types. Keep both
     * mappings in step.
     */
    private fun titleKey(milestone: AvatarType): TranslationKey {
        return when (milestone) {
            AvatarType.ZAP_MAN -> CollectableAvatarsZapManTitle
            AvatarType.CONSTANTINE -> CollectableAvatarsConstantineTitle
            AvatarType.SOLDABEX -> CollectableAvatarsSoldabexTitle
            AvatarType.MAGICIAN_ZAPMAN -> CollectableAvatarsMagicianZapTitle
            AvatarType.BARRY_THE_BATTERY -> CollectableAvatarsBarryTheBatteryTitle
            AvatarType.ADDED_EV -> CollectableAvatarsAddedEvTitle
            AvatarType.EV_CHARGED -> CollectableAvatarsEvChargedTitle
            AvatarType.UNIQUE_CHARGE_OPERATOR_5 -> CollectableAvatarsFiveUniqueCposTitle
            AvatarType.UNIQUE_CHARGE_OPERATOR_10 -> CollectableAvatarsTenUniqueCposTitle
            AvatarType.UNIQUE_CHARGE_OPERATOR_25 -> CollectableAvatarsTwentyFiveUniqueCposTitle
            AvatarType.LIFETIME_CO2_50KG -> CollectableAvatarsLifetimeCo250kgTitle
            AvatarType.LIFETIME_CO2_250KG -> CollectableAvatarsLifetimeCo2250kgTitle
            AvatarType.LIFETIME_CO2_1000KG -> CollectableAvatarsLifetimeCo21000kgTitle

            AvatarType.TOTAL_CHARGE_250KWH -> CollectableAvatarsTotalCharge250kwhTitle
            AvatarType.TOTAL_CHARGE_1000KWH -> CollectableAvatarsTotalCharge1000kwhTitle
            AvatarType.TOTAL_CHARGE_5000KWH -> CollectableAvatarsTotalCharge5000kwhTitle
            AvatarType.EXPERIMENTAL_LAB -> CollectableAvatarsDorbeLorActivatedTitle
            AvatarType.CHARGETOGRAPHER -> CollectableAvatarsChargetographerTitle
            AvatarType.SHELL_COFFEE -> CollectableAvatarsSelvoVioTitle
            AvatarType.NO_AVATAR -> throw IllegalArgumentException("Unhandled milestone!")
            AvatarType.FLEETS -> throw IllegalArgumentException("Unhandled milestone!")
        }
    }
}
// endregion AVATAR BUILDING
