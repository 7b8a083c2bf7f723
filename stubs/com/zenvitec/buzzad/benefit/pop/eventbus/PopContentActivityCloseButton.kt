// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityCloseButton (Pop SDK event, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

class PopContentActivityCloseButton
