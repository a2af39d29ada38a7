package infosheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceIds
import app.ui.components.PrimaryButton

/** The information sheet on a charge point: its id and the button that closes the sheet. */
@Composable
fun InfoSheetContent(chargePointId: String, onDismiss: () -> Unit) =
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(chargePointId)
        PrimaryButton(text = stringResource(ResourceIds.commonButtonWordOkay), onClick = onDismiss)
    }
