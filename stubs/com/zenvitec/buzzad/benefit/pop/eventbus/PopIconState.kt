// Stand-in for com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState (Pop SDK, absent).
package com.zenvitec.buzzad.benefit.pop.eventbus

enum class PopIconState { COLLAPSE, HIDE, CLOSE }
