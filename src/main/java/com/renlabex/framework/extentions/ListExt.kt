/*
 * Null-safe list helpers that treat a null list and an empty list alike.
 */
package com.renlabex.framework.extentions

fun <E> List<E>?.orEmptyList(): List<E>{
    return if (this.isNullOrEmpty()) emptyList() else this
}

fun <E> List<E>?.isNotEmptyList(): Boolean {
    return !this.isNullOrEmpty()
}
