package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the ad SDK's rewarded video listener. */
public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError error);

    void onReward(ATAdInfo info);

    void onRewardedVideoAdClosed(ATAdInfo info);
}
