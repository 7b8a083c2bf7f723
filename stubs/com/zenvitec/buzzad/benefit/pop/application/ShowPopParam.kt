// Stand-in for com.zenvitec.buzzad.benefit.pop.application.ShowPopParam of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.application

import android.net.Uri
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

class ShowPopParam(val uri: Uri?, val entryPoint: EntryPoint?, val extraShowPopParam: ExtraShowPopParam?)
