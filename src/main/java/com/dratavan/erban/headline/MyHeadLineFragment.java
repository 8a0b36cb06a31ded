package com.dratavan.erban.headline;

import com.dratavan.xchat_android_core.UriProvider;

/**
 * The headlines that concern the user (the headline page's related-to-me view).
 */
public class MyHeadLineFragment extends HeadLineFragment {

    public static MyHeadLineFragment newInstance() {
        return new MyHeadLineFragment();
    }

    @Override
    protected String getUrl() {
        return UriProvider.getRelatedToMeHeadLineUrl();
    }
}
