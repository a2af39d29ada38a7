/*
 * Holds four shared composable lambdas, each created once on first access to this object by
 * wrapping one MapboxContentLambda object whose body draws nothing and only skips its group when
 * recomposition allows.
 */
package app.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object MapComposableSingletons {
    /**
     * Passing false creates each lambda as untracked.
     */
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -1185595322,
        false,
        MapboxContentLambda1
    )

    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        1034626036,
        false,
        MapboxContentLambda2
    )

    val lambda3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        683905523,
        false,
        MapboxContentLambda3
    )

    val lambda4: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        1261054716,
        false,
        MapboxContentLambda4
    )
}
