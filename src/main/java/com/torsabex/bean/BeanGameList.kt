/*
 * Groups game entries into hot, leisure and multiplayer lists, and any of them may be null.
 */
package com.torsabex.bean

data class BeanGameList(
        var hotGameList: List<BeanGameInfo>?,
        var leisureGameList: List<BeanGameInfo>?,
        var multiplayerGameList: List<BeanGameInfo>?
)
