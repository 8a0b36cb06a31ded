package com.dratavan.erban.event.chathall;

/**
 * A contact was picked in the mention search.
 */
public class SearchSelectEvent {
}
