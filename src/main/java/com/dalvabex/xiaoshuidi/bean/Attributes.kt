/*
 * Plain data holder whose four fields are all nullable, with page codes nested as PageCodes.
 */
package com.dalvabex.xiaoshuidi.bean

data class Attributes(
    var employer_id: String?,
    var page_codes: PageCodes?,
    var role: String?,
    var role_id: Int?
)
