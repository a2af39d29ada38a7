/*
 * Gathers shared singleton functions in static fields: identity, always-true, null-returning, and
 * no-op functions of one, two and three arguments. It also holds the static bodies that the
 * wrapper classes call from their invoke methods. The behaviour lives here, and the wrappers only
 * adapt it to the Kotlin function interfaces. Only two of the six fields have public getters.
 */
package app.util.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class Functions {

    /**
     * Set at class load from the wrappers' INSTANCE fields, so each field refers to the same
     * object the wrapper exposes.
     */
    private static final Function1 identityFunction = DefaultValueMapper.INSTANCE;

    private static final Function1 alwaysTrueFunction = AlwaysTrueFunction.INSTANCE;

    private static final Function1 nullFunction = NullReturningFunction.INSTANCE;

    private static final Function1 noOpFunction1 = NoOpFunction1.INSTANCE;

    private static final Function2 noOpFunction2 = NoOpFunction2.INSTANCE;

    private static final Function3 noOpFunction3 = NoOpFunction3.INSTANCE;

    static final boolean alwaysTrue(Object value) {
        return true;
    }

    static final Unit noOp1(Object value) {
        return Unit.INSTANCE;
    }

    static final Unit noOp2(Object first, Object second) {
        return Unit.INSTANCE;
    }

    static final Unit noOp3(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }

    private static final Object identityOf(Object value) {
        return value;
    }

    /**
     * Forwards to the private identityOf, so identity(null) returns null and any other value comes
     * back as the same reference.
     */
    static Object identity(Object value) {
        return identityOf(value);
    }

    public static final Function1 getAlwaysTrueFunction() {
        return alwaysTrueFunction;
    }

    public static final Function3 getNoOpFunction3() {
        return noOpFunction3;
    }

}
