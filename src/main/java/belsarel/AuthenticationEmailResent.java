/*
 * Property-less analytics event whose constructor fixes its type for a resent authentication
 * email.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Authentication Email Resent
 */
public final class AuthenticationEmailResent extends BaseEvent {
    public AuthenticationEmailResent(){
        setEventType("Authentication Email Resent");
    }
}
