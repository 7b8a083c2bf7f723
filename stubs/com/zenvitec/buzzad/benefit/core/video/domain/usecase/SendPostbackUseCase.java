// Stand-in for the com.zenvitec SDK class SendPostbackUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.domain.usecase;

import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPostbackRepositoryImpl;

public class SendPostbackUseCase {
    private final VideoPostbackRepositoryImpl repository;

    public SendPostbackUseCase(VideoPostbackRepositoryImpl repository) {
        this.repository = repository;
    }
}
