// Stand-in for the com.zenvitec video SDK's video fetch use case (absent). The VAST server is stood in for: the tag a
// creative gives is the address of its media file.
package com.zenvitec.buzzvideo.domain

import io.reactivex.Single

open class RequestClickAndFetchVideoItemUsecase {
    open fun fetchMediaUrl(vastTag: String): Single<String> =
        if (vastTag.isEmpty()) Single.error(IllegalArgumentException("no video tag")) else Single.just(vastTag)
}
