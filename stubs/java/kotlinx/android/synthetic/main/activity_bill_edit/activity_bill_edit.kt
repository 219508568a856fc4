// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_bill_edit
// (kotlinx.android.synthetic.main.activity_bill_edit.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_bill_edit

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.dalvabex.xiaoshuidi.R

val Activity.mEtRemark: EditText get() = findViewById<EditText>(R.id.mEtRemark)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Activity.mTvTotal: TextView get() = findViewById<TextView>(R.id.mTvTotal)!!
