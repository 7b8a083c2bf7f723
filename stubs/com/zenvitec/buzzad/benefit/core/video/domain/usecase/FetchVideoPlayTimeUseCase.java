// Stand-in for the com.zenvitec SDK class FetchVideoPlayTimeUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.domain.usecase;

import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPlayTimeRepositoryImpl;

public class FetchVideoPlayTimeUseCase {
    private final VideoPlayTimeRepositoryImpl repository;

    public FetchVideoPlayTimeUseCase(VideoPlayTimeRepositoryImpl repository) {
        this.repository = repository;
    }
}
