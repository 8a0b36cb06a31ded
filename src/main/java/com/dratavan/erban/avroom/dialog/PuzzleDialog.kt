/*
 * An inline panel, not a window dialog, that shows a room puzzle under two tabs: the riddle and
 * the answer. showPuzzle stores the item, makes the view visible and enters state 1. switchState
 * decides which controls appear, using isLoginUserHost to compare the logged-in uid with the uid
 * on the host mic. showTab fills the shared content text for the chosen tab. In state 2 the answer
 * counts as revealed, so every viewer can read it; in state 1 only the host can. Button taps go to
 * an optional listener set through setListener.
 */
package com.dratavan.erban.avroom.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.home.bean.PuzzleItem
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.bean.RoomInfo
import com.dratavan.xchat_android_core.user.UserModel

/**
 * 房间谜题面板，分汤面、汤底两个标签
 */
class PuzzleDialog(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Stays null until showPuzzle runs; before that, the title, riddle and answer are all set to
     * null text.
     */
    private var puzzleItem:PuzzleItem? = null
    private var listener:OnPuzzleActionListener? = null
    private val soupTabId = 1
    private val answerTabId = 2
    /**
     * Holds the state last passed to switchState, 1 for unrevealed and 2 for revealed. showTab
     * reads it to decide whether a non-host may see the answer.
     */
    private var currentState = 1

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_room_puzzle, this)
        findViewById<TextView>(R.id.puzzle_dialog_soup).setOnClickListener { onSoupTabClicked(it) }
        findViewById<TextView>(R.id.puzzle_dialog_anwser).setOnClickListener { onAnswerTabClicked(it) }
        findViewById<ImageView>(R.id.puzzle_dialog_close).setOnClickListener { onCloseClicked(it) }
        findViewById<ImageView>(R.id.puzzle_dialog_rule).setOnClickListener { onRuleClicked(it) }
        findViewById<TextView>(R.id.puzzle_dialog_result).setOnClickListener { onResultClicked(it) }
        findViewById<TextView>(R.id.puzzle_dialog_random).setOnClickListener { onRandomClicked(it) }
        findViewById<TextView>(R.id.puzzle_dialog_choose).setOnClickListener { onChooseClicked(it) }
    }

    private fun onSoupTabClicked(view: View) {
        showTab(soupTabId)
    }

    private fun onAnswerTabClicked(view: View) {
        showTab(answerTabId)
    }

    private fun onCloseClicked(view: View) {
        listener?.onClose()

    }

    private fun onRuleClicked(view: View) {
        listener?.onRule()
    }

    private fun onResultClicked(view: View) {
        listener?.onResult()
    }

    private fun onRandomClicked(view: View) {
        listener?.onRandom()
    }

    private fun onChooseClicked(view: View) {
        listener?.onChoose()
    }


    /**
     * The host seat depends on the room type: single rooms use POSITION_BOSS_MIC, and every other
     * case, including no cached room info, uses position 0. The seat's uid is compared as a string
     * with the cached login uid, so an empty seat gives false. The !! throws if the seat is
     * occupied but no login user is cached.
     */
    private fun isLoginUserHost():Boolean{
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo
        val micUid = if (roomInfo!=null&&roomInfo.type==RoomInfo.ROOM_TYPE_SINGLE){
            AvRoomDataManager.get().getRoomQueueMemberUidByMicPosition(AvRoomDataManager.POSITION_BOSS_MIC)
        }else{
            AvRoomDataManager.get().getRoomQueueMemberUidByMicPosition(0)
        }
        val cacheLoginUserInfo = UserModel.get().cacheLoginUserInfo
        if (micUid!=null&&micUid.equals(cacheLoginUserInfo!!.uid.toString())){
            return true
        }else{
            return false
        }
    }

    /**
     * Both tabs are first reset to grey so that only the selected one ends up highlighted. Any
     * other tab id leaves both tabs grey and the content unchanged.
     */
    private fun showTab(tab:Int){
        findViewById<TextView>(R.id.puzzle_dialog_soup).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.puzzle_dialog_anwser).setTextColor(Color.parseColor("#333333"))

        if (tab==soupTabId){
            findViewById<TextView>(R.id.puzzle_dialog_soup).setTextColor(Color.parseColor("#1F8EF7"))
            val findViewById = findViewById<TextView>(R.id.puzzle_dialog_content)
            findViewById.text = puzzleItem?.riddle

        }else if (tab==answerTabId){
            findViewById<TextView>(R.id.puzzle_dialog_anwser).setTextColor(Color.parseColor("#1F8EF7"))
            val findViewById = findViewById<TextView>(R.id.puzzle_dialog_content)
            // For example, a non-host in state 1 gets the waiting message, while the same user in
            // state 2 sees the answer; the host always sees it.
            findViewById.text = if (isLoginUserHost()||currentState==2) puzzleItem?.answer else "待主持揭秘，请小伙伴们加油推理哦～"
        }
    }


    fun showPuzzle(puzzle: PuzzleItem) {
        puzzleItem = puzzle
        visibility = View.VISIBLE
        switchState(1)
    }

    /**
     * Re-applies the current state, which re-checks who holds the host mic, so the host-only
     * controls follow mic changes.
     */
    fun refresh(){
        switchState(currentState)
    }

    fun setListener(listener: OnPuzzleActionListener) {
        this.listener = listener
    }

    /**
     * 切换不通状态
     */
    fun switchState(state:Int){
        currentState = state
        // Host status is read once here and reused for the close button, the result button and the
        // finish layout in this pass.
        val isMicHost = isLoginUserHost()
        findViewById<ImageView>(R.id.puzzle_dialog_close).visibility = if(isMicHost) View.VISIBLE else View.GONE
        // Any state other than 1 or 2 only updates the stored state and the close button's
        // visibility.
        when(state){
            1->{
                findViewById<TextView>(R.id.puzzle_dialog_title).text = puzzleItem?.puzzleTitle
                findViewById<TextView>(R.id.puzzle_dialog_anwser).text = "汤底"
                findViewById<TextView>(R.id.puzzle_dialog_result).visibility = if(isMicHost) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.puzzle_dialog_finish_layout).visibility = View.GONE
                showTab(soupTabId)
            }
            2->{
                findViewById<TextView>(R.id.puzzle_dialog_title).text = puzzleItem?.puzzleTitle
                findViewById<TextView>(R.id.puzzle_dialog_anwser).text = "汤底（已揭秘）"
                findViewById<TextView>(R.id.puzzle_dialog_result).visibility = View.GONE
                findViewById<LinearLayout>(R.id.puzzle_dialog_finish_layout).visibility = if(isMicHost) View.VISIBLE else View.GONE
                showTab(answerTabId)
            }
        }
    }

    /**
     * Callbacks for the panel's buttons; the panel performs none of these actions itself and only
     * forwards each tap.
     */
    interface OnPuzzleActionListener {
        fun onRandom()
        fun onChoose()
        fun onClose()
        fun onRule()
        fun onResult()
    }
}
