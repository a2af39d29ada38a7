/*
 * Holds one shared composable lambda, built once at class initialization from
 * SimpleSheetBackNavigationTopAppBarLambda.INSTANCE with a fixed key. getLambda returns that same
 * object on every call.
 */
package app.torsavik;

import functions.Function2;

import lambdas.ComposableLambdaFactory;

public final class SimpleSheetBackNavigationTopAppBarHolder {
    public static final SimpleSheetBackNavigationTopAppBarHolder INSTANCE = new SimpleSheetBackNavigationTopAppBarHolder();
    private static Function2 lambda = ComposableLambdaFactory.create(1875944526, false, SimpleSheetBackNavigationTopAppBarLambda.INSTANCE);

    public final Function2 getLambda() {
        return lambda;
    }
}
