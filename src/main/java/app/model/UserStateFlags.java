/*
 * Immutable set of six boolean account flags, compared, hashed and printed field by field. Values
 * are fixed at construction. To change one, call copy, or copy$default with a bit mask, to get a
 * new instance. The six fields keep one order throughout: the constructor, copy, the component1 to
 * component6 accessors, equals, hashCode and toString all follow it.
 */
package app.model;

public final class UserStateFlags {
    private final boolean canSetPassword;
    private final boolean hasEVs;
    private final boolean hasMinevo;
    private final boolean hasSetPassword;
    private final boolean hasValidPaymentInstruction;
    private final boolean isFleetDriver;

    /**
     * Arguments map to fields strictly by position; the third argument, hasCalsavel, is stored in
     * hasMinevo.
     */
    public UserStateFlags(boolean canSetPassword2, boolean hasEVs2, boolean hasCalsavel, boolean hasSetPassword2, boolean hasValidPaymentInstruction2, boolean isFleetDriver2) {
        this.canSetPassword = canSetPassword2;
        this.hasEVs = hasEVs2;
        this.hasMinevo = hasCalsavel;
        this.hasSetPassword = hasSetPassword2;
        this.hasValidPaymentInstruction = hasValidPaymentInstruction2;
        this.isFleetDriver = isFleetDriver2;
    }

    // Each set bit in mask keeps the value of the given instance for that argument.
    public static UserStateFlags copy$default(UserStateFlags userStateFlags, boolean canSetPassword2, boolean hasEVs2, boolean hasCalsavel, boolean hasSetPassword2, boolean hasValidPaymentInstruction2, boolean isFleetDriver2, int mask, Object marker) {
        // Bits 1, 2, 4, 8, 16 and 32 select the six arguments in constructor order. Example: mask
        // 5 (1 + 4) keeps canSetPassword and hasMinevo from userStateFlags and takes the other
        // four from the arguments. Mask 0 uses all arguments, and mask 63 returns an equal copy.
        // The marker argument is not read.
        return userStateFlags.copy((mask & 1) != 0 ? userStateFlags.canSetPassword : canSetPassword2, (mask & 2) != 0 ? userStateFlags.hasEVs : hasEVs2, (mask & 4) != 0 ? userStateFlags.hasMinevo : hasCalsavel, (mask & 8) != 0 ? userStateFlags.hasSetPassword : hasSetPassword2, (mask & 16) != 0 ? userStateFlags.hasValidPaymentInstruction : hasValidPaymentInstruction2, (mask & 32) != 0 ? userStateFlags.isFleetDriver : isFleetDriver2);
    }

    /**
     * component1 to component6 return the fields in constructor order, so positional destructuring
     * yields canSetPassword first and isFleetDriver last.
     */
    public final boolean component1() {
        return this.canSetPassword;
    }

    public final boolean component2() {
        return this.hasEVs;
    }

    public final boolean component3() {
        return this.hasMinevo;
    }

    public final boolean component4() {
        return this.hasSetPassword;
    }

    public final boolean component5() {
        return this.hasValidPaymentInstruction;
    }

    public final boolean component6() {
        return this.isFleetDriver;
    }

    public final boolean getCanSetPassword() {
        return this.canSetPassword;
    }

    public final boolean getHasSetPassword() {
        return this.hasSetPassword;
    }

    public final boolean getHasEVs() {
        return this.hasEVs;
    }

    public final boolean getHasValidPaymentInstruction() {
        return this.hasValidPaymentInstruction;
    }

    public final boolean getHasMinevo() {
        return this.hasMinevo;
    }

    public final boolean isFleetDriver() {
        return this.isFleetDriver;
    }

    /**
     * Always builds a new instance and leaves the receiver unchanged.
     */
    public final UserStateFlags copy(boolean canSetPassword2, boolean hasEVs2, boolean hasCalsavel, boolean hasSetPassword2, boolean hasValidPaymentInstruction2, boolean isFleetDriver2) {
        return new UserStateFlags(canSetPassword2, hasEVs2, hasCalsavel, hasSetPassword2, hasValidPaymentInstruction2, isFleetDriver2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserStateFlags)) {
            return false;
        }
        UserStateFlags userStateFlags = (UserStateFlags) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.canSetPassword != userStateFlags.canSetPassword) {
            return false;
        }
        if (this.hasEVs != userStateFlags.hasEVs) {
            return false;
        }
        if (this.hasMinevo != userStateFlags.hasMinevo) {
            return false;
        }
        if (this.hasSetPassword != userStateFlags.hasSetPassword) {
            return false;
        }
        if (this.hasValidPaymentInstruction != userStateFlags.hasValidPaymentInstruction) {
            return false;
        }
        return this.isFleetDriver == userStateFlags.isFleetDriver;
    }

    @Override
    public int hashCode() {
        // Folds the six Boolean hash codes with the multiply-by-31 scheme in constructor order, so
        // equal instances always hash equally. Boolean.hashCode gives 1231 for true and 1237 for
        // false.
        return (((((((((Boolean.hashCode(this.canSetPassword) * 31) + Boolean.hashCode(this.hasEVs)) * 31) + Boolean.hashCode(this.hasMinevo)) * 31) + Boolean.hashCode(this.hasSetPassword)) * 31) + Boolean.hashCode(this.hasValidPaymentInstruction)) * 31) + Boolean.hashCode(this.isFleetDriver);
    }

    @Override
    public String toString() {
        return "UserStateFlags(canSetPassword=" + this.canSetPassword + ", hasEVs=" + this.hasEVs + ", hasMinevo=" + this.hasMinevo + ", hasSetPassword=" + this.hasSetPassword + ", hasValidPaymentInstruction=" + this.hasValidPaymentInstruction + ", isFleetDriver=" + this.isFleetDriver + ')';
    }
}
