// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.container.FeedContainerType of the com.zenvitec SDK (absent): where a feed opens.
package com.zenvitec.buzzad.benefit.presentation.feed.container

enum class FeedContainerType { Pop, FullScreen }
