package app.avatar

import result.Results

/** A failed result, under the name the customisation repository calls. */
internal fun Results.error(exception: Exception) = failure(exception)
