/*
 * Holds one successful invite, pairing the invitee's profile fields with both user ids, and
 * Serializable lets records pass through Intent extras or Bundles.
 */
package com.torsabex.invite

data class InviteRecord(var beNick: String //被邀请者昵称
                        , var beAvatar: String //被邀请者头像
                        , var beGender: Int //被邀请者性别
                        , var beBirth: Long //被邀请者出生年月
                        , var beErbanNo: Long //被邀请者erbanNo
                        , var beInviteUid: Long //被邀请者uid
                        , var inviteUid: Long //邀请者uid
                        , var createTime: Long //邀请成功时间

): java.io.Serializable
