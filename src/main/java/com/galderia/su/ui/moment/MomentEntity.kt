/*
 * Describes one moment as a Serializable data class: author profile fields are fixed, while
 * visibility, counters, state, relation and like flag are var and can be changed in place. Media
 * and topic fields are nullable and default to null, so callers can omit them.
 */
package com.galderia.su.ui.moment

import java.io.Serializable

/**
 * Generated equals and hashCode cover every field, including mutable counters, so changing likes
 * or comments changes equality.
 */
data class MomentEntity(
    val id: Long,
    
    val avatar: String,
 
    val uid: Long,
  
    val createTime: Long,
   
    val nick: String,
    
    val birth: Long,
   
    val gender: Int,
  
    val erbanNo: Long,
    
    var location: String,
    
    var privacyType: Int,                   // 动态可见范围
    
    var likes: Long,                               // 点赞量
  
    var comments: Long,                           // 评论量
  
    var giftValue: Long,                           // 收礼
  
    var state: Int,                                  // 动态状态
    
    var fansRelation: Int,                          // 动态发布者与当前用户的关系
  
    var isLike: Int,                                 // 当前用户是否已点赞
    
    val type: Int,                                 // 动态类型
   
    var content: String? = null,                    // 动态内容
   
    var picArray: List<String>? = null,             // 图片地址
    
    var tape: String? = null,                       // 语音地址
    
    var tapeDuration: Long? = null,                 // 语音时长
    
    var videoCover: String? = null,                 // 视频封面
   
    var videoUrl: String? = null,                   // 视频文件地址
    
    var videoDuration: Long? = null,                // 视频时长
    
    var topicList: List<TopicData>? = null           // 关联话题列表

) : Serializable
