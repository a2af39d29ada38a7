/*
 * Builds order list rows from the entries cached in the avatar repository, one view state per
 * entry in cache order. Each row gets translated titles, a creation date formatted in medium
 * style, a translated status text and the raw status and design.
 */
package app.minevo.presentation

import data.avatars.AvatarRepository
import cardorders.CardOrderStatus
import app.presentation.format.MediumDateFormatter
import minevo.orders.MinevoOrderViewState
import app.analytics2.ElectroResources
import app.strings.TranslationKey

class RfidCardOrderMapper(
    private val electroResources: ElectroResources,
    private val formatDateAsMediumStyleDateUseCase: MediumDateFormatter,
    private val getRfidCardOrdersRepository: AvatarRepository
) {

    /**
     * This reads only the cache and triggers no fetch, so an empty cache gives an empty list.
     */
    fun getOrderItems(): List<MinevoOrderViewState> =
        getRfidCardOrdersRepository.getCachedAvatars().map { avatar ->
            MinevoOrderViewState(
                id = avatar.id,
                orderDateTitle = electroResources.format(TranslationKey.MyElectrocardsOrderDateTitle),
                orderDate = formatDateAsMediumStyleDateUseCase.format(avatar.createdAt),
                statusTitle = electroResources.format(TranslationKey.JuiceCardsStatus),
                statusText = when (avatar.status) {
                    // COMPLETED shows the shipped text and NEW shows the confirmed text. Any
                    // status not matched here falls back to the pending text, while the raw status
                    // is still passed through unchanged.
                    CardOrderStatus.COMPLETED -> electroResources.format(TranslationKey.MyElectrocardsShippedState)
                    CardOrderStatus.NEW -> electroResources.format(TranslationKey.MyElectrocardsOrderConfirmedState)
                    CardOrderStatus.CANCELLED -> electroResources.format(TranslationKey.JuiceCardsCancelledState)
                    else -> electroResources.format(TranslationKey.JuiceCardsPendingState)
                },
                status = avatar.status,
                cardDesign = avatar.companyType
            )
        }
}
