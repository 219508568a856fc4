// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_reservation_payment
// (kotlinx.android.synthetic.main.activity_reservation_payment.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_reservation_payment

import android.app.Activity
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mcvDate: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvDate)!!
val Activity.mcvPaymentMethod: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvPaymentMethod)!!
val Activity.mcvSerialNumber: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvSerialNumber)!!
val Activity.mcvTotalAmount: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvTotalAmount)!!
