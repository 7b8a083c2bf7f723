// Stand-in for the com.zenvitec video SDK's video errors (absent).
package com.zenvitec.buzzvideo.model

enum class VideoError {
    LOAD_FAILED,
    REWARD_POSTBACK_FAILED;

    companion object {
        fun isRewardPostbackError(error: VideoError?): Boolean = error == REWARD_POSTBACK_FAILED
    }
}
