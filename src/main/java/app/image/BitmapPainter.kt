package app.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/** A painter for [bitmap], kept across recompositions while the bitmap stays the same. */
@Composable
fun rememberBitmapPainter(bitmap: Bitmap): Painter = remember(bitmap) { BitmapPainter(bitmap.asImageBitmap()) }
