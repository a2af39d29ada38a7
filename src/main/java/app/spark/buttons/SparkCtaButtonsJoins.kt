package app.spark.buttons

import androidx.compose.runtime.Composable

/** A sheet's closing call to action. */
@Composable
fun SparkCtaButtons(title: String, onClick: () -> Unit) = SPCTA(title = title, isPrimary = true, onClick = onClick)
