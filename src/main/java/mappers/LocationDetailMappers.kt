/*
 * Maps an Amenity to a drawable resource id and a label, and a NoticeType to an icon and a
 * background colour. The amenity and facility variants return the same results. The label and
 * colour mappers are composable, so they can only be called during composition.
 */
package mappers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging6.Amenity
import app.charging6.NoticeType
import app.common.extensions.facilityIconRes
import app.common.extensions.label
import theme.accent
import theme.infoBackground
import theme.outline

// The location detail's icon, label and colour mappers for its amenities and alerts.

fun amenityIcon(amenity: Amenity): Int = amenity.facilityIconRes()

@Composable
fun amenityLabel(amenity: Amenity): String = amenity.label()

fun facilityIcon(amenity: Amenity): Int = amenity.facilityIconRes()

@Composable
fun facilityLabel(amenity: Amenity): String = amenity.label()

/**
 * This when has no else branch, so adding a NoticeType constant stops compilation here until that
 * constant gets an icon.
 */
fun NoticeType.icon(): ImageVector = when (this) {
    NoticeType.ALERT -> Icons.Filled.Warning
    NoticeType.DISCOUNT -> Icons.Filled.LocalOffer
    NoticeType.REPORT -> Icons.Filled.Report
    NoticeType.OTHER -> Icons.Filled.Info
}

/** An alert's background: discounts stand out, other notices sit on the info colour. */
@Composable
fun NoticeType.demandLevelColor(): Color = when (this) {
    // DISCOUNT uses the accent colour at 20% alpha.
    NoticeType.DISCOUNT -> Color.accent.copy(alpha = 0.2f)
    // ALERT and REPORT share the same faded outline colour, so only their icons tell them apart.
    NoticeType.ALERT, NoticeType.REPORT -> Color.outline.copy(alpha = 0.2f)
    NoticeType.OTHER -> Color.infoBackground
}
