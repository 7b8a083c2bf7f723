// Stand-in for com.zenvitec.lottery.LotteryUseCase of the absent lottery API: the lottery ticket and the daily draw.
package com.zenvitec.lottery

import com.zenvitec.lottery.data.LotteryRepositoryImpl
import com.zenvitec.lottery.model.Lottery
import io.reactivex.Single

class LotteryUseCase(private val repository: LotteryRepositoryImpl) {
    fun fetchLottery(): Single<Lottery> = repository.remoteDataSource.fetch()

    fun draw(): Single<Int> = repository.remoteDataSource.draw()
}
