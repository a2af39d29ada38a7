/*
 * Builds the offers screen state by merging the loaded offer list with a load status and exposing
 * the result as a StateFlow. loadOffers fetches offers in viewModelScope and writes either the
 * list or an error state into the two private flows. The combine block then splits offers into
 * three variety groups, sorts each group and attaches the section visibility flags. Offers of any
 * other variety are dropped.
 */
package almetia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.CurrentAccountInfoProvider
import app.charging3.CountryFeatureFlags
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.charging6.TariffType
import app.discount.DiscountOffer
import app.models.CommonViewState
import app.plunge.pricing.PlungePricingRepository
import app.presentation.format.ErrorViewStateFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AlmeTiaViewModel(
    private val almeTiaRepository: PlungePricingRepository,
    private val countrySpecificWebDestinationService: WebLinkResolver,
    private val countrySpecificFeatureFlagService: CountryFeatureFlags,
    private val getCurrentAccountInfoUseCase: CurrentAccountInfoProvider,
    private val errorViewStateCreator: ErrorViewStateFactory,
) : ViewModel() {
    private val offers = MutableStateFlow<List<DiscountOffer>>(emptyList())
    private val loadState = MutableStateFlow<CommonViewState>(CommonViewState.Empty)
    /**
     * Resolved once at construction, so this String does not follow later changes in the resolver.
     */
    val webUrl: String =
        countrySpecificWebDestinationService.buildUrl(Destination.PlungePriceMore())

    val uiState = combine(
        offers,
        loadState
    ) { offers, commonViewState ->
        val subscriptions = offers.filter { it.variety == TariffType.SUBSCRIPTION }.sortedWith(SubscriptionOfferComparator())
        val discounts = offers.filter { it.variety == TariffType.OTHER }.sortedWith(OtherOfferComparator())
        val plungeOffers = offers.filter { it.variety == TariffType.PLUNGE_PRICING }.sortedWith(
            PlungePricingOfferComparator()
        )

        val almeTiaState = AlmeTia(
            subscriptions = subscriptions,
            discounts = discounts,
            plungePriceEvents = plungeOffers,
        )

        // Both flags are read inside the combine block, so they are evaluated again on every
        // emission of either flow rather than once.
        val shouldShowPlungePricingSection = countrySpecificFeatureFlagService.isPlungePricingOffersEnabled()
        val shouldShowSubscriptionsSection =
            getCurrentAccountInfoUseCase.getCurrentAccountInfo().currentAccount?.isFleetDriver == false

        AlmeTiaUiState(
            offers = almeTiaState,
            showPlungePricingSection = shouldShowPlungePricingSection,
            showSubscriptionsSection = shouldShowSubscriptionsSection,
            screenState = commonViewState
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = AlmeTiaUiState()
    )

    fun loadOffers() {
        viewModelScope.launch {
            val loadedOffers = almeTiaRepository.getUpcomingEvents()
            if (loadedOffers != null) {
                offers.value = loadedOffers
                loadState.value = CommonViewState.Loading
            } else {
                // A null result is the only failure case handled here, and offers keeps its
                // previous value.
                loadState.value = errorViewStateCreator.createGenericErrorState()
            }
        }
    }

    fun selectOffer(index: Int) {
        almeTiaRepository.selectEvent(index)
    }
}
