// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_edit_contract_info
// (kotlinx.android.synthetic.main.activity_edit_contract_info.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_edit_contract_info

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.R

val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
