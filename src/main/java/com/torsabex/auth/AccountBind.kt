/*
 * Holds whether an account has a bound phone, mail and Google account, with those addresses, as a
 * serializable value.
 */
package com.torsabex.auth

import java.io.Serializable

data class AccountBind(
        val isBindPhone: Int,
        var phone: String,
        val isBindMail: Int,
        var mail: String,
        /* 是否绑定谷歌账号 */
        var isBindGoogle: Int,
        var googleMail: String? = null
) : Serializable
