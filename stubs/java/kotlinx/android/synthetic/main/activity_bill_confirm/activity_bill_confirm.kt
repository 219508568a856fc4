// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_bill_confirm
// (kotlinx.android.synthetic.main.activity_bill_confirm.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_bill_confirm

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.dividerBalance: View get() = findViewById<View>(R.id.dividerBalance)!!
val Activity.mcvDate: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvDate)!!
val Activity.mcvPaymentMethod: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvPaymentMethod)!!
val Activity.mcvRemark: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvRemark)!!
val Activity.mcvSerialNumber: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvSerialNumber)!!
val Activity.mcvTotalAmount: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvTotalAmount)!!
val Activity.mRecyclerViewBalance: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerViewBalance)!!
val Activity.mRecyclerViewFee: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerViewFee)!!
val Activity.mTvTitleBalance: TextView get() = findViewById<TextView>(R.id.mTvTitleBalance)!!
