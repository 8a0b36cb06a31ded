/*
 * Data-binding observable holding a private result string that starts out empty.
 */
package com.dratavan.erban.monsterhunting.bean;

import androidx.databinding.BaseObservable;

public class AttackMonsterResultInfo extends BaseObservable {

    private String result;

    public AttackMonsterResultInfo(){
        result="";
    }
}
