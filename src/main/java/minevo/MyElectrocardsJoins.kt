package minevo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.avatar2.ElectroAnimationView
import app.graphql3.R
import app.minevo.MinevoInfoViewState
import app.minevo.MinevoViewState
import app.minevo.MyElectrocardsViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.orders.ui.MyMinevoOrdersDestination
import app.screen.JuicyScreenScaffold
import minevo.orders.MinevoOrdersViewModel

/** The cards screen, under the name and argument names the charge-card graph gives it. */
@Composable
fun ElectrocardsScreen(
    state: MyElectrocardsViewModel,
    navigateBack: () -> Unit,
    navigateMyMinevoOrders: () -> Unit,
    navigateToOrderMinevo: () -> Unit,
    navigateActivateMinevo: () -> Unit,
    navigateToFailedPayments: () -> Unit,
) = MyElectrocardsDestination(
    viewModel = state,
    navigateBack = navigateBack,
    navigateToMinevoOrders = navigateMyMinevoOrders,
    navigateToOrderMinevo = navigateToOrderMinevo,
    navigateToActivateMinevoV2 = navigateActivateMinevo,
    navigateToFailedPayments = navigateToFailedPayments,
)

/** The card orders screen, under the argument name the charge-card graph gives its view model. */
@Composable
internal fun MyMinevoOrdersDestination(state: MinevoOrdersViewModel, navigateBack: () -> Unit) =
    MyMinevoOrdersDestination(viewModel = state, navigateBack = navigateBack)

/** The cards view model's checkPaymentAndNavigate under the names the cards screen passes. */
internal fun MyElectrocardsViewModel.checkPaymentAndNavigate(successCallback: () -> Unit, errorCallback: () -> Unit) =
    checkPaymentAndNavigate(onAllowed = successCallback, onNoPaymentInstruction = errorCallback)

/** The screen state's pages, as the cards screen reads them. */
internal val MyElectrocardsViewModel.ViewState.cards get() = myElectrocardsViewState

/** The screen state's toolbar, which the cards screen hands to the view as its second argument. */
internal val MyElectrocardsViewModel.ViewState.pagerState get() = commonToolbarViewState

/**
 * JuicyScreenScaffold with an alert: hideAlert is the alert's dismiss button, retry its
 * confirming button.
 */
@Composable
internal fun JuicyScreenScaffold(
    screenState: CommonViewState,
    commonAlertViewState: CommonAlertViewState?,
    hideAlert: () -> Unit,
    retry: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = screenState,
    alertState = commonAlertViewState,
    onAlertSecondaryClick = hideAlert,
    onAlertPrimaryClick = retry,
    content = content,
)

/** MyElectrocardsView under the names the cards screen passes its arguments by. */
@Composable
internal fun MyElectrocardsView(
    cardsState: app.minevo.ElectrocardsViewState,
    pagerState: CommonToolbarViewState,
    showOrdersButton: Boolean,
    canOrderNewCards: Boolean,
    navigateBack: () -> Unit,
    navigateToOrders: () -> Unit,
    navigateToOrderMinevo: () -> Unit,
    onCancelCard: (card: MinevoViewState) -> Unit,
    checkPayment: () -> Unit,
    visitBusinessAccount: () -> Unit,
    scrollToItem: (pageNo: Int) -> Unit,
) = MyElectrocardsView(
    myElectrocards = cardsState,
    toolbarViewState = pagerState,
    showBack = showOrdersButton,
    enabled = canOrderNewCards,
    onBackClicked = navigateBack,
    onMinevoOrdersClicked = navigateToOrders,
    onRequestCardButtonClicked = navigateToOrderMinevo,
    onCancelButtonClicked = onCancelCard,
    onActivateCardButtonClicked = checkPayment,
    onCreateBusinessAccountClicked = visitBusinessAccount,
    onPageScrolled = scrollToItem,
)

/** A page of the cards pager: the card drawn by MinevoView, whose cancel button cancels that page's card. */
@Composable
internal fun MinevoPagerItem(
    item: MinevoViewState,
    onCancelButtonClicked: (card: MinevoViewState) -> Unit,
    modifier: Modifier = Modifier,
) = MinevoView(item, { onCancelButtonClicked(item) }, modifier)

/** The card's back, shown while a long press has turned it: the card animation, square. */
@Composable
internal fun MinevoExpandedContent() = ElectroAnimationView(
    animation = R.raw.electro_animation,
    modifier = Modifier.aspectRatio(1f),
    alignment = Alignment.Center,
)

/** The new-order page's picture: the charge card, faded while no card can be ordered. */
@Composable
internal fun OrderMinevoIllustration(enabled: Boolean, modifier: Modifier = Modifier) = Image(
    painter = painterResource(R.drawable.minevo),
    contentDescription = null,
    modifier = modifier.alpha(if (enabled) 1f else 0.4f),
)

/** A card's reference id, where MinevoView hands it on as the text its cancel callback takes. */
internal operator fun ((String) -> Unit).invoke(referenceId: Int) = invoke(referenceId.toString())

/** Text for a value that is not a String (a card's numeric reference id). */
@Composable
internal fun Text(text: Any, textAlign: TextAlign, style: TextStyle) = Text(text.toString(), textAlign = textAlign, style = style)

/** True for an active card's page. */
internal val MinevoInfoViewState.isActive: Boolean get() = active

/** A button's title, under the name the card views read. */
internal val CommonButtonViewState.text: String get() = buttonTitle
