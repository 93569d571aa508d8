// Stand-in for com.google.android.gms.wallet.WalletConstants (Google Pay, play-services-wallet): the
// environments, with the library's values.
package com.google.android.gms.wallet;

/**
 * Google Pay constants.
 */
public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
