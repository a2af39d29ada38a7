/*
 * Declares one factory operation that builds a TokenRequest from a provider type, client id and
 * secret, a native-client flag, a resource, a scope list, a public key, usage domains and an
 * availability status.
 */
package app.auth.token;

import status.Availability;

import token.ProviderType;
import token.TokenRequest;

import java.security.PublicKey;
import java.util.List;

public interface TokenRequestFactory {
    TokenRequest requestToken(
            ProviderType providerType,
            String clientId,
            String clientSecret,
            boolean isNativeClient,
            String resource,
            List scopes,
            PublicKey cryptoKeys, String usageDomains,
            Availability availability);
}
