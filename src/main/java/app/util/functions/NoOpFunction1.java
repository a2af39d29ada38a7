/*
 * Wraps Functions.noOp1 as a shared Function1 singleton that ignores its argument and returns
 * Unit.
 */
package app.util.functions;

import kotlin.jvm.functions.Function1;

class NoOpFunction1 implements Function1 {

    public static final NoOpFunction1 INSTANCE = new NoOpFunction1();

    public NoOpFunction1() {
    }

    @Override
    public Object invoke(Object value) {
        return Functions.noOp1(value);
    }

}
