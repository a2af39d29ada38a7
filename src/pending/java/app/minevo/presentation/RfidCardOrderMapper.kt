package app.minevo.presentation

import data.avatars.AvatarRepository
import cardorders.CardOrderStatus
import app.presentation.format.MediumDateFormatter
import minevo.orders.MinevoOrderViewState
import resources.ElectroResources
import app.strings.TranslationKey

class RfidCardOrderMapper(
    private val electroResources: ElectroResources,
    private val formatDateAsMediumStyleDateUseCase: MediumDateFormatter,
    private val getRfidCardOrdersRepository: AvatarRepository
) {

    /**
     * Builds one view state per cached order, in cache order; an empty cache gives an empty list.
     */
    fun getOrderItems(): List<MinevoOrderViewState> =
        getRfidCardOrdersRepository.cachedAvatars.map { avatar ->
            MinevoOrderViewState(
                id = avatar.id,
                dateTitle = electroResources.getString(TranslationKey.MyElectrocardsOrderDateTitle),
                dateText = formatDateAsMediumStyleDateUseCase.format(avatar.orderDate),
                statusTitle = electroResources.getString(TranslationKey.JuiceCardsStatus),
                statusText = when (avatar.status) {
                    // COMPLETED is shown as shipped, and any status other than these three gets
                    // the pending label.
                    CardOrderStatus.COMPLETED -> electroResources.getString(TranslationKey.MyElectrocardsShippedState)
                    CardOrderStatus.NEW -> electroResources.getString(TranslationKey.MyElectrocardsOrderConfirmedState)
                    CardOrderStatus.CANCELLED -> electroResources.getString(TranslationKey.JuiceCardsCancelledState)
                    else -> electroResources.getString(TranslationKey.JuiceCardsPendingState)
                },
                status = avatar.status,
                cardDesign = avatar.cardDesign
            )
        }
}
