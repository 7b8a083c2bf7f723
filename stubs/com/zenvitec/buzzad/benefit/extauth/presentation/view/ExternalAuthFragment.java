// Stand-in for the com.zenvitec SDK's external login screen (absent): the stand-in login signs in within
// ExternalAuthViewManager, so nothing opens it; it holds the view model factory it is injected with.
package com.zenvitec.buzzad.benefit.extauth.presentation.view;

import androidx.fragment.app.Fragment;

import com.zenvitec.dagger.base.ViewModelFactory;

public class ExternalAuthFragment extends Fragment {
    ViewModelFactory viewModelFactory;
}
