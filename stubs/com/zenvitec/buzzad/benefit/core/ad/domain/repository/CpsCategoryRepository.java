// Stand-in for the com.zenvitec SDK's CPS category repository interface (absent).
package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import java.util.List;

import io.reactivex.Single;

public interface CpsCategoryRepository {
    Single<List<String>> fetchCpsCategories();
}
