/*
 * Abstract base that fixes an enabled flag at construction and exposes it read-only.
 */
package app.fsm;

public abstract class BooleanHolder {
    private final boolean enabled;

    public BooleanHolder(boolean enabled2) {
        this.enabled = enabled2;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
