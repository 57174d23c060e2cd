/*
 * Pairs a list of FruitBet entries with an integer gold balance, all serializable.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class FruitBetRecord(var chooseRecord: List<FruitBet>,
                          var  goldBalance: Int
) : Serializable
