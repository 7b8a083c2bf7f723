// Stand-in for com.zenvitec.lottery.data.LotteryMapper of the absent lottery API: reads a lottery entry.
package com.zenvitec.lottery.data

import com.zenvitec.lottery.model.Lottery
import org.json.JSONObject

class LotteryMapper {
    /** {"numbers": [drawn numbers, one a day], "days": n, "winning": [numbers], "today": day of the lottery, from 1} */
    fun map(entry: JSONObject): Lottery {
        val numbers = entry.optJSONArray("numbers")
        val winning = entry.optJSONArray("winning")
        return Lottery(
            List(numbers?.length() ?: 0) { numbers!!.getInt(it) },
            entry.optInt("days", 7),
            winning?.let { w -> List(w.length()) { w.getInt(it) } },
            entry.getInt("today")
        )
    }
}
