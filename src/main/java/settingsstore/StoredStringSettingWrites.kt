package settingsstore

/**
 * Sets the stored value; null clears it.
 */
fun StoredStringSetting.setValue(value: String?) {
    this.value = value
}
