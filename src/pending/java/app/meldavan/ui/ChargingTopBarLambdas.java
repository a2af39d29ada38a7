/*
 * Holds the ten top-bar bodies as shared static values and hands them out through getters on
 * INSTANCE. Each value is built once by c_2.c from a key, false, and the instance singleton of one
 * Top*Lambda class.
 */
package app.meldavan.ui;

import E0.c_2;

import Fo.o_2;

// Singleton composable lambdas used by the charging location detail top bar.
public final class ChargingTopBarLambdas {
    /**
     * INSTANCE has no state of its own; every getter reads the private static fields, so all
     * callers share the same ten objects.
     */
    public static final ChargingTopBarLambdas INSTANCE = new ChargingTopBarLambdas();
    /**
     * These fields are initialised in declaration order when this class is first used, and each
     * access to a lambda class's instance field initialises that class too. Each key matches the
     * one that lambda's Render passes to p_2.S, for example -686130453 in TopBarIconLambda, so
     * change both together.
     */
    private static o_2 topBarIconLambda = c_2.c(-686130453, false, TopBarIconLambda.instance);
    private static o_2 topBarSecondIconLambda = c_2.c(1943529018, false, TopBarSecondIconLambda.instance);
    private static o_2 topBarTextLambda = c_2.c(1243871541, false, TopBarTextLambda.instance);
    private static o_2 topBarIconTextLambda = c_2.c(375947000, false, TopBarIconTextLambda.instance);
    private static o_2 topBarSecondTextLambda = c_2.c(655709868, false, TopBarSecondTextLambda.instance);
    private static o_2 topBarSecondIconTextLambda = c_2.c(-196118609, false, TopBarSecondIconTextLambda.instance);
    private static o_2 topBarThirdTextLambda = c_2.c(-1990305328, false, TopBarThirdTextLambda.instance);
    private static o_2 topBarThirdIconTextLambda = c_2.c(196397011, false, TopBarThirdIconTextLambda.instance);
    private static o_2 topBarFourthTextLambda = c_2.c(1753027757, false, TopBarFourthTextLambda.instance);
    private static o_2 topBarFourthIconTextLambda = c_2.c(901199280, false, TopBarFourthIconTextLambda.instance);

    /**
     * The fields are private and assigned only at class initialisation, so each getter returns the
     * same object on every call.
     */
    public final o_2 getTopBarIconLambda() {
        return topBarIconLambda;
    }

    public final o_2 getTopBarFourthIconTextLambda() {
        return topBarFourthIconTextLambda;
    }

    public final o_2 getTopBarSecondIconLambda() {
        return topBarSecondIconLambda;
    }

    public final o_2 getTopBarTextLambda() {
        return topBarTextLambda;
    }

    public final o_2 getTopBarIconTextLambda() {
        return topBarIconTextLambda;
    }

    public final o_2 getTopBarSecondTextLambda() {
        return topBarSecondTextLambda;
    }

    public final o_2 getTopBarSecondIconTextLambda() {
        return topBarSecondIconTextLambda;
    }

    public final o_2 getTopBarThirdTextLambda() {
        return topBarThirdTextLambda;
    }

    public final o_2 getTopBarThirdIconTextLambda() {
        return topBarThirdIconTextLambda;
    }

    public final o_2 getTopBarFourthTextLambda() {
        return topBarFourthTextLambda;
    }
}
