// Plain source for the names `import kotlinx.android.synthetic.main.activity_give_gold_to_user.*`
// gives (the Gradle plugin that generated them can't run in this build): each finds its view by id.
package kotlinx.android.synthetic.main.activity_give_gold_to_user

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dratavan.erban.R

val Activity.editGold: EditText get() = findViewById(R.id.editGold)
val Activity.ivAvatar: ImageView get() = findViewById(R.id.ivAvatar)
val Activity.tvCoin: TextView get() = findViewById(R.id.tvCoin)
val Activity.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val Activity.tvId: TextView get() = findViewById(R.id.tvId)
val Activity.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val Activity.tvSure: TextView get() = findViewById(R.id.tvSure)
