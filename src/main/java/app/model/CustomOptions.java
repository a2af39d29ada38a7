/*
 * Immutable value holding one AvatarType, which may be null, with equality, hash and text form all
 * based on that single field. Two instances are equal when their avatars are the same reference or
 * both null.
 */
package app.model;

import app.auth2.AvatarType;

public final class CustomOptions {
    private final AvatarType avatar;

    public CustomOptions(AvatarType avatar2) {
        this.avatar = avatar2;
    }

    public final AvatarType getAvatar() {
        return this.avatar;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomOptions) || this.avatar != ((CustomOptions) other).avatar) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AvatarType avatarType = this.avatar;
        // A null avatar hashes to 0, so two instances without an avatar still share a hash.
        if (avatarType == null) {
            return 0;
        }
        return avatarType.hashCode();
    }

    @Override
    public String toString() {
        return "CustomisedOptions(avatar=" + this.avatar + ')';
    }
}
