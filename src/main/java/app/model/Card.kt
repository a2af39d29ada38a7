/*
 * Models a card as a sealed hierarchy whose only shown case is a physical card with a design,
 * optional name, reference values and a state. Cards of that case can be sorted by state through a
 * shared comparator.
 */
package app.model

import app.model.Card.PhysicalCard.CardState

sealed class Card {
    data class PhysicalCard(
        val cardDesign: CompanyType,
        val nameOnCard: String?,
        val referenceNumber: String,
        val cardState: CardState,
        val referenceId: Int
    ) : Card() {

        companion object {
            /**
             * Created on first access and then reused, so every caller sorts with the same
             * instance.
             */
            val comparator: Comparator<PhysicalCard> by lazy { createComparator() }
            private fun createComparator(): Comparator<PhysicalCard> {
                return CardStateComparator<PhysicalCard>()
            }
        }

        /**
         * The label reads "Physical" rather than the class name "PhysicalCard" that the data class
         * default would print.
         */
        override fun toString(): String {
            return "Physical(cardDesign=$cardDesign, nameOnCard=$nameOnCard, referenceNumber=$referenceNumber, " +
                    "cardState=$cardState, referenceId=$referenceId)"
        }

        enum class CardState {
            PENDING, ACTIVE, CANCELLED, UNASSIGNED
        }

        internal class CardStateComparator<T : PhysicalCard> : Comparator<T> {
            override fun compare(o: T, o1: T): Int {
                val order1 = getOrder(o.cardState)
                val order2 = getOrder(o1.cardState)
                return compareValues(order1, order2)
            }

            /**
             * Explicit ranks sort pending cards first and unassigned ones last, e.g. PENDING vs
             * CANCELLED gives compareValues(0, 2) < 0.
             */
            private fun getOrder(cardState: CardState): Int {
                return when (cardState) {
                    PhysicalCard.CardState.PENDING -> 0
                    PhysicalCard.CardState.ACTIVE -> 1
                    PhysicalCard.CardState.CANCELLED -> 2
                    PhysicalCard.CardState.UNASSIGNED -> 3
                }
            }
        }
    }
}
