// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_tenant_contract2
// (kotlinx.android.synthetic.main.fragment_tenant_contract2.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_tenant_contract2

import android.support.v4.app.Fragment
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import com.dalvabex.xiaoshuidi.R

val Fragment.mcv_room_name: TextView get() = view!!.findViewById<TextView>(R.id.mcv_room_name)!!
val Fragment.mllBottom: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.mllBottom)!!
val Fragment.root_view_empty01: View get() = view!!.findViewById<View>(R.id.root_view_empty01)!!
val Fragment.scrollView: NestedScrollView get() = view!!.findViewById<NestedScrollView>(R.id.scrollView)!!
val Fragment.tv_add: TextView get() = view!!.findViewById<TextView>(R.id.tv_add)!!
val Fragment.tv_error_tip: TextView get() = view!!.findViewById<TextView>(R.id.tv_error_tip)!!
val Fragment.tv_more: MyCheckedTextView get() = view!!.findViewById<MyCheckedTextView>(R.id.tv_more)!!
val Fragment.tv_total: TextView get() = view!!.findViewById<TextView>(R.id.tv_total)!!
