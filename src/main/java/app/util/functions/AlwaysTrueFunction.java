/*
 * Wraps Functions.alwaysTrue as a shared Function1 singleton that yields a boxed true for every
 * argument, null included.
 */
package app.util.functions;

import kotlin.jvm.functions.Function1;

class AlwaysTrueFunction implements Function1 {

    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
    }

    @Override
    public Object invoke(Object p0) {
        return Functions.alwaysTrue(p0);
    }

}
