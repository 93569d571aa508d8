// Stand-in for com.google.android.gms.wallet.Wallet (Google Pay, play-services-wallet): makes the
// PaymentsClient for an activity and environment.
package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Entry point of Google Pay.
 */
public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    /**
     * Options of a payments client: its environment.
     */
    public static final class WalletOptions {

        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        /**
         * Builds wallet options; the environment defaults to production.
         */
        public static final class Builder {

            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
