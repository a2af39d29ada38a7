package app.notification

import app.auth2.CollectableMilestone
import app.presentation.format.ErrorViewStateFactory

/** The generic error, under the name the avatars view model calls. */
internal fun ErrorViewStateFactory.createFallbackErrorState() = createGenericErrorState()

internal val CollectableMilestone.isLocked: Boolean get() = locked
