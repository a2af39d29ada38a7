@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package app.navigation

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/**
 * The list-detail pane navigator that the charging-history graph hands to its receipt pane, keyed
 * by receipt id.
 */
typealias Navigator = ThreePaneScaffoldNavigator<Int>

/** True while the pane navigator has a pane to go back to. */
fun Navigator.canGoBack(): Boolean = canNavigateBack()

/** Goes back one pane. */
fun Navigator.popBackStack() {
    navigateBack()
}
