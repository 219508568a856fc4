// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_change_room_settlement_preview
// (kotlinx.android.synthetic.main.activity_change_room_settlement_preview.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_change_room_settlement_preview

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R

val Activity.mRecyclerViewNewRoom: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerViewNewRoom)!!
val Activity.mRecyclerViewOldRoom: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerViewOldRoom)!!
