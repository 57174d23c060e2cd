/*
 * Builds the AnimationDrawable for an interactive face from the face id and result indexes the
 * server sends. The face's local config is looked up through one of three services, picked by
 * template type. The animation frames are then added repeat-count times. If the face has results,
 * one result frame follows, drawn by this package's drawables as a grid, a radial pattern or a
 * single image. A short transparent frame closes the sequence. createResourceAnimation builds the
 * same result-plus-closing shape from resource ids.
 */
package app.face.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.room.face.FaceInfo;
import com.torsabex.room.face.FaceReceiveInfo;
import com.torsabex.room.face.IFace3Service;
import com.torsabex.room.face.IFaceService;
import com.torsabex.room.face.IFaceVipService;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画互动表情工厂类，输入为服务器传来的数据并包含（包括了三套互动表情的规则），目标是输出一段可执行的动画
 */
public class AnimFaceFactory {

    /**
     * Returns null when no config is found for the face id, or when the display type is not 0, 1
     * or 2. The width and height are passed to every frame drawable, which scale their images to
     * that box.
     */
    public static AnimationDrawable createFaceAnimation(final FaceReceiveInfo faceReceiveInfo,
                                                       final int faceTemplateType, final Context context, final int width, final int height) {

        long startTime = System.currentTimeMillis();

        AnimationDrawable ad = new AnimationDrawable();
        //通过表情id，查询本地该表情的配置信息
        FaceInfo faceInfo = null;
        // Types 2 and 3 each pick their own service; any other value, including 1, uses the
        // default face service.
        switch (faceTemplateType) {
            case 2:
                faceInfo = ServiceManager.getService(IFaceVipService.class).findFaceInfoById(faceReceiveInfo.getFaceId());
                break;
            case 3:
                faceInfo = ServiceManager.getService(IFace3Service.class).findFaceInfoById(faceReceiveInfo.getFaceId());
                break;
            default:
                faceInfo = ServiceManager.getService(IFaceService.class).findFaceInfoById(faceReceiveInfo.getFaceId());
        }
        if (faceInfo == null) {
            return null;
        }

        int start = faceInfo.getAnimationIndexStart();
        int end = faceInfo.getAnimationIndexEnd();
        // The total time is split by end - start (at least 1), but the loop adds end - start + 1
        // frames. For example, 1000 ms over indexes 0..4 gives 250 ms frames and 1250 ms in all.
        float duration = (0.0f + (float) faceInfo.getAnimationDuration()) / Math.max(end - start, 1);
        // With a repeat count of zero or less the outer loop adds no animation frames, so only the
        // later frames remain.
        int repeats = faceInfo.getRepeatCount();
        //制作动画
        for (int i = repeats; i > 0; i--) {
            for (int j = start; j <= end; j++) {
                Drawable drawable = new ScaledImageDrawable(context, faceInfo.getFacePath(j), width, height);
                ad.addFrame(drawable, (int) duration);
            }
        }

        // Faces without results end on a 10 ms transparent frame right after the animation, and
        // the indexes sent by the server are not read.
        if (faceInfo.getResultCount() <= 0) {
            ad.addFrame(new ColorDrawable(Color.TRANSPARENT), 10);
            return ad;
        }

        // Each server-sent index becomes a local image path through the same lookup that the
        // animation frames use.
        List<Integer> indexes = faceReceiveInfo.getResultIndexes();
        int resultDuration = faceInfo.getResultDuration();
        List<String> resultPaths = new ArrayList<>();
        for (int i = 0; i < indexes.size(); i++) {
            LogUtil.debug("AnimFaceFactory", faceInfo.getFacePath(indexes.get(i)));
            resultPaths.add(faceInfo.getFacePath(indexes.get(i)));
        }
        //根据样式繁殖不同的结果，只有一张结果图时按单张图片处理
        int displayType = resultPaths.size() == 1 ? 0 : faceInfo.getDisplayType();
        switch (displayType) {
            case 1:
                //宫格模式
                Drawable drawable = new GridFaceDrawable(context, resultPaths, width, height);
                drawable.setBounds(0, 0, width, height);
                ad.addFrame(drawable, resultDuration);
                break;
            case 2:
                //辐射状模式
                Drawable drawable2 = new PatternFaceDrawable(context, resultPaths, width, height);
                drawable2.setBounds(0, 0, width, height);
                ad.addFrame(drawable2, resultDuration);
                break;
            case 0:
                //单张图片
                ad.addFrame(new ScaledImageDrawable(context, resultPaths.get(0), width, height), resultDuration);
                break;
            default:
                return null;
        }
        //去除掉尾屏
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, width, height);
        // A 10 ms transparent frame follows the result, the same closing step as the no-result
        // branch.
        ad.addFrame(new ColorDrawable(Color.TRANSPARENT), 10);

        long endTime = System.currentTimeMillis();

        Log.e("AnimFaceFactory", "time consumed: " + (endTime - startTime));
        return ad;
    }

    /**
     * Returns null for a null or empty array. Otherwise the frames are one grid of the given
     * resources, shown for resultDuration ms, then a 10 ms transparent frame.
     */
    public static AnimationDrawable createResourceAnimation(int[] res, final Context context,
                                                            final int width, final int height, boolean displayNumber, int resultDuration) {
        if (res == null || res.length <= 0) {
            return null;
        }
        AnimationDrawable ad = new AnimationDrawable();
        Drawable drawable = new ResourceGridDrawable(context, res, width, height);
        drawable.setBounds(0, 0, width, height);
        ad.addFrame(drawable, resultDuration);

        //去除掉尾屏
        drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, width, height);
        ad.addFrame(new ColorDrawable(Color.TRANSPARENT), 10);
        return ad;
    }
}
