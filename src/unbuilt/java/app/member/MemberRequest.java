package app.member;

import api.ApiRepository;
import app.device.CommonParams;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.member.MemberBean;
import com.renlabex.live.data.bean.member.ValidityInfoBen;

import java.util.Map;

import ui.s_2;

/**
 * Member Server Request
 */
public class MemberRequest {
    /**
     * The week argument is sent as memberId. giveUid is included only when non-empty.
     */
    public s_2<ServiceResult<ValidityInfoBen>> buyMember(String week,String type, String giveUid) {
        Map<String, String> params = CommonParams.buildParams();
        params.put("type", type);
        if (!StringUtil.isEmpty(giveUid)) {
            params.put("giveUid", giveUid);
        }
        params.put("memberId", week);
        return ApiRepository.getInstance().getApi().buyMember(params);
    }

    /**
     * Same as buyMember but with no type, and it returns an untyped ServiceResult.
     */
    public s_2<ServiceResult> giftMember(String week,String giveUid) {
        Map<String, String> params = CommonParams.buildParams();
        if (!StringUtil.isEmpty(giveUid)) {
            params.put("giveUid", giveUid);
        }
        params.put("memberId", week);
        return ApiRepository.getInstance().getApi().giftMember(params);
    }

    public s_2<ServiceResult<MemberBean>> queryMemberLevel(String level) {
        Map<String, String> params = CommonParams.buildParams();
        params.put("memberLevel", level);

        return ApiRepository.getInstance().getApi().queryMemberLevel(params);
    }
}
