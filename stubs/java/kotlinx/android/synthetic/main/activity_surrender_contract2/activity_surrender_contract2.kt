// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_surrender_contract2
// (kotlinx.android.synthetic.main.activity_surrender_contract2.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_surrender_contract2

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mcvAssets: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvAssets)!!
val Activity.mcvSurrenderTime: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvSurrenderTime)!!
val Activity.mEtRemark: EditText get() = findViewById<EditText>(R.id.mEtRemark)!!
val Activity.mRecyclerViewAttachment: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerViewAttachment)!!
