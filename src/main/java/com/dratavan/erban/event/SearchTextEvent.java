package com.dratavan.erban.event;

/**
 * The search word to show in the home title.
 */
public class SearchTextEvent {

    private final String searchText;

    public SearchTextEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
