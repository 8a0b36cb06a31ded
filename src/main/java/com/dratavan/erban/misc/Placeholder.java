/*
 * Declares an empty public class with no fields or methods.
 */
package com.dratavan.erban.misc;

public class Placeholder {
}
