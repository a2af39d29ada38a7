package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.avatar2.Avatar

// The list rows' images, under the names and the isSelected argument the rows call them by (the views' hasOverlay).

@Composable
fun electroImageWithSubIconView(resId: Int, size: Dp, isSelected: Boolean) =
    ElectroImageWithSubIconView(resId, size = size, hasOverlay = isSelected)

@Composable
fun electroAnimatedImageWithSubIconView(resId: Int, size: Dp, isSelected: Boolean) =
    ElectroAnimatedImageWithSubIconView(resId, size = size, hasOverlay = isSelected)

@Composable
fun electroRemoteAnimatedImageWithSubIconView(avatar: Avatar, size: Dp, isSelected: Boolean) =
    ElectroRemoteAnimatedImageWithSubIconView(avatar, size = size, hasOverlay = isSelected)
