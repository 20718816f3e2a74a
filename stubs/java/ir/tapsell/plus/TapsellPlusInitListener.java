// Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), not the real one: plain classes with the
// members the app calls; callbacks are delivered, no ad is ever loaded or shown, no reward is given.
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

public interface TapsellPlusInitListener {
    void onInitializeSuccess(AdNetworks adNetworks);

    void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError);
}
