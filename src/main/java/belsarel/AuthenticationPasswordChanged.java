/*
 * Property-less analytics event whose constructor fixes its type for a changed password.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Authentication Password Changed
 */
public final class AuthenticationPasswordChanged extends BaseEvent {
    public AuthenticationPasswordChanged(){
        setEventType("Authentication Password Changed");
    }
}
