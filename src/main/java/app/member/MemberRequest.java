/*
 * Sends the membership calls: buying a membership by memberId and type, checking whether a
 * membership can be sent to another user, and looking up member information for a level. Every
 * call starts from the common parameters and returns the API's Single without further handling.
 */
package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.member.MemberBean;
import com.renlabex.live.data.bean.member.ValidityInfoBen;

import java.util.Map;

import io.reactivex.Single;

/**
 * Member Server Request
 */
public class MemberRequest {
    public Single<ServiceResult<ValidityInfoBen>> buyMember(String week,String type, String giveUid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("type", type);
        if (!StringUtil.isEmpty(giveUid)) {
            params.put("giveUid", giveUid);
        }
        // The week argument is sent under the key memberId. giveUid is added only when it is
        // non-empty, so a null or empty value sends no recipient key.
        params.put("memberId", week);
        return ApiRepository.getInstance().getApi().buyMember(params);
    }

    public Single<ServiceResult> giftMember(String week,String giveUid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        if (!StringUtil.isEmpty(giveUid)) {
            params.put("giveUid", giveUid);
        }
        params.put("memberId", week);
        return ApiRepository.getInstance().getApi().canSendMember(params);
    }

    public Single<ServiceResult<MemberBean>> queryMemberLevel(String level) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("memberLevel", level);

        return ApiRepository.getInstance().getApi().findUserMember(params);
    }
}
