/*
 * Shared Function1 singleton that ignores its argument and returns null; its Void return type
 * leaves null as the only possible value.
 */
package app.util.functions;

import kotlin.jvm.functions.Function1;

final class NullReturningFunction implements Function1 {

    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    @Override
    public final Void invoke(Object p0) {
        return null;
    }

}
