// Plain source for the names `import kotlinx.android.synthetic.main.activity_give_gold_success.*`
// gives (the Gradle plugin that generated them can't run in this build): each finds its view by id.
package kotlinx.android.synthetic.main.activity_give_gold_success

import android.app.Activity
import android.widget.TextView
import com.dratavan.erban.R

val Activity.tvGold: TextView get() = findViewById(R.id.tvGold)
val Activity.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val Activity.tvSure: TextView get() = findViewById(R.id.tvSure)
