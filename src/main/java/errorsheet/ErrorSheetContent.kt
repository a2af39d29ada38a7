package errorsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The error sheet on a charge point, naming it. */
@Composable
fun ErrorSheetContent(chargePointId: String) = Text(chargePointId, Modifier.padding(16.dp))
