// Stand-in for the com.zenvitec SDK's reward result mapping (absent): a server result code or a failure becomes a RewardResult.
package com.zenvitec.buzzad.benefit.core.ad.reward;

import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

public class RewardErrorFactory {
    /** A code the SDK does not know is a failed reward. */
    public RewardResult create(String resultCode) {
        for (RewardResult result : RewardResult.values()) {
            if (result.name().equals(resultCode)) {
                return result;
            }
        }
        return RewardResult.REWARD_FAILED;
    }

    public RewardResult create(Throwable throwable) {
        return RewardResult.NETWORK_ERROR;
    }
}
