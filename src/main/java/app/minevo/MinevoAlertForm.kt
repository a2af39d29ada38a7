package app.minevo

import app.models.CommonAlertViewState

/**
 * CommonAlertViewState under the names the cards view model gives its fields: the message is the
 * alert's text, the positive action its button and the negative action its cancel button.
 */
internal fun CommonAlertViewState(
    title: String,
    message: String,
    positiveAction: String,
    negativeAction: String,
    id: String,
    isDestructive: Boolean = false,
) = CommonAlertViewState(
    title = title,
    text = message,
    buttonText = positiveAction,
    cancelButtonText = negativeAction,
    isDestructive = isDestructive,
    id = id,
)
