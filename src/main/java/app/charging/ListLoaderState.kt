package app.charging

/** The list as the session store reads it (the holder's own getState is its flow's accessor). */
internal fun <T> ListLoader<T>.getState(): List<T> = currentValue
