/*
 * Holds one sign-in award's picture, name, id, gold and type; Serializable so records and results
 * embedding it can serialize.
 */
package com.renlabex.live.ui.page.sign.model

import java.io.Serializable

data class SignAward(  var picUrl:String,
                       var name:String,
                       var id:Long,
                       var gold:Int,
                       var type:Int) :Serializable
