/*
 * Pairs two ClanRecord lists in a single serializable value.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class ClanRecordExit(var applyList: List<ClanRecord>, var recordList: List<ClanRecord>) : Serializable
