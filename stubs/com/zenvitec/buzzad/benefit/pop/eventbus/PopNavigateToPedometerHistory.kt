// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometerHistory (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopNavigateToPedometerHistory
