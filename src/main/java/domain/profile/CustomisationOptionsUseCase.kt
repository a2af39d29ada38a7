/*
 * Passes a milestone straight to the avatar customisation repository and returns its Flow of
 * Boolean results unchanged, with no mapping, caching or error handling.
 */
package domain.profile

import app.auth2.AvatarType
import app.avatar.AvatarCustomisationRepository
import app.graphql2.AvatarOptions
import kotlinx.coroutines.flow.Flow
import result.Result

class CustomisationOptionsUseCase(
    private val updateCustomisationOptionsRepository: AvatarCustomisationRepository,
) {
    fun observeCustomisationOptions(milestone: AvatarType): Flow<Result<Boolean>> {
        return updateCustomisationOptionsRepository.loadAvatarOption(milestone)
    }
}
