package buttons

import androidx.compose.runtime.Composable
import app.spark.buttons.SPCTA

/** A call-to-action button titled with this text. */
@Composable
fun String.spCta(onClick: () -> Unit) = SPCTA(title = this, onClick = onClick)
