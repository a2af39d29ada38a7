/*
 * Passes the app's auth state down the composition through LocalAuthState.
 */
package authui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.auth2.AuthStateProvider

/**
 * The app's auth state for the screens below, as LocalAuthState.
 */
internal val LocalAuthState = staticCompositionLocalOf<AuthStateProvider?> { null }

@Composable
internal fun ProvideAuthState(authState: AuthStateProvider, content: @Composable () -> Unit) {
    // Screens inside content read authState from LocalAuthState. Outside any provider, the local
    // gives its default, null.
    CompositionLocalProvider(LocalAuthState provides authState, content = content)
}
