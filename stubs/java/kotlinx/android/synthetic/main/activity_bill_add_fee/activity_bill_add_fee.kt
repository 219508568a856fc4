// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_bill_add_fee
// (kotlinx.android.synthetic.main.activity_bill_add_fee.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_bill_add_fee

import android.app.Activity
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mctvExpenditure: MyCheckedTextView get() = findViewById<MyCheckedTextView>(R.id.mctvExpenditure)!!
val Activity.mctvIncome: MyCheckedTextView get() = findViewById<MyCheckedTextView>(R.id.mctvIncome)!!
val Activity.mcvAmount: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvAmount)!!
val Activity.mcvBillName: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvBillName)!!
val Activity.mcvReceivable: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvReceivable)!!
val Activity.mcvToReceive: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvToReceive)!!
