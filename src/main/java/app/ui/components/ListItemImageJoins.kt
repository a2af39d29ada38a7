package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.avatar2.Avatar

// The list row's image calls, joined to the image views; the row draws the selected indicator itself.
@Composable
fun electroImageWithSubIconView(resId: Int, size: Dp, isSelected: Boolean) =
    ElectroImageWithSubIconView(resId, size = size)

@Composable
fun electroAnimatedImageWithSubIconView(resId: Int, size: Dp, isSelected: Boolean) =
    ElectroAnimatedImageWithSubIconView(resId, size = size)

@Composable
fun electroRemoteAnimatedImageWithSubIconView(avatar: Avatar, size: Dp, isSelected: Boolean) =
    ElectroRemoteAnimatedImageWithSubIconView(avatar, size = size)
