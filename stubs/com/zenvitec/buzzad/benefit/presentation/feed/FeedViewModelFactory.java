// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory of the com.zenvitec SDK (absent): the feed's view model factory.
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.lifecycle.ViewModel;
import com.zenvitec.dagger.base.ViewModelFactory;
import java.util.Map;
import javax.inject.Provider;

public class FeedViewModelFactory extends ViewModelFactory {
    public FeedViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        super(providers);
    }
}
