/*
 * Wraps a single Int field in a serializable data class.
 */
package com.torsabex.bean

import java.io.Serializable

data class BaseBean(
        var nothing: Int
) : Serializable
