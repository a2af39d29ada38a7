/*
 * Holds one shared composable lambda, created once at class initialization from
 * RouteSearchViewsLambda.INSTANCE with a fixed key. getLambda returns that same instance each
 * time.
 */
package routecalculator;

import functions.Function2;

import lambdas.ComposableLambdaFactory;

public final class RouteSearchViewsHolder {
    public static final RouteSearchViewsHolder INSTANCE = new RouteSearchViewsHolder();
    private static Function2 lambda = ComposableLambdaFactory.create(672362767, false, RouteSearchViewsLambda.INSTANCE);

    public final Function2 getLambda() {
        return lambda;
    }
}
