/*
 * Lists discount options, each carrying a private string equal to its constant's name.
 */
package app.model

enum class DiscountType(private val option: String) {

  DEFAULT("DEFAULT"),
  MONOCHROME_DARK("MONOCHROME_DARK"),
  RETRO("RETRO"),
  SATELLITE("SATELLITE"),
  BLUEPRINT("BLUEPRINT"),
  VINTAGE("VINTAGE");

  companion object
}
