/*
 * Lets the user edit a team manifesto: start passes the current text, which fills the editor, and
 * the save button hands non-empty input to EditDescViewModel, whose saveResult closes the screen
 * on success.
 */
package com.dratavan.erban.defendteam

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.databinding.ActivityDefendTeamEditDescBinding
import com.dratavan.erban.defendteam.viewmodel.EditDescViewModel
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_defend_team_edit_desc)
class DefendTeamEditDescActivity : BaseViewBindingActivity<ActivityDefendTeamEditDescBinding>() {

    companion object {
        fun start(context: Context, manifesto: String?) {
            val intent = Intent(context, DefendTeamEditDescActivity::class.java)
            intent.putExtra("manifesto", manifesto)
            context.startActivity(intent)
        }
    }

    val manifesto by lazy { intent.getStringExtra("manifesto") }
    val viewModel: EditDescViewModel by viewModels()

    override fun init() {
        initTitleBar("守护团")

        binding.saveText.setOnClickListener {
            // Empty or null input only shows a prompt toast and sends nothing.
            val text = binding.editDesc.text?.toString()
            if (text.isNullOrEmpty()) {
                "请输入您的宣言".toast()
            } else {
                viewModel.updateDesc(text)
            }
        }
        // A null extra leaves the field empty; otherwise the cursor goes to the end, for example
        // offset 5 for a five-character manifesto.
        manifesto?.let {
            binding.editDesc.setText(it)
            binding.editDesc.setSelection(it.length)
        }

        // Only true finishes the screen; false or null keeps it open so the user can try again.
        viewModel.saveResult.observe(this) { result ->
            if (result == true) {
                "保存宣言成功".toast()
                finish()
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }
}
