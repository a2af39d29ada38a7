/*
 * Holds one shared composable lambda, built once at class initialization from
 * SimpleSheetCloseTopAppBarLambda.INSTANCE with a fixed key. getLambda always returns that object.
 */
package app.torsavik;

import functions.Function2;

import lambdas.ComposableLambdaFactory;

public final class SimpleSheetCloseTopAppBarHolder {
    public static final SimpleSheetCloseTopAppBarHolder INSTANCE = new SimpleSheetCloseTopAppBarHolder();
    private static Function2 lambda = ComposableLambdaFactory.create(1527527593, false, SimpleSheetCloseTopAppBarLambda.INSTANCE);

    public final Function2 getLambda() {
        return lambda;
    }
}
