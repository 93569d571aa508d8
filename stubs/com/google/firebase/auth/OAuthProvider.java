// Stand-in for com.google.firebase.auth.OAuthProvider (Firebase Auth): a web sign-in provider such as
// "apple.com", with the scopes and custom parameters it is built with.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A provider whose sign-in runs on the provider's web page.
 */
public final class OAuthProvider {

    final String providerId;
    final List<String> scopes;
    /**
     * Scopes and custom parameters are kept but sent nowhere; sign-in in this stub reads only the
     * provider id.
     */
    final Map<String, String> customParameters;

    private OAuthProvider(String providerId, List<String> scopes, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.scopes = scopes;
        this.customParameters = customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * Builds a provider.
     */
    public static final class Builder {

        private final String providerId;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new ArrayList<>(scopes), new HashMap<>(customParameters));
        }
    }
}
