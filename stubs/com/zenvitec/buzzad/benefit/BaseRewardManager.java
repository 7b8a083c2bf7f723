// Stand-in for the com.zenvitec SDK class BaseRewardManager (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;

public class BaseRewardManager {
    private final BaseRewardUseCase baseRewardUseCase;
    private final BuzzAdBenefitCore core;

    public BaseRewardManager(BaseRewardUseCase baseRewardUseCase, BuzzAdBenefitCore core) {
        this.baseRewardUseCase = baseRewardUseCase;
        this.core = core;
    }

    /** Told the base reward a unit's feed gives now. */
    public interface BaseRewardListener {
        void onBaseRewardLoaded(int baseReward);
    }

    /** The reward of the local ad source's entry "zenvitec" / "base-reward:<unit id>" (0 without one), later on the main looper. */
    public void getAvailableFeedBaseReward(String unitId, BaseRewardListener listener) {
        stub.ads.LocalAdSource.Answer answer = stub.ads.LocalAdSource.request("zenvitec", "base-reward:" + unitId);
        int reward = answer != null && answer.entry != null ? answer.entry.optInt("reward", 0) : 0;
        stub.ads.LocalAdSource.post(() -> listener.onBaseRewardLoaded(reward));
    }

    /** Nothing is cached here, so there is nothing to clear. */
    public void clear() {
    }
}
