package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The sheet as the location detail's screens call it, with [onDismiss] for its dismiss request. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElectroModalBottomSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    containerColor: Color,
    content: @Composable () -> Unit,
) = ElectroModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = containerColor, content = content)
