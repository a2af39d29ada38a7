/*
 * Two helpers for money values. One turns a Money into formatted text, or null when MoneyChecks
 * reports it absent. The other adds up the amounts mapped from billing components of one type.
 * Each public method only forwards to a private one that does the work, with the same arguments.
 */
package app.charging5;

import app.money.Money;
import app.money.MoneyChecks;
import app.money.MoneyFormatter;

import app.payment.PaymentBillingComponent;
import app.payment.PaymentComponentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ItemFilterKt {
    public static final String textOrNull(Money $this$textOrNull, MoneyFormatter formatter) {
        return textIfPresent($this$textOrNull, formatter);
    }

    public static final Money combineMatching(List<PaymentBillingComponent> $this$combineMatching, PaymentComponentType type, Function1<? super PaymentBillingComponent, ? extends Money> mapper) {
        return reduceMatching($this$combineMatching, type, mapper);
    }

    /**
     * Formats only when isPresent is true. Otherwise it returns null, so callers must handle a
     * missing text.
     */
    private static final String textIfPresent(Money $this$textIfPresent, MoneyFormatter formatter) {
        if (MoneyChecks.isPresent($this$textIfPresent)) {
            return formatter.format($this$textIfPresent);
        }
        return null;
    }

    /**
     * Keeps components whose getType() is the same reference as type and maps each one through
     * mapper. It drops null results, then folds the rest left to right with Money.plus. For
     * example, matching amounts 2, 3 and 5 give (2+3)+5. It returns null, not a zero sum, when no
     * component yields an amount.
     */
    private static final Money reduceMatching(List<PaymentBillingComponent> $this$reduceMatching, PaymentComponentType type, Function1<? super PaymentBillingComponent, ? extends Money> mapper) {
        Money combineMatching;
        Money mapper2;
        Iterable $this$filterMapNotNull$ItemFilterKt$iv = $this$reduceMatching;
        Collection destination$iv$iv = new ArrayList();
        for (Object item$iv$iv : $this$filterMapNotNull$ItemFilterKt$iv) {
            PaymentBillingComponent it = (PaymentBillingComponent) item$iv$iv;
            // Components of another type are never passed to mapper.
            if (it.getType() == type) {
                mapper2 = (Money) mapper.invoke(it);
            } else {
                mapper2 = null;
            }
            if (mapper2 != null) {
                destination$iv$iv.add(mapper2);
            }
        }
        List filterMapNotNull$ItemFilterKt = (List) destination$iv$iv;
        if (!filterMapNotNull$ItemFilterKt.isEmpty()) {
            // Sums all matching amounts
            Iterator iterator = filterMapNotNull$ItemFilterKt.iterator();
            // The list is known to be non-empty here, so iterator.hasNext() is true on this path.
            if (iterator.hasNext()) {
                Object accumulator$iv = iterator.next();
                while (iterator.hasNext()) {
                    Money operation$iv = (Money) iterator.next();
                    accumulator$iv = ((Money) accumulator$iv).plus(operation$iv);
                }
                combineMatching = (Money) accumulator$iv;
            } else {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
        } else {
            combineMatching = null;
        }
        return combineMatching;
    }
}
