// Stand-in for com.zenvitec.buzzad.benefit.pop.application.ShowInAppPopParam of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.application

import android.app.Activity
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.pop.BuzzAdInAppPopUseCase
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

class ShowInAppPopParam(
    val inAppPopUseCase: BuzzAdInAppPopUseCase,
    val activity: Activity,
    val container: ViewGroup,
    val entryPoint: EntryPoint,
    val extraShowPopParam: ExtraShowPopParam?
)
