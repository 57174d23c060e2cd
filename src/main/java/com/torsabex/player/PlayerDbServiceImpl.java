/*
 * Keeps LocalMusicInfo rows in the default Realm, lists local and online tracks, sets a
 * player-list flag by localId, and rebuilds the whole table from a fresh local scan. Every method
 * shares the one Realm opened in the constructor, so calls belong on the thread that built this
 * object, and queries return live results tied to it. Each write runs between beginTransaction and
 * commitTransaction on that instance.
 */
package com.torsabex.player;

import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.MyBaseUtils;
import com.torsabex.player.bean.LocalMusicInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PlayerDbServiceImpl extends BaseService implements IPlayerDbService {
    /**
     * Opened once in the constructor and never closed here.
     */
    private Realm mRealm;

    public PlayerDbServiceImpl() {
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public RealmResults<LocalMusicInfo> queryAllLocalMusicInfos() {
        // Distinct on localUri keeps one row per local URI, in ascending URI order.
        return mRealm.where(LocalMusicInfo.class)
                .distinct("localUri")
                .sort("localUri")
                .findAll();
    }

    @Override
    public RealmResults<LocalMusicInfo> queryAllOnlineMusics() {
        return mRealm.where(LocalMusicInfo.class)
                .distinct("remoteUri")
                .sort("remoteUri")
                .findAll();
    }

    @Override
    public void addOnlineMusicToPlayerList(List<LocalMusicInfo> infos) {
        // A null list writes nothing; otherwise every item is flagged before the single copy, so
        // all stored rows end up in the player list.
        if (infos != null) {
            //加入播放列表用于标记
            mRealm.beginTransaction();
            for (int i = 0; i < infos.size(); i++) {
                LocalMusicInfo localMusicInfo = infos.get(i);
                localMusicInfo.setInPlayerList(true);
            }
            mRealm.copyToRealmOrUpdate(infos);
            mRealm.commitTransaction();
        }
    }

    @Override
    public void addToPlayerList(long localId) {
        MyBaseUtils.INSTANCE.logBase("addToPlayerList");
        mRealm.beginTransaction();
        // findFirst returns null when no row has this localId.
        LocalMusicInfo localMusicInfo = mRealm.where(LocalMusicInfo.class).equalTo("localId", localId).findFirst();
        localMusicInfo.setInPlayerList(true);
        mRealm.copyToRealmOrUpdate(localMusicInfo);
        mRealm.commitTransaction();
    }

    @Override
    public void deleteFromPlayerList(long localId) {
        mRealm.beginTransaction();
        LocalMusicInfo localMusicInfo = mRealm.where(LocalMusicInfo.class).equalTo("localId", localId).findFirst();
        localMusicInfo.setInPlayerList(false);
        mRealm.copyToRealmOrUpdate(localMusicInfo);
        mRealm.commitTransaction();
    }

    @Override
    public RealmResults<LocalMusicInfo> queryPlayerListLocalMusicInfos() {
        // No distinct here, so two rows with the same URI both appear when flagged.
        return mRealm.where(LocalMusicInfo.class)
                .equalTo("isInPlayerList", true)
                .findAll();
    }

    @Override
    public LocalMusicInfo requestLocalMusicInfoByLocalId(long localId) {
        return mRealm.where(LocalMusicInfo.class).equalTo("localId", localId).findFirst();
    }

    /**
     * Copies the live results into a plain ArrayList, which is empty when no rows match.
     */
    private List<LocalMusicInfo> getOnlineMusics() {
        RealmResults<LocalMusicInfo> results = queryAllOnlineMusics();
        List<LocalMusicInfo> onlineList = new ArrayList<>();
        if (results != null) {
            if (results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    onlineList.add(results.get(i));
                }
            }
        }
        return onlineList;
    }

    @Override
    public void replaceAllLocalMusics(List<LocalMusicInfo> localMusicInfos) {
        if (localMusicInfos != null) {
            // Carries over the stored player-list flag for each localId, so the flag survives the
            // table delete below; new ids keep the flag they came with.
            for (int i = 0; i < localMusicInfos.size(); i++) {
                LocalMusicInfo localMusicInfo = localMusicInfos.get(i);
                LocalMusicInfo dbLocalInfo = mRealm.where(LocalMusicInfo.class).equalTo("localId", localMusicInfo.getLocalId()).findFirst();
                if (dbLocalInfo != null) {
                    localMusicInfo.setInPlayerList(dbLocalInfo.isInPlayerList());
                }
            }
            //记下在线的，在之后添加
            List<LocalMusicInfo> onlineMusics = mRealm.copyFromRealm(getOnlineMusics());
            try {
                mRealm.beginTransaction();
                // Removes every LocalMusicInfo row, online ones included, which is why they are
                // inserted again after the local list.
                mRealm.delete(LocalMusicInfo.class);
                mRealm.copyToRealmOrUpdate(localMusicInfos);
                mRealm.insertOrUpdate(onlineMusics);
                mRealm.commitTransaction();
            } catch (Exception e) {
                // Rolls back any open transaction before rethrowing, so the shared Realm is not
                // left mid-write.
                if (mRealm.isInTransaction()) {
                    mRealm.cancelTransaction();
                }
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }


}
