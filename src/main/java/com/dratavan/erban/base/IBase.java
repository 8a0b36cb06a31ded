/*
 * Empty marker interface that IAcitivityBase extends; it declares no methods.
 */
package com.dratavan.erban.base;

public interface IBase {
}
