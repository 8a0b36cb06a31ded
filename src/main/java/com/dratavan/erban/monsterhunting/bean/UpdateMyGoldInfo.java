/*
 * Data-binding observable type with no fields or methods of its own.
 */
package com.dratavan.erban.monsterhunting.bean;

import androidx.databinding.BaseObservable;

public class UpdateMyGoldInfo extends BaseObservable {
}
