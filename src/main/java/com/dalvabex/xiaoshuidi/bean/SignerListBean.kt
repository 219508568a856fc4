/*
 * Wraps the nullable list of top-level signer departments, each possibly nesting more.
 */
package com.dalvabex.xiaoshuidi.bean

data class SignerListBean(

        var signer_list: List<Signer>?
)
