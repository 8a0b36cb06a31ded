/*
 * Confirms a finished transfer by showing the recipient's nickname and the amount, both read from
 * extras that start puts in. The button only closes the screen.
 */
package com.dratavan.erban.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import kotlinx.android.synthetic.main.activity_give_gold_success.*

class GiveGoldSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_give_gold_success)
        initTitleBar("转赠到寻梦帐号")
        tvNickname.text = "转赠给:" + intent.getStringExtra("nickname")
        // The amount arrives as a string and goes through toInt before display, so "0100" is shown
        // as 100.
        tvGold.text = "${intent.getStringExtra("gold").toInt()}钻石"

        tvSure.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads.
         */
        fun start(context: Context, gold: String, nickname: String) {
            val intent = Intent(context, GiveGoldSuccessActivity::class.java)
            intent.putExtra("gold", gold)
            intent.putExtra("nickname", nickname)
            context.startActivity(intent)
        }
    }

}
