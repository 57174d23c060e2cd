package com.galderia.su.room.model

import java.io.Serializable

// 水果竞猜
data class FruitBet(
    var fruitInputId: String? = null,       // 投注订单ID
    var fruitRecordId: String? = null,      // 水果竞猜场次ID
    var uid: Long = 0,                      // 投注人的用户ID
    var fruitProdId: Int = 0,               // 投注的水果ID
    var fruitName: String? = null,          // 投注的水果名字
    var fruitImg: String? = null,           // 投注的水果图片
    var winFruitProdId: Int = 0,            // 获胜的水果ID
    var winFruitName: String? = null,       // 获胜的水果名字
    var winFruitImg: String? = null,        // 获胜的水果图片
    var fruitInputGold: Long = 0,           // 投注资金
    var fruitOutputGold: Long = 0,          // 投注盈利
    var wishOutputGold: Long = 0,           // 当前期待盈利
    var totalInputNum: Long = 0,            // 当期投注的总数量
    var totalOutputNum: Long = 0,           // 当期盈利的总数量
    var wishOutputNum: Long = 0,            // 当期期待盈利的总数量
    var createTime: Long = 0,           // 创建时间
    var updateTime: Long = 0            // 更新时间

) : Serializable
