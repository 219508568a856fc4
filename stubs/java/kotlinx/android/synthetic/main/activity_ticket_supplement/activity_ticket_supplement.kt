// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_ticket_supplement
// (kotlinx.android.synthetic.main.activity_ticket_supplement.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_ticket_supplement

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R

val Activity.firstTypeRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.firstTypeRecyclerView)!!
val Activity.secondTypeRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.secondTypeRecyclerView)!!
val Activity.thirdTypeRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.thirdTypeRecyclerView)!!
