/*
 * PagerSelectTabEvent carries one Int position; as a data class it compares by value.
 */
package com.dratavan.erban.event

data class PagerSelectTabEvent(val position : Int)
