/*
 * Requests clan (union) data over RxNetClient and publishes each result through LiveData that
 * screens observe. Every public method builds a map from CommonParams.getDefaultParams(), adds its
 * own fields and hands it to executeClanApiCall. The success and error lambdas then write either
 * to a dedicated LiveData or to the shared listLiveData, statusLiveData and exception holder.
 * Paged loaders use a fixed page size of 20: page 1 goes through ResponseHandler.handleResponse,
 * and later pages append to the current list. Create and update read the form LiveData fields, so
 * the UI must fill those fields before calling either method.
 */
package app.clan

import androidx.lifecycle.MutableLiveData

import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.galderia.su.RenlaBexApplication
import com.galderia.su.ui.me.clan.ClanAllData
import com.galderia.su.ui.me.clan.ClanCenterData
import com.galderia.su.ui.me.clan.ClanData
import com.galderia.su.ui.me.clan.ClanIncome
import com.galderia.su.ui.me.clan.ClanRecord
import com.galderia.su.ui.me.clan.ClanRecordExit
import com.galderia.su.ui.me.clan.ClanSimpleRoom
import com.galderia.su.ui.me.clan.DurationData
import com.galderia.su.ui.me.clan.IdentifyInClan
import com.galderia.su.ui.me.clan.IncomeMemberDetail
import com.galderia.su.ui.me.clan.MemberDataIncome
import com.galderia.su.ui.me.clan.MemberIncome
import com.galderia.su.ui.me.clan.TotalDateIncome

import app.device.CommonParams
import app.net.ApiResult
import utils.CollectionUtils

/**
 * Most list LiveData here are mutated in place on later pages and on page-1 clears, then set
 * again. A screen that pages through results should therefore keep observing the same instance
 * rather than replacing its value from outside.
 */
class ClanViewModel : BaseViewModel() {

    /**
     * Used in two ways. getException and getExceptionWithCode build the exception carried by
     * failure results, and handleResponse takes a request type, a page of items, the target list
     * LiveData and listLiveData. Inside executeClanApiCall, the parameter of the same name shadows
     * this field, but the lambdas passed at call sites still refer to this field.
     */
    private val errorHandler = ResponseHandler()

    /** The base class's exception holder, under the name the requests below use. */
    private val errorLiveData get() = exceptionLiveData

    // 公共数据
    val toastMessage = MutableLiveData<String?>()
    /**
     * Written only by page 1 of loadClanData, and set to null when that first page fails.
     */
    val clanAllData = MutableLiveData<ClanAllData?>()
    /**
     * Room list for loadClanData. Page 1 hands it to handleResponse, and later pages add to the
     * existing list and then set it again so observers fire.
     */
    val unionRooms = MutableLiveData<MutableList<ClanSimpleRoom>>()
    private val identifyInClan = MutableLiveData<IdentifyInClan?>()

    // 家族相关
    val clanCenterData = MutableLiveData<ClanCenterData?>()
    /**
     * Set by loadHistoryDuration. It is null after a failed or empty response, so observers must
     * handle null.
     */
    val durationData = MutableLiveData<DurationData?>()
    /**
     * Filled by loadValidUnions. searchValidUnions calls the same endpoint but writes to
     * validUnionList instead, which keeps the two screens' lists apart.
     */
    val clanList = MutableLiveData<MutableList<ClanData>>()
    val validUnionList = MutableLiveData<MutableList<ClanData>>()
    /**
     * Filled by loadClanApply, which always passes request type 1000 to handleResponse.
     */
    val clanApplyList = MutableLiveData<MutableList<ClanRecord>>()
    /**
     * On page 1, pending exit applications (marked with type -1) are placed ahead of finished exit
     * records. Later pages only append records.
     */
    val clanExitList = MutableLiveData<MutableList<ClanRecord>>()
    /**
     * Full member list from loadMemberList. A page size below 20 replaces it outright.
     */
    val clanMemberList = MutableLiveData<MutableList<ClanRecord>>()
    /**
     * Member search results from loadClanMembers, keyed by erbanNo. The list is cleared in place
     * when page 1 is requested.
     */
    val clanRecordList = MutableLiveData<MutableList<ClanRecord>>()
    /**
     * Set by loadUnionData only on success with data. On failure the previous value stays.
     */
    val clanIncome = MutableLiveData<ClanIncome?>()
    /**
     * Header totals from page 1 of loadUnionMemberIncome.
     */
    val totalDateIncome = MutableLiveData<TotalDateIncome?>()
    /**
     * Per-member income rows for the date range; page 1 replaces them and later pages append.
     */
    val unionMemberIncome = MutableLiveData<MutableList<MemberDataIncome>>()
    /**
     * Per-member rows from loadUnionEveryBodyIncome, which filters by erbanNo and does not touch
     * totalDateIncome.
     */
    val dateMemberIncome = MutableLiveData<MutableList<MemberDataIncome>>()
    /**
     * Header for loadMemberIncomeDetail, written only on page 1.
     */
    val memberIncome = MutableLiveData<MemberIncome?>()
    /**
     * Detail rows for one queried member; page 1 replaces them and later pages append.
     */
    val incomeMemberDetails = MutableLiveData<MutableList<IncomeMemberDetail>>()

    // 用于创建和编辑家族
    var unionNameCount = MutableLiveData<String>()
    /**
     * Form field read by createClan, and by updateClan when no explicit params map is given.
     */
    var unionImage = MutableLiveData<String>()
    var unionName = MutableLiveData<String>()
    var remark = MutableLiveData<String>()
    var concatDetail = MutableLiveData<String>()
    /**
     * Sent as countryCode by createClan and by updateClan's form path.
     */
    var countryCode = MutableLiveData<String>()

    /**
     * Starts the name counter text at a count of zero, so the counter shows something before the
     * user types.
     */
    init {
        unionNameCount.setValue("0/150")
    }

    // 通用API请求方法（内联并具体化类型，使每个回调都带有具体的泛型参数）
    private inline fun <reified T> executeClanApiCall(
        api: String,
        params: Map<String, String>,
        crossinline successHandler: (ServiceResult<T>) -> Unit,
        crossinline errorHandler: (Exception) -> Unit
    ) {
        // Because the function is inline and reified, each call site gets its own anonymous
        // callback typed as ServiceResult of a concrete T. The handlers are crossinline because
        // they run inside that object, so they cannot return non-locally; callers leave a handler
        // early with return@executeClanApiCall.
        RxNetClient.getInstance().request(api, params, object : RxNetClient.ResponseCallback<ServiceResult<T>>() {
            override fun onError(e: Exception) {
                // Transport errors are forwarded as-is, with no retry. Each caller decides which
                // LiveData receives them.
                errorHandler(e)
            }

            // Every server reply, successful or not, arrives here. The handlers check isSuccess
            // themselves.
            override fun onResponse(response: ServiceResult<T>) {
                successHandler(response)
            }
        })
    }

    // 家族信息及房间列表请求
    fun loadClanData(clanId: String, page: Int, requestType: Int) {
        // The page size is fixed at 20. The same 20 is the threshold below that decides whether
        // more pages may follow.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("pageNum", page.toString())
            put("pageSize", "20")
        }

        // Page 1 sets the header and then the room list; later pages only append rooms. Example:
        // page 3 returning 20 rooms emits code 200, returning 7 emits 300, and returning null
        // emits 300 without touching the list.
        executeClanApiCall<ClanAllData>(
            UriProvider.getClanData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    // Only the first page carries the header used for clanAllData. Later pages
                    // leave it unchanged.
                    if (page == 1) {
                        clanAllData.setValue(response.data)
                    }

                    // Read before any update so the skip check and the append below both see the
                    // list as it was before this response.
                    val currentRooms = unionRooms.getValue()
                    // A page-1 reply with request type 1000 while rooms are already shown
                    // refreshes only the header. Both the room list and listLiveData stay
                    // untouched, so no list result is emitted.
                    if (page == 1 && requestType == 1000 &&
                        !CollectionUtils.isEmpty(currentRooms)) {
                        return@executeClanApiCall
                    }

                    // The rooms come from the same ClanAllData object that was just published as
                    // the header.
                    val rooms = response.data?.unionRooms
                    if (page == 1) {
                        // Page 1 leaves replacing the list and reporting the result to
                        // handleResponse, passing requestType through unchanged.
                        errorHandler.handleResponse(requestType, rooms?.toMutableList(), unionRooms, listLiveData)
                    } else {
                        // Starts at 300 and is raised to 200 only for a full page, so a short or
                        // null page reports 300.
                        var resultCode = 300
                        if (rooms != null) {
                            // Appends in place. If page 1 never set the list, currentRooms is
                            // null, so nothing is appended and null is set again.
                            currentRooms?.addAll(rooms)
                            unionRooms.setValue(currentRooms)

                            if (rooms.size >= 20) {
                                resultCode = 200
                            }
                        }
                        // Positional ApiResult: request type first, then the result code chosen
                        // above.
                        listLiveData.setValue(ApiResult(requestType, resultCode))
                    }
                } else {
                    // On page 1, a server refusal clears the header and shows the server message.
                    // A later page instead reports -200 with an exception built from the response
                    // code.
                    if (page == 1) {
                        clanAllData.setValue(null)
                        toastMessage.setValue(response.message)
                    } else {
                        listLiveData.setValue(ApiResult(
                            resultType = -200,
                            exception = errorHandler.getExceptionWithCode(response.code)
                        ))
                    }
                }
            },
            errorHandler = { e ->
                if (page == 1) {
                    // Network failure on page 1 goes to the exception holder. Later pages keep it
                    // on listLiveData so the list can end its load-more state.
                    errorLiveData.setValue(errorHandler.getException(e))
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getException(e)
                    ))
                }
            }
        )
    }

    // 创建家族
    fun createClan() {
        // The creator uid comes from the auth service at call time, and the remaining values come
        // from the form LiveData fields as they stand now.
        val params = CommonParams.getDefaultParams().apply {
            put("createUid", ServiceManager.getService(IAuthService::class.java).currentUid.toString())
            put("unionName", unionName.getValue())
            put("unionImage", unionImage.getValue())
            put("remark", remark.getValue())
            put("countryCode", countryCode.getValue())
            put("concatDetail", concatDetail.getValue())
        }

        // Success emits 200 carrying the created ClanData as data. A refusal emits -200 with an
        // exception built from both the code and the message. Network errors go to the exception
        // holder, not to listLiveData.
        executeClanApiCall<ClanData>(
            UriProvider.clanCreate(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    listLiveData.setValue(ApiResult(
                        resultType = 200,
                        data = response.data
                    ))
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code, response.message)
                    ))
                }
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 更新家族信息
    fun updateClan(clanId: String, params: Map<String, String>? = null) {
        // The id is always sent. A caller-supplied map replaces the form fields entirely rather
        // than merging with them, and because putAll runs after put, it can also override id or
        // any default parameter.
        val requestParams = CommonParams.getDefaultParams().apply {
            put("id", clanId)
            if (params != null) {
                putAll(params)
            } else {
                put("unionName", unionName.getValue())
                put("unionImage", unionImage.getValue())
                put("remark", remark.getValue())
                put("countryCode", countryCode.getValue())
                put("concatDetail", concatDetail.getValue())
            }
        }

        // Both outcomes carry the server message as data and differ only by resultType, 200 or
        // -200. No exception object is attached to a refusal.
        executeClanApiCall<Any>(
            UriProvider.clanUpdate(),
            requestParams,
            successHandler = { response ->
                if (response.isSuccess) {
                    listLiveData.setValue(ApiResult(
                        resultType = 200,
                        data = response.message
                    ))
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        data = response.message
                    ))
                }
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 家族中心信息请求
    fun fetchClanCenterData(clanId: String, uid: Long) {
        // The uid is sent as a decimal string. On success the data replaces clanCenterData.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("uid", uid.toString())
        }

        executeClanApiCall<ClanCenterData>(
            UriProvider.getClanCenterData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    clanCenterData.setValue(response.data)
                } else {
                    // Clears stale center data before showing the server message, so observers see
                    // null on refusal.
                    clanCenterData.setValue(null)
                    toastMessage.setValue(response.message)
                }
            },
            errorHandler = { e ->
                LogUtil.debug("getClanData ", "失败:" + e.message)
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 时间区间数据请求
    fun loadHistoryDuration(clanId: String, startTime: Long, endTime: Long) {
        // startTime and endTime are passed through as Long values converted to strings. No
        // conversion or range check happens here.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("startTime", startTime.toString())
            put("endTime", endTime.toString())
        }

        // Same pattern as the center request: data on success, and null plus a toast on refusal or
        // on a success without data.
        executeClanApiCall<DurationData>(
            UriProvider.historyDurationData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    durationData.setValue(response.data)
                } else {
                    durationData.setValue(null)
                    toastMessage.setValue(response.message)
                }
            },
            errorHandler = { e ->
                LogUtil.debug("changeDuration ", "失败:" + e.message)
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 家族审核
    fun loadClanApply(clanId: String) {
        // Not paged: only the union id is sent, and the whole list is handled as a request of type
        // 1000.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
        }

        // Both a refusal and a network error report -200 on listLiveData, so this screen never
        // uses the exception holder.
        executeClanApiCall<MutableList<ClanRecord>>(
            UriProvider.clanApply(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    errorHandler.handleResponse(1000, response.data, clanApplyList, listLiveData)
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 审核结果
    fun reviewApply(clanId: String, applyUid: Long, applyStatus: Int) {
        // applyStatus is passed through unchanged, so its meaning is up to the server and the
        // caller.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("applyUid", applyUid.toString())
            put("applyStatus", applyStatus.toString())
        }

        // The raw response code goes to statusLiveData whether or not the call succeeded, followed
        // by the server message as a toast. Observers must interpret the code themselves.
        executeClanApiCall<Any>(
            UriProvider.clanReview(),
            params,
            successHandler = { response ->
                statusLiveData.setValue(response.code)
                toastMessage.setValue(response.message)
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 清空消息
    fun clearMessages(clanId: String) {
        // Success emits an ApiResult carrying only the message, relying on ApiResult's default
        // resultType. A refusal uses 100 and a network error uses -200.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
        }

        executeClanApiCall<Any>(
            UriProvider.clearMsg(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    listLiveData.setValue(ApiResult(
                        data = response.message
                    ))
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = 100,
                        data = response.message
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 退出记录
    fun loadExitRecords(clanId: String, page: Int, requestType: Int) {
        // The request type passed in is used only for later pages; page 1 always reports type
        // 1000.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("pageNum", page.toString())
            put("pageSize", "20")
        }

        executeClanApiCall<ClanRecordExit>(
            UriProvider.clanOut(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    if (page == 1) {
                        // Example: 2 pending applications and 3 records give a 5-item list. Its
                        // first two items have type set to -1, which marks them apart from plain
                        // records.
                        val combinedList = mutableListOf<ClanRecord>()

                        // This mutates the response's own record objects before they are
                        // published.
                        response.data?.applyList?.forEach { record ->
                            record.type = -1
                            combinedList.add(record)
                        }

                        response.data?.recordList?.let { list ->
                            combinedList.addAll(list)
                        }

                        clanExitList.setValue(combinedList)
                        // An empty merged list reports 100, which lets the screen show an empty
                        // state; otherwise it reports 200.
                        val resultType = if (CollectionUtils.isEmpty(combinedList))
                            100
                        else
                            200

                        listLiveData.setValue(ApiResult(
                            requestType = 1000,
                            resultType = resultType
                        ))
                    } else {
                        // Later pages append only recordList. Any applyList on those pages is
                        // ignored.
                        errorHandler.handleResponse(
                            requestType,
                            response.data?.recordList?.toMutableList(),
                            clanExitList,
                            listLiveData
                        )
                    }
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 有效家族列表
    fun loadValidUnions(page: Int, requestType: Int) {
        // Lists valid unions with no search filter, and results go to clanList.
        val params = CommonParams.getDefaultParams().apply {
            put("pageNum", page.toString())
            put("pageSize", "20")
        }

        executeClanApiCall<MutableList<ClanData>>(
            UriProvider.getSelectValidUnion(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    // handleResponse decides whether to replace or append based on requestType and
                    // the page data.
                    errorHandler.handleResponse(requestType, response.data, clanList, listLiveData)
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 踢出家族请求
    fun kickOutMember(clanId: String, unionUid: String) {
        // unionUid is a String here, unlike the Long used by the other exit methods, and is sent
        // unchanged.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("unionUid", unionUid)
        }

        // Like the other action calls, this reports the raw code on statusLiveData and the server
        // message as a toast.
        executeClanApiCall<Any>(
            UriProvider.kickOutClan(),
            params,
            successHandler = { response ->
                statusLiveData.setValue(response.code)
                toastMessage.setValue(response.message)
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 退出家族
    fun applyOutUnion(clanId: String, unionUid: Long) {
        // Requests the current member's own exit from the union identified by clanId.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("unionUid", unionUid.toString())
        }

        // On success the toast is a local string resource rather than the server message. The
        // toast is set before statusLiveData, so a status observer runs after the toast is already
        // updated.
        executeClanApiCall<Any>(
            UriProvider.getApplyOutUnion(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    toastMessage.setValue(RenlaBexApplication.getAppContext().getString(R.string.info_exit_info))
                } else {
                    toastMessage.setValue(response.message)
                }
                statusLiveData.setValue(response.code)
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 同意退出家族
    fun agreeExit(clanId: String, unionUid: Long) {
        // Approves a member's pending exit; the result reaches the UI only through statusLiveData
        // and a toast.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("unionUid", unionUid.toString())
        }

        executeClanApiCall<Any>(
            UriProvider.clanExitAgree(),
            params,
            successHandler = { response ->
                statusLiveData.setValue(response.code)
                toastMessage.setValue(response.message)
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 拒绝退出家族
    fun disagreeExit(clanId: String, unionUid: Long) {
        // Rejects a pending exit and reports the outcome the same way as agreeExit.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("unionUid", unionUid.toString())
        }

        executeClanApiCall<Any>(
            UriProvider.clanExitDisAgree(),
            params,
            successHandler = { response ->
                statusLiveData.setValue(response.code)
                toastMessage.setValue(response.message)
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 按ID查询家族成员
    fun loadClanMembers(clanId: String, page: Int, requestType: Int, userId: String) {
        // Calls the same endpoint as loadMemberList but adds the erbanNo filter and writes to
        // clanRecordList instead.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("erbanNo", userId)
            put("pageNum", page.toString())
            put("pageSize", "20")
        }

        // Clears in place before the request is sent, without setValue, so observers are not
        // notified until the response arrives.
        if (page == 1) {
            clanRecordList.getValue()?.clear()
        }

        executeClanApiCall<MutableList<ClanRecord>>(
            UriProvider.clanMembers(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    errorHandler.handleResponse(requestType, response.data, clanRecordList, listLiveData)
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 家族成员列表，每页数量小于20时直接整体替换
    fun loadMemberList(clanId: String, page: Int, requestType: Int, pageSize: Int = 20) {
        // Callers may pass a smaller page size, for example for a short preview list.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("pageNum", page.toString())
            put("pageSize", pageSize.toString())
        }

        executeClanApiCall<MutableList<ClanRecord>>(
            UriProvider.clanMembers(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    // Example: with pageSize 5 the data is set directly and no listLiveData result
                    // is emitted. With the default 20, the data goes through handleResponse as
                    // usual.
                    if (pageSize < 20) {
                        clanMemberList.setValue(response.data)
                    } else {
                        errorHandler.handleResponse(requestType, response.data, clanMemberList, listLiveData)
                    }
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 申请公会
    fun applyUnion(clanId: String, phone: String) {
        // phone is sent exactly as the caller gives it. Results follow the clearMessages pattern:
        // default type on success, 100 on refusal and -200 on a network error.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("phone", phone)
        }

        executeClanApiCall<Any>(
            UriProvider.getApplyUnion(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    listLiveData.setValue(ApiResult(
                        data = response.message
                    ))
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = 100,
                        data = response.message
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 搜索家族
    fun searchValidUnions(page: Int, requestType: Int, erbanNo: String) {
        // Clears the previous search in place before page 1, without notifying observers.
        if (page == 1) {
            validUnionList.getValue()?.clear()
        }

        val params = CommonParams.getDefaultParams().apply {
            // With an empty erbanNo the filter is left out, which turns this into a plain
            // valid-union listing written to validUnionList.
            if (erbanNo.isNotEmpty()) {
                put("unionErbanNo", erbanNo)
            }
            put("pageNum", page.toString())
            put("pageSize", "20")
        }

        executeClanApiCall<MutableList<ClanData>>(
            UriProvider.getSelectValidUnion(),
            params,
            successHandler = { response ->
                if (response.isSuccess) {
                    errorHandler.handleResponse(requestType, response.data, validUnionList, listLiveData)
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 家族总收入
    fun loadUnionData(clanId: String) {
        // Not paged. On refusal only a toast is shown and clanIncome keeps its last value.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
        }

        executeClanApiCall<ClanIncome>(
            UriProvider.getUnionData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    clanIncome.setValue(response.data)
                } else {
                    toastMessage.setValue(response.message)
                }
            },
            errorHandler = { e ->
                errorLiveData.setValue(errorHandler.getException(e))
            }
        )
    }

    // 成员收入流水
    fun loadUnionMemberIncome(clanId: String, startTime: Long, endTime: Long, page: Int, requestType: Int) {
        // The date range and page are sent together. Page 1 also publishes the totals header.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("pageNum", page.toString())
            put("pageSize", "20")
            put("startTime", startTime.toString())
            put("endTime", endTime.toString())
        }

        executeClanApiCall<TotalDateIncome>(
            UriProvider.findUnionEveryBodyData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    if (page == 1) {
                        totalDateIncome.setValue(response.data)
                    }

                    val memberData = response.data?.unionMemberData
                    if (page == 1) {
                        errorHandler.handleResponse(
                            requestType,
                            memberData?.toMutableList(),
                            unionMemberIncome,
                            listLiveData
                        )
                    } else {
                        // Example: 20 rows on page 2 yield 200 and 12 rows yield 300. Null data
                        // leaves the list as is and still yields 300.
                        var resultCode = 300
                        if (memberData != null) {
                            val currentList = unionMemberIncome.getValue()
                            // Appends in place. If page 1 never set the list, nothing is appended.
                            currentList?.addAll(memberData)
                            unionMemberIncome.setValue(currentList)
                            if (memberData.size >= 20) {
                                resultCode = 200
                            }
                        }
                        listLiveData.setValue(ApiResult(requestType, resultCode))
                    }
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 按ID查询成员收入流水
    fun loadUnionEveryBodyIncome(clanId: String, startTime: Long, endTime: Long, page: Int, requestType: Int, userId: String) {
        // Same endpoint as loadUnionMemberIncome, with an added erbanNo filter. Only the row list
        // is updated, never the totals header.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("erbanNo", userId)
            put("pageNum", page.toString())
            put("pageSize", "20")
            put("startTime", startTime.toString())
            put("endTime", endTime.toString())
        }

        if(page==1){
            clanRecordList.getValue()?.clear()
        }

        executeClanApiCall<TotalDateIncome>(
            UriProvider.findUnionEveryBodyData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    // Rows go to dateMemberIncome, kept apart from the unfiltered
                    // unionMemberIncome.
                    val memberData = response.data?.unionMemberData
                    if (page == 1) {
                        errorHandler.handleResponse(
                            requestType,
                            memberData?.toMutableList(),
                            dateMemberIncome,
                            listLiveData
                        )
                    } else {
                        // Uses the same full-page rule: 200 only when at least 20 rows arrive.
                        var resultCode = 300
                        if (memberData != null) {
                            val currentList = dateMemberIncome.getValue()
                            currentList?.addAll(memberData)
                            dateMemberIncome.setValue(currentList)
                            if (memberData.size >= 20) {
                                resultCode = 200
                            }
                        }
                        listLiveData.setValue(ApiResult(requestType, resultCode))
                    }
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }

    // 主播详情
    fun loadMemberIncomeDetail(clanId: String, queryUid: Long, startTime: Long, endTime: Long, page: Int, requestType: Int) {
        // queryUid selects the one member whose detail rows are loaded for the date range.
        val params = CommonParams.getDefaultParams().apply {
            put("unionId", clanId)
            put("queryUid", queryUid.toString())
            put("pageNum", page.toString())
            put("pageSize", "20")
            put("startTime", startTime.toString())
            put("endTime", endTime.toString())
        }

        executeClanApiCall<MemberIncome>(
            UriProvider.findUnionMemberDetailData(),
            params,
            successHandler = { response ->
                if (response.isSuccess && response.data != null) {
                    // The header for the queried member is published only on the first page.
                    if (page == 1) {
                        memberIncome.setValue(response.data)
                    }

                    val memberData = response.data?.unionMemberData
                    if (page == 1) {
                        errorHandler.handleResponse(
                            requestType,
                            memberData?.toMutableList(),
                            incomeMemberDetails,
                            listLiveData
                        )
                    } else {
                        // Example: page 2 returning 20 rows appends them and reports 200, while 19
                        // rows report 300, telling the list there is nothing more to load.
                        var resultCode = 300
                        if (memberData != null) {
                            val currentList = incomeMemberDetails.getValue()
                            currentList?.addAll(memberData)
                            incomeMemberDetails.setValue(currentList)
                            if (memberData.size >= 20) {
                                resultCode = 200
                            }
                        }
                        listLiveData.setValue(ApiResult(requestType, resultCode))
                    }
                } else {
                    listLiveData.setValue(ApiResult(
                        resultType = -200,
                        exception = errorHandler.getExceptionWithCode(response.code)
                    ))
                }
            },
            errorHandler = { e ->
                listLiveData.setValue(ApiResult(
                    resultType = -200,
                    exception = errorHandler.getException(e)
                ))
            }
        )
    }
}
