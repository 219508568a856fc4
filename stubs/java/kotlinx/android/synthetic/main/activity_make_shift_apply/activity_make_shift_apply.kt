// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_make_shift_apply
// (kotlinx.android.synthetic.main.activity_make_shift_apply.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_make_shift_apply

import android.app.Activity
import android.widget.EditText
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.etRemark: EditText get() = findViewById<EditText>(R.id.etRemark)!!
val Activity.mcvEndDate: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvEndDate)!!
val Activity.mcvMakeshiftRoom: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvMakeshiftRoom)!!
val Activity.mcvRoomName: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvRoomName)!!
val Activity.mcvStartDate: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvStartDate)!!
val Activity.mcvTenantName: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvTenantName)!!
val Activity.mcvTenantPhone: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvTenantPhone)!!
