// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometer (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopNavigateToPedometer
