// Stand-in for sticky-layoutmanager (com.jay.widget): an adapter that says which rows are section headers.
package com.jay.widget;

public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
