package telvelor

// The nav host's names for the tabs and their resources (DestinationMappings).

typealias AppDestination = AccessType

/**
 * The tab's label: the nav host shows the signed-in titles.
 */
val AccessType.labelRes: Int get() = titleRes(isLoggedIn = true)

/**
 * The resources hold one icon per tab, so the alternate set is the same one.
 */
fun AccessType.iconRes(useAlternateNavIcons: Boolean): Int = iconRes()
