/*
 * Draws a search bar that animates between a collapsed square and a full-width bar as the page
 * state moves among INACTIVE, ONSCREEN and ACTIVE. SearchBar measures the available width and
 * passes it with the target state to updateTransitionData, which drives a size, two opacities and
 * a delayed integer copy of the state from one transition. Rendering branches on that delayed
 * integer rather than on the incoming state, so the field and buttons appear only once the resize
 * has run. Typed text is held locally, forwarded upward by renderSearchField, and reset by
 * renderClearTextButton.
 */
package app.pelvanex.search

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.animateSize
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPIconButton
import kotlinx.coroutines.android.awaitFrame
import app.slider.ProgressIndicator
import resources.R
import state.PushNotificationPageState
import textfield.ElectroTextField
import app.ui.components.ElectroTextFieldDefaults
import theme.AppShapes
import theme.collapsedSearchBarSize
import theme.iconTint
import theme.searchBarBackground
import theme.searchIconSize

@Composable
fun SearchBar(
    searchState: PushNotificationPageState,
    searchHint: String,
    searchText: String,
    showProgress: Boolean,
    onSearchClicked: () -> Unit,
    onCloseSearchClicked: () -> Unit,
    onTextFieldClicked: () -> Unit,
    onClearSearchClicked: () -> Unit,
    onSearchTextTyped: (String) -> Unit,
    searchBarHeight: Float,
    modifier: Modifier = Modifier,
    onDisabledBackgroundOpacityChanged: (Float) -> Unit
) {
    val context = LocalContext.current
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Width comes from BoxWithConstraints in dp units, so the expanded size spans the whole
        // container; the caller supplies the height.
        val data = updateTransitionData(
            searchState = searchState,
            maxWidth = maxWidth.value,
            height = searchBarHeight
        )
        // Runs on every recomposition of this scope and reports the current animated value, so the
        // caller gets each step of the 0 to 1 fade.
        onDisabledBackgroundOpacityChanged(data.disabledBackgroundOpacity)

        // The card is disabled while the animated state reads ACTIVE; when leaving ACTIVE it stays
        // disabled until the delayed state changes 400 ms later.
        Card(
            onClick = {
                if (data.currentState == PushNotificationPageState.INACTIVE.value) {
                    // Collapsed bar: a tap asks to open search. In ONSCREEN the tap goes to
                    // onTextFieldClicked instead.
                    onSearchClicked()
                } else {
                    onTextFieldClicked()
                }
            },
            modifier = Modifier
                .semantics {
                    contentDescription = context.getString(R.string.search)
                }
                .align(Alignment.n())
                .size(
                    width = Dp(data.size.width),
                    height = Dp(data.size.height)
                ),
            enabled = data.currentState != PushNotificationPageState.ACTIVE.value,
            shape = AppShapes.searchBar,
            colors = CardDefaults.cardColors(containerColor = Color.searchBarBackground),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.f(),
                verticalAlignment = Alignment.i(),
            ) {
                // Keyed on searchText, so a new value from the caller replaces whatever was typed
                // locally; between such changes, edits live only in this state.
                val text = remember(searchText) { mutableStateOf(searchText) }
                Icon(
                    imageVector = k0.p_2.a(g0.c_2.b_2.a),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp, end = 4.dp)
                        .size(Dp.searchIconSize),
                    tint = Color.iconTint,
                )
                // Compares the integer values, so any state whose value exceeds INACTIVE's shows
                // the field and buttons; while collapsed only the icon and a spacer are drawn.
                if (data.currentState > PushNotificationPageState.INACTIVE.value) {
                    Row(
                        horizontalArrangement = Arrangement.d(),
                        verticalAlignment = Alignment.i(),
                    ) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.h()
                        ) {
                            // Receives the local text and writes edits back to it, so the clear
                            // button and the field share one MutableState.
                            renderSearchField(
                                data = data,
                                searchHint = searchHint,
                                searchText = text.value,
                                searchState = searchState,
                                onSearchTextTyped = {
                                    // Only report text that actually changed
                                    if (it != text.value) onSearchTextTyped(it)
                                    text.value = it
                                }
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.i(),
                        ) {
                            // The progress indicator sits before the clear button and only takes
                            // space while showProgress is true.
                            if (showProgress) ProgressIndicator()
                            renderClearTextButton(
                                data = data,
                                searchText = text,
                                onClearSearchClicked = onClearSearchClicked,
                                onCloseSearchClicked = onCloseSearchClicked,
                            )
                        }
                    }
                } else Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Picks between clearing and closing from the delayed state and the current text. Example: ACTIVE
 * with "ab" empties the text and calls onClearSearchClicked; pressed again with empty text, it
 * calls onCloseSearchClicked.
 */
@Composable
private fun renderClearTextButton(
    data: TextFieldStyleState,
    searchText: MutableState<String>,
    onClearSearchClicked: () -> Unit,
    onCloseSearchClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    SPIconButton(
        imageVector = k0.d_2.a(g0.c_2.b_2.a),
        tint = Color.iconTint,
        modifier = modifier
            .padding(end = 4.dp)
            .semantics {
                contentDescription = context.getString(R.string.clear_search)
            },
        onClick = {
            // While active with typed text the text is cleared, otherwise the search closes
            if (data.currentState == PushNotificationPageState.ACTIVE.value && searchText.value.isNotEmpty()) {
                // Emptying the shared state here updates the field at once, without waiting for
                // the caller to send a new searchText.
                searchText.value = ""
                onClearSearchClicked()
            } else {
                // Also reached in ONSCREEN whatever the text, because clearing is limited to
                // ACTIVE.
                onCloseSearchClicked()
            }
        },
    )
}

/**
 * Shows the text field, fades it with the animated opacity and asks for focus after each change of
 * the delayed state.
 */
@Composable
private fun renderSearchField(
    data: TextFieldStyleState,
    searchHint: String,
    searchText: String,
    searchState: PushNotificationPageState,
    modifier: Modifier = Modifier,
    onSearchTextTyped: (String) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same requester stays attached to the field across recompositions.
    val requester = remember { FocusRequester() }
    // Requests focus after the next frame whenever the animated state changes
    LaunchedEffect(data.currentState) {
        // Focus requests need the focusRequester modifier attached to a laid-out node; waiting one
        // frame lets the field be placed first.
        awaitFrame()
        requester.requestFocus()
    }
    // Enabled only when the delayed state reads ACTIVE, so in ONSCREEN the field is visible but
    // does not take input.
    ElectroTextField(
        value = searchText,
        placeholder = searchHint,
        onValueChange = {
            if (searchState == PushNotificationPageState.ACTIVE) {
                // Checks the target state passed in, not the animated one, so edits are forwarded
                // only while the caller's state is ACTIVE.
                onSearchTextTyped(it)
            }
        },
        modifier = modifier
            .semantics {
                contentDescription = context.getString(R.string.search_bar)
            }
            .alpha(data.textFieldOpacity)
            .focusable()
            .focusRequester(requester),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.g()),
        enabled = data.currentState == PushNotificationPageState.ACTIVE.value,
        colors = ElectroTextFieldDefaults.colors(
            cursorColor = Color.iconTint,
            disabledLabelColor = Color.iconTint,
            textColor = Color.g(),
            disabledTextColor = Color.g()
        ),
        trailingIcon = null,
        maxLines = 1,
    )
}

/**
 * Builds one transition toward searchState and derives four animated values from it. The INACTIVE
 * transitions in either direction are timed; moves between ONSCREEN and ACTIVE use zero-length
 * specs and jump immediately.
 */
@Composable
private fun updateTransitionData(
    searchState: PushNotificationPageState,
    maxWidth: Float,
    height: Float
): TextFieldStyleState {
    val targetState = remember(searchState) { mutableStateOf(searchState) }
    // Labels name the transition and each animation for animation tooling; they do not change
    // behaviour.
    val transition = updateTransition(targetState.value, label = "Search")

    // Example: INACTIVE to ACTIVE grows from a collapsedSearchBarSize square to maxWidth by height
    // over 400 ms; ONSCREEN and ACTIVE share a size, so moving between them changes nothing.
    val size = transition.animateSize(
        transitionSpec = {
            when {
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ONSCREEN -> tween(400)
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ACTIVE -> tween(400)
                PushNotificationPageState.ACTIVE isTransitioningTo PushNotificationPageState.INACTIVE -> tween(400)
                PushNotificationPageState.ONSCREEN isTransitioningTo PushNotificationPageState.INACTIVE -> tween(400)
                else -> tween(0)
            }
        },
        label = "size"
    ) { state ->
        when (state) {
            PushNotificationPageState.INACTIVE ->
                Size(Dp.collapsedSearchBarSize.value, Dp.collapsedSearchBarSize.value)
            PushNotificationPageState.ONSCREEN,
            PushNotificationPageState.ACTIVE -> Size(maxWidth, height)
        }
    }

    // Opening uses tween(100, 300): it waits 300 ms, then fades in over 100 ms, ending with the
    // 400 ms resize. Closing fades out in the first 100 ms, so the field is invisible while the
    // bar still shrinks.
    val textFieldOpacity = transition.animateFloat(
        transitionSpec = {
            when {
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ACTIVE -> tween(100, 300)
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ONSCREEN -> tween(100, 300)
                PushNotificationPageState.ACTIVE isTransitioningTo PushNotificationPageState.INACTIVE -> tween(100)
                PushNotificationPageState.ONSCREEN isTransitioningTo PushNotificationPageState.INACTIVE -> tween(100)
                else -> tween(0)
            }
        },
        label = "textFieldOpacity"
    ) { state ->
        when (state) {
            PushNotificationPageState.INACTIVE -> 0f
            PushNotificationPageState.ONSCREEN,
            PushNotificationPageState.ACTIVE -> 1f
        }
    }

    // Only ACTIVE gives 1, so ONSCREEN shows the bar without the background from
    // onDisabledBackgroundOpacityChanged; from INACTIVE it fades in over 400 ms.
    val disabledBackgroundOpacity = transition.animateFloat(
        transitionSpec = {
            when {
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ACTIVE -> tween(400)
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ONSCREEN -> tween(400)
                PushNotificationPageState.ACTIVE isTransitioningTo PushNotificationPageState.INACTIVE -> tween(400)
                PushNotificationPageState.ONSCREEN isTransitioningTo PushNotificationPageState.INACTIVE -> tween(400)
                else -> tween(0)
            }
        },
        label = "disabledBackgroundOpacity"
    ) { state ->
        when (state) {
            PushNotificationPageState.INACTIVE,
            PushNotificationPageState.ONSCREEN -> 0f
            PushNotificationPageState.ACTIVE -> 1f
        }
    }

    // snap(400) holds the old value for 400 ms and then jumps, so every branch on currentState
    // changes only after the resize ends. Example: ACTIVE to INACTIVE keeps the field composed,
    // and the card disabled, for 400 ms while it shrinks and fades.
    val currentState = transition.animateInt(
        transitionSpec = {
            when {
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ONSCREEN -> snap(400)
                PushNotificationPageState.INACTIVE isTransitioningTo PushNotificationPageState.ACTIVE -> snap(400)
                PushNotificationPageState.ACTIVE isTransitioningTo PushNotificationPageState.INACTIVE -> snap(400)
                PushNotificationPageState.ONSCREEN isTransitioningTo PushNotificationPageState.INACTIVE -> snap(400)
                else -> snap()
            }
        },
        label = "currentState"
    ) { state ->
        when (state) {
            PushNotificationPageState.INACTIVE -> PushNotificationPageState.INACTIVE.value
            PushNotificationPageState.ONSCREEN -> PushNotificationPageState.ONSCREEN.value
            PushNotificationPageState.ACTIVE -> PushNotificationPageState.ACTIVE.value
        }
    }

    // Keyed on the transition, so one holder is built and reused; it is given the State objects
    // from the animate calls above.
    return remember(transition) {
        TextFieldStyleState(size, currentState, textFieldOpacity, disabledBackgroundOpacity)
    }
}
