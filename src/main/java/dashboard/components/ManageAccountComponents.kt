package dashboard.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.runtime.Composable
import app.account.ui.DashboardState

// The manage-account screen's names for the dashboard's components.

/** The banner with the driver's name and e-mail. */
@Composable
fun PersonalInformationBanner(state: DashboardState) = PersonalInformationView(state)

/** The payment-information row, which opens the payment methods. */
@Composable
fun DashboardPaymentInformation(state: DashboardState, onClick: () -> Unit) =
    DashboardItemView(Icons.Filled.CreditCard, state, ContentAction.Success, onClick)
