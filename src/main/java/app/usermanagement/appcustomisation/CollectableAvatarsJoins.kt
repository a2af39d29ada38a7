/*
 * Exposes the avatar customisation view model's stateFlow under the name state.
 */
package app.usermanagement.appcustomisation

import app.notification.AvatarCustomisationViewModel
import kotlinx.coroutines.flow.Flow

internal val AvatarCustomisationViewModel.state: Flow<AvatarCustomisationViewModel.ViewState> get() = stateFlow
