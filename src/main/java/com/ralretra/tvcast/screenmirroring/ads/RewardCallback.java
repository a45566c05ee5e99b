/*
 * RewardAds calls Dismiss when a rewarded ad is dismissed or fails to show.
 */
package com.ralretra.tvcast.screenmirroring.ads;

public interface RewardCallback {


    void Dismiss();

    void Fail();


}
