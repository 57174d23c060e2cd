/*
 * Serializable snapshot of a fruit round: today's totals, products, current and past records,
 * chosen bets and the win result.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class FruitData(
    var todayWinGold:Long,
    var todayRoundNum:Int,
    var inputNum:Int,
    var prodList:List<FruitBean>,
    var currentRecord:FruitRecord,
    var resultList:List<FruitRecord>,
    var chooseRecord:List<FruitBet>,
    var winRecord:FruitBetResult
):Serializable
