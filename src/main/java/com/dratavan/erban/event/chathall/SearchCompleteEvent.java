package com.dratavan.erban.event.chathall;

/**
 * The mention search is done; the picker confirms what is picked.
 */
public class SearchCompleteEvent {
}
