/*
 * Fetches and changes moment, comment and topic data over RxNetClient, and publishes each outcome
 * through LiveData fields the UI observes. Each method takes the map from
 * CommonParams.getDefaultParams(), adds its own keys, and posts them to a UriProvider endpoint.
 * Paged fetches pass successful data and loadType to ResponseHandler.handleResponse along with the
 * inherited listLiveData, and report failures there as ApiResult code -200. Action calls push the
 * server code to statusLiveData and its message to messageLiveData, and send transport errors to
 * exceptionLiveData. Several fetches share one target, so observers see whichever response arrived
 * last.
 */
package com.galderia.su.ui.moment

import androidx.lifecycle.MutableLiveData
import app.net.ApiResult
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import app.device.CommonParams

/**
 * listLiveData, statusLiveData and exceptionLiveData come from BaseViewModel, and this class only
 * writes values into them.
 */
class MomentViewModel : BaseViewModel() {

    /**
     * Log tag passed to LogUtil.debug in each error callback, ahead of a per-method message and
     * the exception text.
     */
    private val tag = "MomentViewModel"

    /**
     * One handler is shared by every callback. It turns exceptions and failure codes into the
     * exception objects stored in ApiResult or exceptionLiveData, and it receives each successful
     * page together with its loadType.
     */
    private val helper = ResponseHandler()

    /**
     * Holds server message text from the action endpoints, from a failed applyComment and from a
     * failed fetchMomentDetail. Action calls set it whether or not the server reported success.
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * Shared by fetchMineList, fetchAttentionList, fetchMomentList and fetchTopicMoments through
     * handleResponse. If more than one of these runs on the same instance, observers see whichever
     * answered last.
     */
    val momentsLiveData = MutableLiveData<MutableList<MomentEntity>>()

    /**
     * Filled page by page by fetchTopicList through handleResponse. fetchAttentionList also
     * overwrites it directly on page 1 with the topics embedded in its reply.
     */
    val topicListLiveData = MutableLiveData<MutableList<TopicData>>()

    /**
     * Set only when applyComment succeeds, with the comment entity the server returned.
     */
    val commentLiveData = MutableLiveData<CommentMomentEntity>()

    /**
     * Set only by fetchTopicMoments on page 1. It carries the whole response, not just its moments
     * list.
     */
    val topicMomentLiveData = MutableLiveData<TopicMomentEntity>()

    /**
     * Set by fetchMomentDetail with the moments field of the detail reply.
     */
    val momentLiveData = MutableLiveData<MomentEntity>()

    /**
     * Shared by fetchGiftList and fetchLikeList, which return the same entity type, so the value
     * alone does not say which list it holds.
     */
    val giftLikeLiveData = MutableLiveData<MutableList<GiftALikeMomentEntity>>()

    /**
     * Fed one page at a time by fetchComments through handleResponse, according to loadType.
     */
    val commentListLiveData = MutableLiveData<MutableList<CommentMomentEntity>>()

    var inputCountLiveData = MutableLiveData<String>()
        /**
         * The private setter stops callers from replacing this LiveData object, but they can still
         * set new values on it.
         */
        private set

    init {
        // setValue runs in the constructor, so this ViewModel must be created on the main thread.
        // Observers that attach later receive "0/500" as the current value.
        inputCountLiveData.setValue("0/500")
    }
    // The names the list screens and the topic dialog call these by.
    fun getMomentListData() = listLiveData

    /**
     * Returns the same object as the momentsLiveData property, so observing either one gives
     * identical updates.
     */
    fun getMomentList() = momentsLiveData

    /**
     * Returns the same object as giftLikeLiveData, which both the gift fetch and the like fetch
     * fill.
     */
    fun getGiftLikeList() = giftLikeLiveData

    /**
     * This overload only returns the LiveData and starts no request.
     */
    fun getTopicList() = topicListLiveData

    /**
     * This overload starts a fetch through fetchTopicList and returns Unit. Results arrive in
     * topicListLiveData and listLiveData.
     */
    fun getTopicList(loadType: Int, pageNum: Int, searchKey: String?) = fetchTopicList(loadType, pageNum, searchKey)

    /**
     * Delegates unchanged to fetchMineList. Results come back through momentsLiveData and
     * listLiveData, not as a return value.
     */
    fun loadUserMoments(visitorUid: Long, pageNum: Int, loadType: Int) = fetchMineList(visitorUid, pageNum, loadType)

    /**
     * Delegates to fetchAttentionList. A call with pageNum 1 also replaces topicListLiveData.
     */
    fun loadAttentionMoments(pageNum: Int, loadType: Int) = fetchAttentionList(pageNum, loadType)

    /**
     * 获取个人动态
     * @param visitorUid 用户uid
     * @param pageNum 页码
     * @param loadType 加载类型
     */
    fun fetchMineList(visitorUid: Long, pageNum: Int, loadType: Int) {
        // The !! throws NullPointerException before any request is made if the default map is
        // null. The map must be mutable, since keys are added to it.
        val params = CommonParams.getDefaultParams()!!
        params["visitorUid"] = visitorUid.toString()
        params["pageNum"] = pageNum.toString()
        // Page size is fixed at "20" here and in every other paged fetch. pageNum is sent as
        // given, with no check that it is positive.
        params["pageSize"] = "20"
        // LiveData.setValue throws off the main thread, so every callback in this class relies on
        // RxNetClient delivering it there.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.momentMineList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<MomentEntity>>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchMineList 失败:" + e.message)
                        // A transport failure is wrapped as ApiResult code -200, the same shape
                        // used for a non-success response below. Observers can tell the two apart
                        // only by the exception inside.
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<List<MomentEntity>>) {
                        // Only the success flag is checked here. A success with null data is still
                        // passed on, leaving the null case to ResponseHandler.
                        if (response.isSuccess) {
                            helper.handleResponse(
                                loadType,
                                response.data,
                                momentsLiveData,
                                listLiveData
                            )
                        } else {
                            // On a server-side failure, the response code is turned into an
                            // exception by getExceptionWithCode, while the ApiResult code stays
                            // -200.
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * 取消点赞评论
     * @param momentsId 动态id
     * @param commentId 评论id
     */
    fun cancelCommentLike(momentsId: Long, commentId: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["commentId"] = commentId.toString()
        // Unlike the list fetches, action failures go to exceptionLiveData rather than
        // listLiveData.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.commentCancelLike(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "likeCancelComment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        // Code and message are published whether or not the server reported
                        // success, so observers must check the code themselves. statusLiveData is
                        // set first, so a status observer that reads messageLiveData still sees
                        // the previous message.
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }


    /**
     * 取消点赞动态
     * @param momentsId 动态id
     */
    fun cancelMomentLike(momentsId: Long) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        // Same request and response flow as cancelCommentLike, keyed only by momentsId.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.likeCancelMoment(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "likeMoment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        // statusLiveData is shared by every action method, so the code alone does
                        // not say whether this cancel or another action produced it.
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 点赞评论
     * @param momentsId 动态id
     * @param commentId 评论id
     */
    fun likeComment(momentsId: Long, commentId: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["commentId"] = commentId.toString()
        // Mirrors cancelCommentLike against the commentLike endpoint, with both ids sent as
        // decimal strings.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.commentLike(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "likeComment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 点赞动态
     * @param momentsId 动态id
     */
    fun likeMoment(momentsId: Long) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        // Same momentsId key as cancelMomentLike, sent to the like endpoint, with results in the
        // same status and message fields.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.likeMoment(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "likeMoment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 不喜欢该动态
     * @param momentsId 动态id
     */
    fun unlikeMoment(momentsId: Long) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        // Uses the same momentsId key as likeMoment but a separate endpoint. Results arrive
        // through the same shared status and message fields.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.noLike(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "noLikeMoment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 对某个人的动态不感兴趣
     * @param uid 用户uid
     */
    fun hideMomentFromUser(uid: Long) {
        val params = CommonParams.getDefaultParams()!!
        // The user id goes under the key noUid, not momentsId. This is the only action here keyed
        // by a user.
        params["noUid"] = uid.toString()
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.noLook(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "noLikeMoment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 发表动态
     * @param params 请求参数
     */
    fun publishMoment(params: Map<String, String>) {
        // The caller's map is sent as given, without the default parameters the other methods
        // start from. It must therefore already hold everything the endpoint needs.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.momentPublish(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "submit 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        // Only the code is published. messageLiveData is left unchanged, so any
                        // message seen there comes from an earlier call.
                        statusLiveData.setValue(response.code)
                    }
                }
            )
    }

    /**
     * 获取话题列表
     * @param loadType 加载类型
     * @param pageNum 页码
     * @param searchKey 话题关键字
     */
    fun fetchTopicList(loadType: Int, pageNum: Int, searchKey: String?) {
        // There is no !! here, so a null map passes this line. The first !! below, either inside
        // the if or the one after it, then throws.
        val params = CommonParams.getDefaultParams()
        // A null or empty key leaves searchKey out, so topics come back unfiltered. A blank key
        // such as " " is not empty and is sent.
        if (searchKey != null && searchKey.isNotEmpty()) {
            params!!["searchKey"] = searchKey
        }
        params!!["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.topicList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<TopicData>>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "topicList 失败:" + e.message)
                        // Topic-list failures land in the same listLiveData as moment-list
                        // failures, so the two look the same there.
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<List<TopicData>>) {
                        if (response.isSuccess) {
                            // Successful topic pages go to topicListLiveData, while the status
                            // still goes through the shared listLiveData.
                            helper.handleResponse(
                                loadType,
                                response.data,
                                topicListLiveData,
                                listLiveData
                            )
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * 回复动态或者回复评论评论动态或者回复评论
     * @param momentsId 动态ID
     * @param content 评论
     * @param type 评论类型
     * @param pid 回复评论ID
     * @param toUid 被回复用户的uid
     */
    fun applyComment(
        momentsId: Long, content: String, type: Int = 1,
        pid: Int = -1, toUid: Long = -1
    ) {
        // For example, applyComment(7, "hi") sends momentsId=7, type=1 and content=hi, with no pid
        // or toUid. applyComment(7, "hi", 2, 3, 9L) also adds pid=3 and toUid=9.
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["type"] = type.toString()
        params["content"] = content
        // -1 marks "no parent comment". Any other value, including 0 or other negatives, is sent.
        if (pid != -1) {
            params["pid"] = pid.toString()
        }
        // Compared with -1L because toUid is a Long. The same marker rule as pid applies.
        if (toUid != -1L) {
            params["toUid"] = toUid.toString()
        }
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.commentApply(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<CommentMomentEntity>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "applyComment 失败:" + e.message)
                        // Transport errors here go to exceptionLiveData, not messageLiveData.
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<CommentMomentEntity>) {
                        // Success publishes the created comment, and failure publishes only the
                        // message. statusLiveData is never touched, so status observers do not see
                        // comment results.
                        if (response.isSuccess) {
                            commentLiveData.setValue(response.data)
                        } else {
                            messageLiveData.setValue(response.message)
                        }
                    }
                }
            )
    }

    /**
     * 取消关注某个话题
     * @param topicId 话题ID
     */
    fun cancelTopicAttention(topicId: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["topicId"] = topicId.toString()
        // The topic id is an Int, unlike the Long moment ids, and the result flow matches the like
        // actions.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.attentionCancelTopic(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "attentionTopic 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 关注某个话题
     * @param topicId 话题ID
     */
    fun attentionTopic(topicId: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["topicId"] = topicId.toString()
        // Counterpart of cancelTopicAttention. Both share statusLiveData, so a quick follow and
        // unfollow produce two codes in arrival order, which may differ from call order.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.attentionTopic(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "attentionTopic 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 封禁动态
     * @param momentsId 动态ID
     */
    fun banMoment(momentsId: Long) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        // Same flow as deleteMoment below, sent to the ban endpoint.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.ban(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "banMoment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 删除动态
     * @param momentsId 动态ID
     */
    fun deleteMoment(momentsId: Long) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        // Only the server code and message are reported. Removing the moment from momentsLiveData
        // is left to observers.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.deleteMoment(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<Any>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "deleteMoment 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<Any>) {
                        statusLiveData.setValue(response.code)
                        messageLiveData.setValue(response.message)
                    }
                }
            )
    }

    /**
     * 获取关注的动态
     * @param pageNum 页码
     * @param loadType 加载类型
     */
    fun fetchAttentionList(pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // The reply is an AttentionEntity that carries both a topic list and a moments list,
        // unlike fetchMineList, which receives a plain list.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.followerMomentList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<AttentionEntity>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchAttentionList 失败:" + e.message)
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<AttentionEntity>) {
                        if (response.isSuccess) {
                            // Topics are replaced only on page 1, so later pages keep the first
                            // page's topics. If data or topicList is null, topicListLiveData is
                            // set to null.
                            if (pageNum == 1) {
                                topicListLiveData.setValue(response.data?.topicList?.toMutableList())
                            }
                            // toMutableList copies the list into the MutableList type
                            // momentsLiveData holds. Null data yields null here, which is passed
                            // on as is.
                            val list = response.data?.momentsList?.toMutableList()
                            // Moments follow the topic update, so on page 1 topicListLiveData
                            // observers fire before the list is handled.
                            helper.handleResponse(loadType, list, momentsLiveData, listLiveData)
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * 获取动态评论列表
     * @param momentsId 动态ID
     * @param type 类型
     * @param pageNum 页码
     * @param loadType 加载类型
     */
    fun fetchComments(momentsId: Long, type: Int, pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["type"] = type.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // Sends the same paging parameters as the other list fetches, plus the moment id and the
        // caller's type value.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.detailCommentList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<CommentMomentEntity>>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchComment 失败:" + e.message)
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<List<CommentMomentEntity>>) {
                        if (response.isSuccess) {
                            // Successful pages go to commentListLiveData, and listLiveData carries
                            // the status as for the other list fetches.
                            helper.handleResponse(loadType, response.data, commentListLiveData, listLiveData)
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * @param type 类型
     * @param pageNum 页号
     * @param loadType 加载类型
     */
    fun fetchMomentList(type: Int, pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["type"] = type.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // Plain list fetch into momentsLiveData. type is sent unchanged alongside the fixed page
        // size.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.momentList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<MomentEntity>>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchDataList 失败:" + e.message)
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<List<MomentEntity>>) {
                        if (response.isSuccess) {
                            helper.handleResponse(
                                loadType,
                                response.data,
                                momentsLiveData,
                                listLiveData
                            )
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * @param topicId 话题id
     * @param type 类型
     * @param pageNum 页号
     * @param loadType 加载类型
     */
    fun fetchTopicMoments(topicId: Int, type: Int, pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["topicId"] = topicId.toString()
        params["type"] = type.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // Same paging as fetchMomentList, with topicId added to the request.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.momentTopicList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<TopicMomentEntity>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchDataTopicList 失败:" + e.message)
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<TopicMomentEntity>) {
                        if (response.isSuccess) {
                            // The header entity is published only on page 1, before the moments
                            // reach handleResponse. Observers of topicMomentLiveData therefore
                            // fire before the list is updated.
                            if (pageNum == 1) {
                                topicMomentLiveData.setValue(response.data)
                            }
                            // Null data or a null momentsList yields null, which handleResponse
                            // receives as is.
                            val list = response.data?.momentsList?.toMutableList()
                            helper.handleResponse(loadType, list, momentsLiveData, listLiveData)
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * @param momentsId momentid
     * @param pageNum 页号
     * @param loadType 加载类型
     */
    fun fetchMomentDetail(momentsId: Long, pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // Of the DetailMomentEntity reply, only its moments field is published. Errors go to
        // exceptionLiveData or messageLiveData, never to listLiveData.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.momentDetail(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<DetailMomentEntity>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchDetail 失败:" + e.message)
                        exceptionLiveData.setValue(helper.getException(e))
                    }

                    override fun onResponse(response: ServiceResult<DetailMomentEntity>) {
                        if (response.isSuccess) {
                            // A success with null data or null moments sets momentLiveData to
                            // null.
                            momentLiveData.setValue(response.data?.moments)
                        } else {
                            messageLiveData.setValue(response.message)
                        }
                    }
                }
            )
    }

    /**
     * 动态详情礼物列表
     *
     * @param momentsId 动态id
     * @param pageNum 页码
     */
    fun fetchGiftList(momentsId: Long, type: Int, pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["type"] = type.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // Writes to giftLikeLiveData just as fetchLikeList does. If both run at once, whichever
        // answers last is what remains.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.detailGiftList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<GiftALikeMomentEntity>>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchGift 失败:" + e.message)
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<List<GiftALikeMomentEntity>>) {
                        if (response.isSuccess) {
                            // Gift pages share the listLiveData status channel with every other
                            // paged fetch.
                            helper.handleResponse(loadType, response.data, giftLikeLiveData, listLiveData)
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }

    /**
     * 动态详情点赞列表
     *
     * @param momentsId 动态id
     * @param pageNum 页码
     */
    fun fetchLikeList(momentsId: Long, pageNum: Int, loadType: Int) {
        val params = CommonParams.getDefaultParams()!!
        params["momentsId"] = momentsId.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // Differs from fetchGiftList only in its endpoint and in sending no type parameter.
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance()
            .request(
                UriProvider.detailLikeList(),
                params,
                object :
                    com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<GiftALikeMomentEntity>>>() {
                    override fun onError(e: Exception) {
                        LogUtil.debug(tag, "fetchLike 失败:" + e.message)
                        listLiveData.setValue(ApiResult(code = -200, exception = helper.getException(e)))
                    }

                    override fun onResponse(response: ServiceResult<List<GiftALikeMomentEntity>>) {
                        if (response.isSuccess) {
                            // Like pages replace or extend giftLikeLiveData according to loadType,
                            // overwriting any gift list shown there.
                            helper.handleResponse(loadType, response.data, giftLikeLiveData, listLiveData)
                        } else {
                            listLiveData.setValue(ApiResult(code = -200, exception = helper.getExceptionWithCode(response.code)))
                        }
                    }
                }
            )
    }


}
