// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityFinish (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopContentActivityFinish
