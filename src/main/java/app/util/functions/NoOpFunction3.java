/*
 * Wraps Functions.noOp3 as a shared Function3 singleton that ignores all three arguments and
 * always returns Unit.
 */
package app.util.functions;

import kotlin.jvm.functions.Function3;

class NoOpFunction3 implements Function3 {

    public static final NoOpFunction3 INSTANCE = new NoOpFunction3();

    public NoOpFunction3() {
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return Functions.noOp3(first, second, third);
    }

}
