package com.altenex.unerriar;

import kreatiffchik.tvoibatia.batlookiv.R;

/** Ids of the views that the screens look up. */
public final class ViewIds {
    public static final int webView = R.id.webView;

    private ViewIds() {
    }
}
