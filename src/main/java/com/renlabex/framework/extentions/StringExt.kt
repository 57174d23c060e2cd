/*
 * String helpers that treat null and empty alike, substituting a default for both.
 */
package com.renlabex.framework.extentions

fun String?.orEmpty(): String {
    return this.orDefault("")
}

fun String?.orDefault(default: String): String {
    return if (this.isNullOrEmpty()) default else this
}

fun String?.isNotEmpty(): Boolean {
    return !this.isNullOrEmpty()
}
