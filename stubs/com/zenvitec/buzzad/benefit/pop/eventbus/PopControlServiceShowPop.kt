// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServiceShowPop (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.buzzad.benefit.pop.domain.model.PopParams

class PopControlServiceShowPop(val popParams: PopParams)
