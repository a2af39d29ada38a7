package designsystem.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SPButton(content: @Composable RowScope.() -> Unit, modifier: Modifier, onClick: () -> Unit) =
    Button(onClick = onClick, modifier = modifier, content = content)
