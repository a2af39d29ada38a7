/*
 * Error values: title defaults to empty, type to GENERIC, no button label.
 */
package app.models

import navigation.ErrorType

data class CommonErrorViewState(
    val title: String? = "",
    val subtitle: String,
    val errorType: ErrorType = ErrorType.GENERIC,
    val buttonText: String? = null,
    val loading: Boolean = false,
)
