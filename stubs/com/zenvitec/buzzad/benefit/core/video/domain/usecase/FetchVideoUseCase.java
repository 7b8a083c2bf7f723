// Stand-in for the com.zenvitec SDK class FetchVideoUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.domain.usecase;

import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl;

public class FetchVideoUseCase {
    private final VideoRepositoryImpl repository;

    public FetchVideoUseCase(VideoRepositoryImpl repository) {
        this.repository = repository;
    }
}
