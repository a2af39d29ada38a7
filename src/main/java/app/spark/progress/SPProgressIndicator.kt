package app.spark.progress

import androidx.compose.runtime.Composable
import app.slider.ProgressIndicator

/** The kit's progress indicator, as the circular button shows it while loading. */
@Composable
fun SPProgressIndicator() = ProgressIndicator()
