// Stand-in for SmartRefreshLayout 1.x: the refresh container as its listeners see it.
package com.scwang.smartrefresh.layout.api;


public interface RefreshLayout {
}
