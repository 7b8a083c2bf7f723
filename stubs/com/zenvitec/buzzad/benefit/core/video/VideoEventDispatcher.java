// Stand-in for the com.zenvitec SDK class VideoEventDispatcher (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video;

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase;
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardErrorFactory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoPlayTimeUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.SendPostbackUseCase;

public class VideoEventDispatcher {
    private final FetchVideoUseCase fetchVideoUseCase;
    private final FetchVideoPlayTimeUseCase fetchVideoPlayTimeUseCase;
    private final SendPostbackUseCase sendPostbackUseCase;
    private final RequestEventUrlUseCase requestEventUrlUseCase;
    private final RewardErrorFactory rewardErrorFactory;

    public VideoEventDispatcher(FetchVideoUseCase fetchVideoUseCase, FetchVideoPlayTimeUseCase fetchVideoPlayTimeUseCase, SendPostbackUseCase sendPostbackUseCase, RequestEventUrlUseCase requestEventUrlUseCase, RewardErrorFactory rewardErrorFactory) {
        this.fetchVideoUseCase = fetchVideoUseCase;
        this.fetchVideoPlayTimeUseCase = fetchVideoPlayTimeUseCase;
        this.sendPostbackUseCase = sendPostbackUseCase;
        this.requestEventUrlUseCase = requestEventUrlUseCase;
        this.rewardErrorFactory = rewardErrorFactory;
    }
}
