// Plain source for the names `import kotlinx.android.synthetic.main.activity_give_gold.*` gives
// (the Gradle plugin that generated them can't run in this build): each finds its view by id.
package kotlinx.android.synthetic.main.activity_give_gold

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.R

val Activity.llSearch: LinearLayout get() = findViewById(R.id.llSearch)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tvLately: TextView get() = findViewById(R.id.tvLately)
