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
) : InputViewState()
