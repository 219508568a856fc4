// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_surrender_clearing_detail2
// (kotlinx.android.synthetic.main.activity_surrender_clearing_detail2.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_surrender_clearing_detail2

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.FrameLayout
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.fragmentApprovalRecord: FrameLayout get() = findViewById<FrameLayout>(R.id.fragmentApprovalRecord)!!
val Activity.mcvActualClearedTime: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvActualClearedTime)!!
val Activity.mcvBottom: MyCheckedTextView get() = findViewById<MyCheckedTextView>(R.id.mcvBottom)!!
val Activity.mcvPaymentMode: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvPaymentMode)!!
val Activity.mcvSurrenderNumber: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvSurrenderNumber)!!
val Activity.mEtRemark: EditText get() = findViewById<EditText>(R.id.mEtRemark)!!
val Activity.mRecyclerViewAttachment: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerViewAttachment)!!
