package app.meldavan.ui

import app.torsavik.NavigationAppPicker
import app.torsavik.addphoto.AddPhotoContent
import app.torsavik.photos.ChargingLocationPhotoPagerFullScreenModal
import app.common.extensions.dialPhone
import app.common.extensions.indexOfFirstOrNull
import app.common.extensions.copyToClipboard
import app.common.extensions.openUrl
import app.common.extensions.sendEmail
import app.common.extensions.share
import app.issuereport.ReportTypeViewModel
import app.issuereport.navigation.ReportAnIssueScreen
import app.ui.components.ElectroModalBottomSheet
import theme.sheetBackground
import theme.sheetBackgroundSecondary
import theme.spacingLarge
import theme.spacingSmall
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.navigation.compose.rememberNavController
import pelvanex.detail.ChargerDetailViewModel.ViewState
import app.charging6.ChargePoint
import app.charging6.ChargingLocationInfo
import app.charging6.NavigationApp
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.koinInject
import reportanissue.ReportAnIssueNavigator

/**
 * Stateful Compose destination for a charging location's details.
 *
 * Owns the UI state of its bottom sheets (navigation app picker, add photo, report an issue)
 * and of the full-screen photo pager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
fun ChargingLocationDetailDestination(
  viewState: ViewState,
  startCharge: (Int) -> Unit,
  presentLogin: () -> Unit,
  presentMinevoInstructions: () -> Unit,
  presentPricingExplainer: () -> Unit,
  navigateToChargePointDetail: (ChargePoint) -> Unit,
  navigateToQuickCharge: () -> Unit,
  showDeveloperInfo: Boolean,
  navigateToDeveloperInfo: () -> Unit,
  openInNavigationApp: (NavigationApp) -> Unit,
  storeFavouriteState: (Boolean) -> Unit,
  modifier: Modifier = Modifier
) {
  val context = LocalContext.current
  val status = viewState.labels
  val locationInfo = viewState.locationInfo

  var showTextMessage by remember { mutableStateOf(false) }
  val navigationAppSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  var showViewAllChargers by remember { mutableStateOf(false) }
  val addPhotoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  var showPCN by remember { mutableStateOf(false) }
  val photoPagerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  // Id of the photo the pager opens on
  var showFullScreenImage by remember { mutableStateOf<Int?>(null) }
  val navController = rememberNavController()
  var showAccessibilityDialog by remember { mutableStateOf(false) }
  val reportIssueSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  var is24HoursTwitterEnabled by remember { mutableStateOf(false) }

  // Reseeds the local favourite flag whenever a new locationInfo arrives, with false for null.
  // Toggles made in onFavouriteChange last until then.
  LaunchedEffect(locationInfo) {
    is24HoursTwitterEnabled = locationInfo?.isFavourite ?: false
  }

  // With a single charge point, charging starts on it; with several, the driver picks one.
  fun quickCharge() {
    if (locationInfo != null && locationInfo.hasSingleChargePoint()) {
      locationInfo.firstChargePoint()?.let {
        startCharge(it.id)
      }
    } else {
      navigateToQuickCharge()
    }
  }

  // Setting this flag opens the add photo sheet below.
  fun addPhoto() {
    if (viewState.isLoggedIn) {
      showViewAllChargers = true
    } else {
      presentLogin()
    }
  }

  fun addAccessibilityInfo() {
    if (viewState.isLoggedIn) {
      // A null form URL does nothing, even when logged in.
      viewState.accessibilityFormUrl?.let { openUrl(context, it) }
    } else {
      presentLogin()
    }
  }

  // Setting this flag opens the report sheet below.
  fun reportAnIssue() {
    if (viewState.isLoggedIn) {
      showAccessibilityDialog = true
    } else {
      presentLogin()
    }
  }

  val onPhotoClick: (ChargingLocationInfo.LocationPhoto) -> Unit = { photo ->
    showFullScreenImage = photo.id
    showPCN = true
  }

  // The local flag is set before storing, so the toggle shows at once. When logged out, the flag
  // is left unchanged.
  val onFavouriteChange: (Boolean) -> Unit = { isFavourite ->
    if (viewState.isLoggedIn) {
      is24HoursTwitterEnabled = isFavourite
      storeFavouriteState(isFavourite)
    } else {
      presentLogin()
    }
  }

  val onShare: () -> Unit = {
    viewState.shareInfo?.let { share(context, it.title, it.text) }
  }

  // A single navigation app is opened directly, otherwise the user picks one
  val onOpenInNavigationApp: () -> Unit = {
    if (viewState.navigationApps.size == 1) {
      // An empty list falls through to the picker, which then has nothing to show.
      openInNavigationApp(viewState.navigationApps.first())
    } else {
      showTextMessage = true
    }
  }

  Box {
    // Arguments are positional, so their order must match the parameter list. Charging and the
    // other actions are enabled together, while interaction is not disabled.
    ChargingLocationDetailContent(
      locationInfo,
      is24HoursTwitterEnabled,
      viewState.distanceAwayLabel,
      locationInfo?.latLng,
      null,
      viewState.isLocationInvalid,
      viewState.isLocationLoading,
      false,
      false,
      !viewState.isInteractionDisabled,
      !viewState.isInteractionDisabled,
      true,
      viewState.shouldDisplaySelvoVioSection,
      status,
      ::quickCharge,
      presentMinevoInstructions,
      presentPricingExplainer,
      navigateToChargePointDetail,
      { chargePoint -> startCharge(chargePoint.id) },
      onOpenInNavigationApp,
      onShare,
      onPhotoClick,
      ::addPhoto,
      viewState.isAddAccessibilityInfoEnabled,
      ::addAccessibilityInfo,
      ::reportAnIssue,
      { dialPhone(context, it) },
      { context.sendEmail(it) },
      { openUrl(context, it) },
      onFavouriteChange,
      { context.copyToClipboard(it, it) },
      showDeveloperInfo,
      navigateToDeveloperInfo,
      modifier
    )

    // The flag can stay true while the location is loading, so the sheet appears once it
    // arrives. The null check also lets its id be passed as non-null.
    if (showViewAllChargers && locationInfo != null) {
      ElectroModalBottomSheet(
        onDismiss = { showViewAllChargers = false },
        sheetState = addPhotoSheetState,
        containerColor = Color.sheetBackground,
      ) {
        AddPhotoContent(locationInfo.locationId) {
          showViewAllChargers = false
        }
      }
    }

    // The report flow is also gated on a loaded location. Its navController is
    // remembered outside the sheet, so its back stack outlives the sheet. On finishing, it pops
    // back to SelectType, keeping that screen, so the next opening starts at type selection.
    if (showAccessibilityDialog && locationInfo != null) {
      ElectroModalBottomSheet(
        onDismiss = { showAccessibilityDialog = false },
        sheetState = reportIssueSheetState,
        containerColor = Color.sheetBackgroundSecondary,
      ) {
        val reportTypeViewModel = koinInject<ReportTypeViewModel>()
        ReportAnIssueNavigator(navController, reportTypeViewModel) {
          navController.popBackStack(ReportAnIssueScreen.SelectType.route, false)
          showAccessibilityDialog = false
        }
      }
    }

    if (showTextMessage) {
      ModalBottomSheet(
        onDismissRequest = { showTextMessage = false },
        sheetState = navigationAppSheetState,
        shape = RoundedCornerShape(
          topStart = Dp.spacingLarge + Dp.spacingSmall,
          topEnd = Dp.spacingLarge + Dp.spacingSmall,
        ),
        containerColor = Color.sheetBackground,
      ) {
        // The picker sheet closes only after the chosen app has been opened.
        NavigationAppPicker(viewState.navigationApps.toImmutableList(), onAppSelected = { app ->
          openInNavigationApp(app)
          showTextMessage = false
        })
      }
    }

    if (showPCN) {
      // A null locationInfo gives an empty pager. startIndex falls back to 0 when no photo id
      // matches, including when showFullScreenImage is null.
      val photos = locationInfo?.photos ?: emptyList()
      val startIndex = photos.indexOfFirstOrNull { it.id == showFullScreenImage } ?: 0
      ChargingLocationPhotoPagerFullScreenModal(
        photos.toImmutableList(),
        startIndex,
        photoPagerSheetState,
        { showPCN = false },
        { showPCN = false },
      )
    }
  }
}
