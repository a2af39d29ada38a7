/*
 * Wraps Functions.noOp2 as a shared Function2 singleton that ignores both arguments and always
 * returns Unit.
 */
package app.util.functions;

import kotlin.jvm.functions.Function2;

class NoOpFunction2 implements Function2 {

    public static final NoOpFunction2 INSTANCE = new NoOpFunction2();

    public NoOpFunction2() {
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Functions.noOp2(first, second);
    }

}
