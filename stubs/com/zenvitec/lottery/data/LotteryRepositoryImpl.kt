// Stand-in for com.zenvitec.lottery.data.LotteryRepositoryImpl of the absent lottery API.
package com.zenvitec.lottery.data

class LotteryRepositoryImpl(val remoteDataSource: LotteryRemoteDataSource)
