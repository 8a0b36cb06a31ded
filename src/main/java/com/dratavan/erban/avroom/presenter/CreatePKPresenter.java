/*
 * Keeps the PK settings a user picks (PK mode, vote mode and PK time) and turns them, with two
 * lists of users, into PkModel requests. Each setting starts at -1, meaning not chosen yet; the
 * setters fill them in, and openAndCreatePk checks all three before it opens PK mode and then
 * creates the PK. createPk and closePk pass straight through to PkModel.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public class CreatePKPresenter extends BaseMvpPresenter {

    /**
     * -1 marks an unset value for all three settings; openAndCreatePk returns an error Single for
     * the first one still at -1, checking mode, then vote mode, then time.
     */
    private int pkMode = -1;
    private int voteMode = -1;
    private long pkTime = -1;

    public Single<String> closePk() {
        return PkModel.get().closePKMode();
    }

    public Single<String> openAndCreatePk(List<UserInfo> firstPkList, List<UserInfo> secondPkList) {
        //如果参数不完整就直接报错
        if(pkMode == -1) {
            return Single.error(new Throwable("请选择Pk 模式"));
        }
        if(voteMode == -1) {
            return Single.error(new Throwable("请选择PK的投票模式"));
        }
        if(pkTime == -1) {
            return Single.error(new Throwable("请选择PK的时间"));
        }

        return PkModel.get().openPKMode().flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String o) throws Exception {
                // The fields are read when openPKMode succeeds, not when openAndCreatePk was
                // called.
                return PkModel.get().createPK(pkMode, voteMode, pkTime, firstPkList, secondPkList);
            }
        });
    }

    public Single<String> createPk(List<UserInfo> firstPkList, List<UserInfo> secondPkList) {
        return PkModel.get().createPK(pkMode, voteMode, pkTime, firstPkList, secondPkList);
    }

    public long getPkTime() {
        return pkTime;
    }

    public int getPkMode() {
        return pkMode;
    }

    public int getVoteMode() {
        return voteMode;
    }

    public void setPkTime(long pkTime) {
        this.pkTime = pkTime;
    }

    public void setPkMode(int pkMode) {
        this.pkMode = pkMode;
    }

    public void setVoteMode(int voteMode) {
        this.voteMode = voteMode;
    }

}
