/*
 * Formats with the "#,###" pattern of DecimalFormat in the default locale.
 */
package com.dratavan.erban.utils;

import java.text.DecimalFormat;

/**
 * Numbers with thousands separators, e.g. 1,234,567.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String format(long number) {
        return new DecimalFormat("#,###").format(number);
    }
}
