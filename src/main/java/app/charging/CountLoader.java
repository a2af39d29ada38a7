/*
 * Holds a nullable Integer state whose starting value comes from the count field, and count()
 * returns its current value.
 */
package app.charging;

import app.plunge.data.MutableStateHolder;

public final class CountLoader extends MutableStateHolder<Integer> {
    private Integer count;

    @Override
    protected Integer initialValue() {
        return this.count;
    }

    // The form IntegerStore reads it in.
    public Integer count() {
        return getCurrentValue();
    }
}
