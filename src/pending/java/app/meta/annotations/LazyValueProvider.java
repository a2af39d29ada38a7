/*
 * Function0 adapter tied to one LazyAnnotations instance; each invoke returns
 * LazyAnnotations.compute applied to that instance.
 */
package app.meta.annotations;

import kotlin.jvm.functions.Function0;

class LazyValueProvider implements Function0 {
    private final LazyAnnotations receiver;

    public LazyValueProvider(LazyAnnotations receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        return LazyAnnotations.compute(this.receiver);
    }
}
