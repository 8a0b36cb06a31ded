/*
 * Immutable value carrying one Boolean flag, isOpen; two instances are equal exactly when their
 * flags match.
 */
package com.dratavan.erban.ui.patriarch

data class PmModeChangeEvent(val isOpen: Boolean)
