// Stand-in for the com.zenvitec SDK's reward outcome (absent).
package com.zenvitec.buzzad.benefit.presentation.reward;

public enum RewardResult {
    SUCCESS,
    ALREADY_PARTICIPATED,
    REWARD_FAILED,
    NETWORK_ERROR
}
