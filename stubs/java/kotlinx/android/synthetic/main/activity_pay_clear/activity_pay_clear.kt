// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_pay_clear
// (kotlinx.android.synthetic.main.activity_pay_clear.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_pay_clear

import android.app.Activity
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mcvActualClearedTime: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvActualClearedTime)!!
val Activity.mcvPaymentMode: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvPaymentMode)!!
val Activity.mcvSurrenderNumber: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvSurrenderNumber)!!
val Activity.mcvTotalAmount: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvTotalAmount)!!
