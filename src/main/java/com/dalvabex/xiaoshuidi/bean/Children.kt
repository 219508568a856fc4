/*
 * Selectable bean pairing a name with a list of child strings.
 */
package com.dalvabex.xiaoshuidi.bean

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

//{"name":"1房1","childrens":["0010201","00101","001"]}
data class Children(var childrens: List<String>?, override var name: String?
) : BaseSelectedBean(){
    override fun getName2(): String {
        // The string template gives the text "null" for a null name, never null itself.
        return "$name"
    }
}
