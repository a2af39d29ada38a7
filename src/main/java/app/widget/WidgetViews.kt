/*
 * Glance app-widget pieces: a full-width themed button that opens a view intent, and a header row
 * with a bold white title and a circular back button. Each extends the caller's GlanceModifier
 * with its own sizing.
 */
package app.widget

import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.ButtonDefaults
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.ImageProvider
import androidx.glance.appwidget.components.CircleIconButton
import app.spark.SparkTheme
import com.alratec.electricjuice.R
import theme.white

/**
 * Clicking starts an ACTION_VIEW intent on a fixed web address, so the system picks the handling
 * app.
 */
@Composable
fun LoginButton(title: String, modifier: GlanceModifier = GlanceModifier) {
    val sizeModifier = modifier.fillMaxWidth()
    // Glance needs ColorProvider, so primary fills the button and onPrimary colours its label.
    val defaultButtonColors = SparkTheme.colors()
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = ColorProvider(defaultButtonColors.primary),
        contentColor = ColorProvider(defaultButtonColors.onPrimary)
    )

    Button(
        text = title,
        onClick = actionStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://login.example/app/login-with-email"))),
        modifier = sizeModifier,
        colors = buttonColors
    )
}

@Composable
fun TitleRow(title: String, modifier: GlanceModifier = GlanceModifier, onBack: () -> Unit = { }) {
    // The caller's modifier comes first, then height, side padding and full width.
    val sizeModifier = modifier.height(48.dp).padding(horizontal = 16.dp).fillMaxWidth()
    Row(modifier = sizeModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            title, modifier = GlanceModifier.fillMaxHeight(), style = TextStyle(
                ColorProvider(Color.white), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start
            )
        )
        // The weighted spacer takes the leftover width, pushing the back button to the end.
        Spacer(modifier = GlanceModifier.defaultWeight())
        // onBack defaults to a no-op; the null background shows only the white icon.
        CircleIconButton(ImageProvider(R.drawable.ic_back), null, onClick = onBack, backgroundColor = null, contentColor = ColorProvider(Color.white))
    }
}
