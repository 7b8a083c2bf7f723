/*
 * Implements the repository by passing category fetching straight to a data source, with no
 * caching, mapping or error handling of its own.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository

import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository
import io.reactivex.Single

class CpsCategoryRepositoryImpl(
    private val cpsCategoryDataSource: CpsCategoryDataSource,
): CpsCategoryRepository {
    override fun fetchCpsCategories(): Single<List<String>> {
        return cpsCategoryDataSource.fetchCpsCategories()
    }
}
