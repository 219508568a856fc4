/*
 * A department tree node that holds its employees and nested sub-departments of the same type.
 */
package com.dalvabex.xiaoshuidi.bean

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

class Signer(
        var department_id: String?,

        var department_name: String?,

        var employee_list: List<Employee>?,

        var sub_department_list: List<Signer>?
) : BaseSelectedBean() {
    /**
     * Appending an empty string turns a null department_name into the text "null".
     */
    override fun getName2(): String {
        return department_name + ""
    }

}
