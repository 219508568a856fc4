// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_change_room_settlement2
// (kotlinx.android.synthetic.main.activity_change_room_settlement2.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_change_room_settlement2

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mct_change_room_date: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mct_change_room_date)!!
val Activity.mcv_change_room_type: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcv_change_room_type)!!
val Activity.mcv_new_room: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcv_new_room)!!
val Activity.mcv_remark: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcv_remark)!!
val Activity.rb_ignore_record: RadioButton get() = findViewById<RadioButton>(R.id.rb_ignore_record)!!
val Activity.tvTip: TextView get() = findViewById<TextView>(R.id.tvTip)!!
