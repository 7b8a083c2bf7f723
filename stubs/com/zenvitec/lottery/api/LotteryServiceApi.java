// Stand-in for com.zenvitec.lottery.api.LotteryServiceApi of the absent lottery API: the Retrofit service (the local ad source answers instead).
package com.zenvitec.lottery.api;

public interface LotteryServiceApi {
}
