// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_reservation_fee_info
// (kotlinx.android.synthetic.main.activity_reservation_fee_info.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_reservation_fee_info

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mcvDeposit: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvDeposit)!!
val Activity.mcvTitle: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvTitle)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
