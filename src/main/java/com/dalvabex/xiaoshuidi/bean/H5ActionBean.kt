/*
 * Holds an action string, a callback id defaulting to 0, and a Data payload.
 */
package com.dalvabex.xiaoshuidi.bean

data class H5ActionBean(var action: String?, var callbackId: Int = 0, var data: Data?)
