// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.UpdateProgressPopIconParams (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIconParams

class UpdateProgressPopIconParams(val progressPopIconParams: ProgressPopIconParams)
