/*
 * Builds the Compose detail screen for one charging location from a nullable ChargingLocationInfo,
 * a set of display flags and a set of callbacks. ChargingLocationDetailContent is the entry point:
 * it lays out a scrolling column and hands slices of the info to smaller section composables,
 * which report user actions back through the lambdas they receive. The isLoading flag is threaded
 * through most sections so they can swap in skeleton or grey colours, and a progress overlay
 * covers the lower part of the screen while it is true. Click handlers that wrap a callback are
 * built with remember, keyed on the values they capture.
 */
package app.meldavan.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import analytics.ampli
import alerts.PricingAlerts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.ButtonTag
import buttons.CtaButton
import buttons.SecondaryButton
import buttons.SmallCtaButton
import pelvanex.detail.ChargerDetailViewModel
import components.AlertIconWithText
import components.ChargePointList
import app.torsavik.GroupedContentBox
import components.GroupedContentSection
import app.torsavik.IconWithText
import components.LargeIconWithText
import components.LinkIconWithText
import app.torsavik.RedactableText
import theme.AppShapes
import theme.alertPadding
import theme.body
import theme.borderWidth
import theme.caption
import theme.iconSize
import theme.iconSpacing
import theme.infoBackground
import theme.navigationIcon
import theme.outline
import theme.placeholder
import theme.screenPadding
import theme.sectionSpacing
import theme.skeleton
import theme.textPrimary
import androidx.compose.material.icons.Icons
import geo.Coordinates
import icons.R as IconsR
import imageloading.RemoteImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Warning
import mappers.amenityIcon
import mappers.amenityLabel
import mappers.demandLevelColor
import mappers.facilityIcon
import mappers.facilityLabel
import mappers.icon
import app.charging6.ChargePoint
import app.charging6.ChargingLocationInfo
import app.charging6.LocationAlert
import androidx.compose.material3.TextButton
import resources.R
import theme.BrandColors
import theme.Palette

/**
 * Shows one AlertItem per alert, stacked 4 dp apart, with each icon and background colour mapped
 * from the alert's type. An empty list emits nothing at all, so the parent's section spacing is
 * not spent on an empty gap.
 */
@Composable
fun AlertsSection(
    alerts: ImmutableList<LocationAlert>,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    if (!alerts.isEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            for (alert in alerts) {
                AlertItem(
                    text = alert.content,
                    icon = alert.type.icon(),
                    backgroundColor = alert.type.demandLevelColor(),
                    isLoading = isLoading,
                )
            }
        }
    }
}

/**
 * Wraps the primary call-to-action button in a Box aligned to TopEnd. When isExperimental is true,
 * the tag is drawn over the button's top-right corner instead of taking space beside it.
 */
@Composable
fun ChargeButton(
    label: String,
    enabled: Boolean,
    isExperimental: Boolean,
    experimentalLabel: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        CtaButton(
            text = label,
            enabled = enabled,
            onClick = onClick,
        )
        if (isExperimental) {
            ButtonTag(
                text = experimentalLabel,
                icon = Icons.Filled.Science,
                backgroundColor = BrandColors.accent,
            )
        }
    }
}

/**
 * Stateless screen body. Every action is passed up through a callback, and every visible choice
 * comes from the parameters. The top bar and overview are always shown, even while info is null,
 * and receive nulls or false in that case. Every other section needs info to be non-null.
 */
@Composable
fun ChargingLocationDetailContent(
    info: ChargingLocationInfo?,
    isFavourite: Boolean,
    distanceLabel: String?,
    coordinates: Coordinates?,
    directions: String?,
    showEnergySupply: Boolean,
    isLoading: Boolean,
    showDirections: Boolean,
    showLocationNotice: Boolean,
    chargeEnabled: Boolean,
    actionsEnabled: Boolean,
    showDetails: Boolean,
    showPromo: Boolean,
    labels: ChargerDetailViewModel.Labels,
    quickCharge: () -> Unit,
    minevoCharge: () -> Unit,
    presentPricingExplainer: () -> Unit,
    showMeldaVan: (ChargePoint) -> Unit,
    startCharge: (ChargePoint) -> Unit,
    showNavigationAppOptions: () -> Unit,
    share: () -> Unit,
    openPhoto: (ChargingLocationInfo.LocationPhoto) -> Unit,
    addPhoto: () -> Unit,
    canAddAccessibilityInfo: Boolean,
    addAccessibilityInfo: () -> Unit,
    reportAnIssue: () -> Unit,
    makePhoneCall: (String) -> Unit,
    sendEmail: (String) -> Unit,
    openWebsite: (String) -> Unit,
    toggleFavourite: (Boolean) -> Unit,
    copyToSystemClipboard: (String) -> Unit,
    showDeveloperInfo: Boolean,
    navigateToDeveloperInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered here, so the scroll position survives recomposition but is
    // not shared outside this composable.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
    ) {
        ChargingLocationDetailTopBar(
            info?.title,
            info?.subtitle,
            isFavourite,
            isLoading,
            actionsEnabled,
            share,
            addPhoto,
            canAddAccessibilityInfo,
            addAccessibilityInfo,
            reportAnIssue,
            toggleFavourite,
        )
        ChargingLocationOverview(
            info?.rating,
            info?.availability,
            coordinates,
            info?.network?.logo,
            info?.network?.isPartner ?: false,
            distanceLabel,
            info?.confidenceLevel,
            info?.isVerified ?: false,
            isLoading,
            showDetails,
        )
        // Within the block, sections run in a fixed order: critical alerts, location notice, main
        // action, warning alerts, developer link, address, info alerts, then the detail sections
        // under the loading overlay.
        if (info != null) {
            // Critical, warning and info alerts are split into three separate sections, so each
            // severity appears at its own place in the layout rather than in one combined list.
            AlertsSection(info.criticalAlerts.toImmutableList(), isLoading = isLoading)
            if (showLocationNotice) {
                AlertItem(
                    text = stringResource(R.string.location_notice),
                    icon = Icons.Filled.Warning,
                    backgroundColor = Color.outline,
                    isLoading = isLoading,
                )
            }
            MainAction(info, chargeEnabled, isLoading, quickCharge, minevoCharge)
            AlertsSection(info.warningAlerts.toImmutableList(), isLoading = isLoading)
            if (showDeveloperInfo) {
                TextButton(navigateToDeveloperInfo) {
                    Text(text = stringResource(R.string.developer_info))
                }
            }
            AddressDirectionsSection(
                info.address,
                directions,
                isLoading,
                showDirections,
                actionsEnabled,
                showNavigationAppOptions,
                copyToSystemClipboard,
            )
            AlertsSection(info.infoAlerts.toImmutableList(), isLoading = isLoading)
            // The Box lets the loading overlay be drawn on top of the whole detail column. It uses
            // matchParentSize, so it takes the column's measured size and does not add height of
            // its own.
            Box {
                Column(verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing)) {
                    // An empty photo list swaps the carousel for a prompt with add buttons, so the
                    // carousel never gets an empty list from this path.
                    if (info.photos.isEmpty()) {
                        NoPhotosSection(canAddAccessibilityInfo, actionsEnabled, addAccessibilityInfo, addPhoto)
                    } else {
                        PhotoCarousel(info.photos.toImmutableList(), actionsEnabled, openPhoto, addPhoto)
                    }
                    if (showPromo) {
                        PromoSection(stringResource(R.string.promo_text, 5), IconsR.drawable.ic_promo)
                    }
                    // Pricing appears only for partnered locations. The discount type comes from
                    // the last matching EVSE and may be null when there is none.
                    if (info.isPartnered) {
                        PricingSection(
                            info.formattedPrices(),
                            info.lastMatchingEvse()?.appliedDiscountType,
                            info.hasActivePlungePriceEvent,
                            PricingAlerts(info.criticalAlerts),
                            presentPricingExplainer = presentPricingExplainer,
                        )
                    }
                    // Only charge points that allow it can start a charge.
                    val onStartCharge = remember(startCharge) {
                        { chargePoint: ChargePoint ->
                            if (chargePoint.canStartCharge) {
                                startCharge(chargePoint)
                            }
                        }
                    }
                    // The second argument is the negation of info.isOffline. Availability display
                    // is forced on, and start requests go through the canStartCharge filter above
                    // rather than straight to startCharge.
                    ChargePointList(
                        info.chargePoints.toImmutableList(),
                        !info.isOffline,
                        labels,
                        showMeldaVan,
                        showAvailability = true,
                        onStartCharge = onStartCharge,
                    )
                    if (showEnergySupply) {
                        EnergySupplySection(info.isSolar, info.isOffPeak)
                    }
                    // Amenities and facilities each get a titled group only when their list is
                    // non-empty, with one icon-and-text row per entry in list order.
                    if (info.amenities.isNotEmpty()) {
                        GroupedContentSection(title = stringResource(R.string.amenities_title)) {
                            for (amenity in info.amenities) {
                                IconWithText(amenityLabel(amenity), amenityIcon(amenity))
                            }
                        }
                    }
                    if (info.facilities.isNotEmpty()) {
                        GroupedContentSection(title = stringResource(R.string.facilities_title)) {
                            for (facility in info.facilities) {
                                IconWithText(facilityLabel(facility), facilityIcon(facility))
                            }
                        }
                    }
                    if (info.hasOperatorSupport) {
                        OperatorSupportSection(
                            info.operatorEmail,
                            info.operatorPhone,
                            info.operatorWebsite,
                            actionsEnabled,
                            makePhoneCall,
                            sendEmail,
                            openWebsite,
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The ampli call runs before share, so the event is recorded even if share
                        // moves the user away. Keying remember on share rebuilds the wrapper when
                        // the caller passes a new lambda.
                        val onShare = remember(share) {
                            {
                                ampli.shareTapped()
                                share()
                            }
                        }
                        SecondaryButton(
                            content = { Text(text = stringResource(R.string.share)) },
                            enabled = actionsEnabled,
                            onClick = onShare,
                        )
                        // Report an issue is styled the same as Share but gets an explicit outline
                        // border. Both buttons are disabled together when actionsEnabled is false.
                        SecondaryButton(
                            content = { Text(text = stringResource(R.string.report_an_issue)) },
                            enabled = actionsEnabled,
                            border = BorderStroke(Dp.borderWidth, Color.outline),
                            onClick = reportAnIssue,
                        )
                    }
                }
                // Shown only while isLoading is true. The overlay is animated in and out instead
                // of appearing abruptly.
                GroupedIndicatorLoadingOverlay(isLoading, Modifier.matchParentSize())
            }
        }
    }
}

/**
 * Lists the energy-supply traits that are true, in the order solar, then off-peak. With both
 * false, the section title still appears with no rows beneath it.
 */
@Composable
private fun EnergySupplySection(
    isSolar: Boolean,
    isOffPeak: Boolean,
    modifier: Modifier = Modifier,
) {
    GroupedContentSection(
        modifier = modifier,
        title = stringResource(R.string.energy_supply_title),
    ) {
        if (isSolar) {
            IconWithText(
                stringResource(R.string.energy_supply_solar).replace("%%", "%"),
                IconsR.drawable.ic_solar,
            )
        }
        if (isOffPeak) {
            IconWithText(stringResource(R.string.energy_supply_off_peak), IconsR.drawable.ic_off_peak)
        }
    }
}

/**
 * Centres a progress spinner inside a grouped box and fades it in or out with isVisible. The
 * caller sets the size through the modifier.
 */
@Composable
private fun GroupedIndicatorLoadingOverlay(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
) {
    AnimatedVisibility(visible = isVisible, modifier = modifier) {
        GroupedContentBox(
            contentAlignment = contentAlignment,
            content = { CircularProgressIndicator() },
        )
    }
}

@Composable
private fun MainAction(
    info: ChargingLocationInfo,
    chargeEnabled: Boolean,
    isLoading: Boolean,
    quickCharge: () -> Unit,
    minevoCharge: () -> Unit,
) {
    // Precedence is quick charge, then minevo, then the non-partnered banner. A partnered
    // location that supports neither charge option shows no main action.
    if (info.supportsQuickCharge) {
        // The quick-charge button takes chargeEnabled only. Loading state does not disable it
        // here.
        ChargeButton(
            label = stringResource(R.string.charge),
            enabled = chargeEnabled,
            isExperimental = info.isQuickChargeExperimental,
            experimentalLabel = stringResource(R.string.experimental),
            onClick = quickCharge,
        )
    } else if (info.supportsMinevo) {
        // Minevo uses the smaller CTA style and the same chargeEnabled gate as quick charge.
        SmallCtaButton(
            text = stringResource(R.string.charge_with_minevo),
            enabled = chargeEnabled,
            onClick = minevoCharge,
        )
    } else if (!info.isPartnered) {
        // Only this branch uses isLoading, passing it through to the banner's colour handling.
        NonPartneredBanner(stringResource(R.string.non_partnered_location), isLoading = isLoading)
    }
}

/**
 * The add-photo button is always shown. The accessibility button appears only when
 * canAddAccessibilityInfo is true. A single enabled flag gates both buttons.
 */
@Composable
private fun NoPhotosSection(
    canAddAccessibilityInfo: Boolean,
    enabled: Boolean,
    addAccessibilityInfo: () -> Unit,
    addPhoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GroupedContentBox(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(R.string.no_photos),
                color = Color.textPrimary,
                style = TextStyle.body,
            )
            SecondaryButton(
                content = { Text(text = stringResource(R.string.add_photo)) },
                enabled = enabled,
                onClick = addPhoto,
            )
            if (canAddAccessibilityInfo) {
                SecondaryButton(
                    content = { Text(text = stringResource(R.string.add_accessibility_info)) },
                    enabled = enabled,
                    onClick = addAccessibilityInfo,
                )
            }
        }
    }
}

/**
 * Info-style alert whose icon and text colour animates between transparent while loading and the
 * brand accent otherwise. The text is therefore hidden over the skeleton background rather than
 * removed.
 */
@Composable
private fun NonPartneredBanner(
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // animateColorAsState returns a State. Reading .value below subscribes this composable, so it
    // recomposes on each animation frame until the colour settles.
    val contentColor = animateColorAsState(if (isLoading) Color.Transparent else BrandColors.accent)
    AlertItem(
        text,
        Icons.Filled.Info,
        Color.infoBackground,
        isLoading,
        modifier,
        contentColor.value,
    )
}

/**
 * Each contact row appears only when its value is non-null, in the order phone, email, website.
 * With all three null, only the section title is drawn.
 */
@Composable
private fun OperatorSupportSection(
    email: String?,
    phone: String?,
    website: String?,
    enabled: Boolean,
    makePhoneCall: (String) -> Unit,
    sendEmail: (String) -> Unit,
    openWebsite: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    GroupedContentSection(
        modifier = modifier,
        title = stringResource(R.string.operator_support_title),
    ) {
        if (phone != null) {
            // Keying on both the callback and the phone number rebuilds the handler when either
            // changes, so a tap never dials a stale number. The analytics call runs before the
            // action.
            val onPhoneClick = remember(makePhoneCall, phone) {
                {
                    ampli.callOperatorTapped()
                    makePhoneCall(phone)
                }
            }
            LinkIconWithText(
                phone,
                Icons.Filled.Phone,
                Modifier.clickable(enabled = enabled, onClick = onPhoneClick),
            )
        }
        if (email != null) {
            // Built the same way as the phone handler: keyed on sendEmail and the address, with
            // the ampli event fired first.
            val onEmailClick = remember(sendEmail, email) {
                {
                    ampli.emailOperatorTapped()
                    sendEmail(email)
                }
            }
            LinkIconWithText(
                email,
                Icons.Filled.Email,
                Modifier.clickable(enabled = enabled, onClick = onEmailClick),
            )
        }
        if (website != null) {
            // Built the same way as the phone handler: keyed on openWebsite and the URL, with the
            // ampli event fired first.
            val onWebsiteClick = remember(openWebsite, website) {
                {
                    ampli.operatorWebsiteTapped()
                    openWebsite(website)
                }
            }
            LinkIconWithText(
                website,
                Icons.Filled.Language,
                Modifier.clickable(enabled = enabled, onClick = onWebsiteClick),
            )
        }
    }
}

/**
 * Horizontal carousel of photos followed by one add-photo tile. For example, 3 photos give 4
 * items: indexes 0 to 2 show photos and index 3 is the tile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoCarousel(
    photos: ImmutableList<ChargingLocationInfo.LocationPhoto>,
    enabled: Boolean,
    openPhoto: (ChargingLocationInfo.LocationPhoto) -> Unit,
    addPhoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val photoCount = photos.size
    // One extra slot after the photos holds the add-photo tile.
    val carouselState = remember(photoCount) { CarouselState(0, 0f) { photos.size + 1 } }
    // Items are 132 dp wide with 8 dp gaps. The carousel is clipped to the card shape after
    // padding, so the vertical padding lies outside the clipped area.
    HorizontalUncontainedCarousel(
        state = carouselState,
        itemWidth = 132.dp,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 12.dp)
            .clip(AppShapes.card),
        itemSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) { index ->
        if (index < photos.size) {
            val photoUrl = photos[index].photoUrl
            // Keyed on the list and the index, so the handler opens the photo at this position in
            // the current list.
            val onPhotoClick = remember(openPhoto, photos, index) { { openPhoto(photos[index]) } }
            PhotoItem(
                enabled = enabled,
                onClick = onPhotoClick,
                photoUrl = photoUrl,
            )
        } else {
            // With no photoUrl, PhotoItem draws the placeholder add-photo tile, and a tap calls
            // addPhoto.
            PhotoItem(enabled, addPhoto)
        }
    }
}

/**
 * Shared tile for both real photos and the add-photo slot. A null photoUrl selects the placeholder
 * background, icon and caption. Otherwise the remote image fills the tile, cropped to fit.
 */
@Composable
fun PhotoItem(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    photoUrl: String? = null,
) {
    // Wraps onClick in a lambda remembered against it, so the clickable modifier receives the same
    // instance until onClick changes.
    val onItemClick = remember(onClick) { { onClick() } }
    // The tile is 88 dp high and takes the width the carousel gives each item. clickable comes
    // after clip, so the touch ripple is bounded by the rounded 16 dp corners.
    Box(
        modifier = modifier
            .height(88.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onItemClick)
            .background(if (photoUrl == null) Color.placeholder else Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        if (photoUrl != null) {
            RemoteImage(
                photoUrl,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Filled.AddAPhoto,
                    contentDescription = stringResource(R.string.add_photo),
                    tint = Color.White,
                )
                Text(
                    text = stringResource(R.string.add_photo),
                    color = Color.White,
                    style = TextStyle.caption,
                )
            }
        }
    }
}

/**
 * Draws a full-width grouped box with a large icon beside text. The caller passes in text that is
 * already formatted.
 */
@Composable
private fun PromoSection(
    text: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
) {
    GroupedContentBox(modifier = modifier.fillMaxWidth()) {
        LargeIconWithText(text, iconRes, iconSpacing = Dp.iconSpacing)
    }
}

/**
 * The whole box is one touch target. A tap shows navigation app options and a long press copies
 * the address to the clipboard. enabled turns off both gestures together.
 */
@Composable
private fun AddressDirectionsSection(
    address: String,
    directions: String?,
    isLoading: Boolean,
    showDirections: Boolean,
    enabled: Boolean,
    showNavigationAppOptions: () -> Unit,
    copyToSystemClipboard: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the address, so a long press copies the current address rather than the one from an
    // earlier composition.
    val onLongClick = remember(copyToSystemClipboard, address) { { copyToSystemClipboard(address) } }
    val onClick = remember(showNavigationAppOptions) {
        {
            ampli.navigateTapped()
            showNavigationAppOptions()
        }
    }
    // Clipping before combinedClickable keeps the press ripple inside the card shape.
    GroupedContentBox(
        modifier = modifier
            .clip(AppShapes.card)
            .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text column takes 85% of the row width and the icon takes the remaining 15%, so
            // a long address wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(0.85f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                RedactableText(
                    text = address,
                    color = Color.textPrimary,
                    style = TextStyle.body,
                    textAlign = TextAlign.Start,
                    isLoading = isLoading,
                )
                // Crossfades the directions in and out as showDirections changes. If directions is
                // null, nothing is drawn even when visible is true.
                Crossfade(targetState = showDirections, label = "") { visible ->
                    if (visible && directions != null) {
                        Text(text = directions, style = TextStyle.caption)
                    }
                }
            }
            // The icon is decorative, with a null contentDescription. It turns loading grey while
            // data loads. The test tag gives UI tests a handle for the navigation affordance.
            Icon(
                imageVector = Icons.Filled.Directions,
                contentDescription = null,
                modifier = Modifier
                    .size(Dp.iconSize)
                    .weight(0.15f)
                    .testTag("Navigation button"),
                tint = if (isLoading) Palette.loadingGrey else Color.navigationIcon,
            )
        }
    }
}

/**
 * Rounded, full-width alert row. While loading, the background switches to the skeleton colour.
 * The same contentColor value fills both of the last two arguments of AlertIconWithText.
 */
@Composable
fun AlertItem(
    text: String,
    icon: ImageVector,
    backgroundColor: Color,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.textPrimary,
) {
    // Modifier order matters here: clip shapes the background, and padding comes after background,
    // so the padded area is filled with the alert colour as well.
    AlertIconWithText(
        text,
        icon,
        isLoading,
        modifier
            .clip(AppShapes.card)
            .background(if (isLoading) Color.skeleton else backgroundColor)
            .padding(horizontal = Dp.alertPadding, vertical = 4.dp)
            .fillMaxWidth(),
        contentColor,
        contentColor,
    )
}
