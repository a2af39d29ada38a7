/*
 * Wraps Functions.identity as a shared Function1 singleton that returns its argument unchanged,
 * null included.
 */
package app.util.functions;

import kotlin.jvm.functions.Function1;

class DefaultValueMapper implements Function1 {

    public static final DefaultValueMapper INSTANCE = new DefaultValueMapper();

    public DefaultValueMapper() {
    }

    @Override
    public Object invoke(Object p0) {
        return Functions.identity(p0);
    }

}
