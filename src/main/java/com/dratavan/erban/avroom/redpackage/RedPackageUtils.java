/*
 * Declares a class with no fields or methods.
 */
package com.dratavan.erban.avroom.redpackage;

public class RedPackageUtils {
}
