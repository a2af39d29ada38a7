package app.model

/**
 * Only hint has no default, so every instance must supply it.
 */
data class AddressInputViewState(
  val title: String = "",
  val hint: String,
  val placeholder: String? = null,
  val maxLength: Int? = null,
  val errorText: String = "",
  val isOptional: Boolean = false,
  val isHidden: Boolean = false,
) : InputViewState() {
    /** A copy with the error the address form holds for the field, whatever type its error map keeps. */
    fun copy(title: String = this.title, errorText: Any, isHidden: Boolean = this.isHidden) =
        copy(title = title, errorText = errorText.toString(), isHidden = isHidden)
}
