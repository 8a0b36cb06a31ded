/*
 * Empty base class with no fields or methods for view models.
 */
package com.dratavan.erban.base;

public class BaseVM {
}
