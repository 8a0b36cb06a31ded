/*
 * PagerEvent has no fields, so only its type carries meaning.
 */
package com.dratavan.erban.event

class PagerEvent
