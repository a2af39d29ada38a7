/*
 * Turns an AvatarType into avatar options through a MilestoneMapper, then passes them with an
 * optional MapStyle to an AuthorizationRepository. A failed mapping becomes an error flow instead.
 */
package app.avatar

import app.analytics2.StringFormatter
import app.auth2.AvatarType
import app.authorization.AuthorizationRepository
import app.model.MapStyle
import app.strings.TranslationKey
import domain.profile.MilestoneMapper
import kotlinx.coroutines.flow.flowOf
import result.Results

class AvatarCustomisationRepository(
    private val electroResources: StringFormatter,
    private val mapMilestoneToAvatarOptionUseCase: MilestoneMapper,
    private val updateCustomisationOptionsRemoteDatasource: AuthorizationRepository
) {

    /**
     * When mapMilestone returns null, the caller gets a one-item flow holding a Results.error
     * whose exception message is the formatted ErrorTitle text.
     */
    fun loadAvatarOption(milestone: AvatarType, mapStyle: MapStyle? = null) =
        mapMilestoneToAvatarOptionUseCase.mapMilestone(milestone)?.let { avatarOptions ->
            updateCustomisationOptionsRemoteDatasource.authorize(
                avatarOptions,
                mapStyle
            )
        } ?: flowOf(
            Results.error(Exception(electroResources.format(TranslationKey.ErrorTitle)))
        )
}
