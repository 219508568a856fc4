// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_edit_contract_tenant
// (kotlinx.android.synthetic.main.activity_edit_contract_tenant.*; the plugin generates them from res/layout, it has no Maven form).
// Only the properties the app uses: each finds its view by id in the activity.
package kotlinx.android.synthetic.main.activity_edit_contract_tenant

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import com.dalvabex.xiaoshuidi.R

val Activity.mcv_id_card_type: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcv_id_card_type)!!
val Activity.mcvBankArea: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvBankArea)!!
val Activity.mcvBankCardNo: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvBankCardNo)!!
val Activity.mcvBankName: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvBankName)!!
val Activity.mcvEmergencyContactName: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvEmergencyContactName)!!
val Activity.mcvEmergencyContactPhone: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvEmergencyContactPhone)!!
val Activity.mcvIdCardNumber: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvIdCardNumber)!!
val Activity.mcvInhabitantType: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvInhabitantType)!!
val Activity.mcvNationality: MyCustomView03 get() = findViewById<MyCustomView03>(R.id.mcvNationality)!!
val Activity.mcvPostCode: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvPostCode)!!
val Activity.mcvRenterEmail: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvRenterEmail)!!
val Activity.mcvTenantAddress: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvTenantAddress)!!
val Activity.mcvTenantPhone: MyCustomView01 get() = findViewById<MyCustomView01>(R.id.mcvTenantPhone)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
