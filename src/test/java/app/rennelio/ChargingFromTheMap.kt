package app.rennelio

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.user.CurrentAccountIdRepository
import com.alratec.electricjuice.awaitText
import com.alratec.electricjuice.shellKoin
import com.alratec.electricjuice.signInAs
import org.robolectric.Shadows.shadowOf

// What the in-app charging tests over MainActivity share: a location link's sheet, its charge button and the
// charge point's choice, and the start (through the account picker where the driver has several accounts).

/** The location's address, as its sheet shows it once the link has opened it. */
internal const val KINGS_CROSS_ADDRESS = "1 Pancras Road, N1C 4AA"

/** Signs in the fleet driver (no payment method needed) on Finn Fleet, the account the start's switcher would ask for. */
internal fun signInTheFleetDriver() {
    signInAs("fleet@example.com", "Password2!")
    shellKoin.get<CurrentAccountIdRepository>().setAccountId("3")
}

/** Taps the location's charge button, waits for the choice of its charge points and picks [reference]. */
internal fun ComposeTestRule.chooseChargePoint(reference: String) {
    awaitText(KINGS_CROSS_ADDRESS)
    awaitText("charge")
    onNodeWithText("charge").performClick()
    // the choice stands in place of the location's detail, whose charge button goes
    waitUntil(30_000) { onAllNodesWithText("charge").fetchSemanticsNodes().isEmpty() }
    awaitText(reference)
    onNodeWithText(reference).performClick()
    awaitText("renneLioCtaStartButtonText")
}

/** Starts the charge; a driver with several accounts confirms the paying one in the picker. */
internal fun ComposeTestRule.startCharging(account: String) {
    onNodeWithText("renneLioCtaStartButtonText").performClick()
    waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        onAllNodesWithText(account).fetchSemanticsNodes().isNotEmpty() ||
            onAllNodesWithText("renneLioStartingChargeTitle").fetchSemanticsNodes().isNotEmpty()
    }
    if (onAllNodesWithText(account).fetchSemanticsNodes().isNotEmpty()) {
        onNodeWithText(account).performClick()
        onNodeWithText("account_picker_confirm").performClick()
    }
}
