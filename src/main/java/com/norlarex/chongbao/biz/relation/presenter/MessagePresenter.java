/*
 * Fills the chat SDK's group information. Each call fetches the conversations the user has joined
 * and caches each one as a group with its id, name and image URI, then tells the view to start the
 * conversation list.
 */
package com.norlarex.chongbao.biz.relation.presenter;

import android.net.Uri;

import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.relation.view.IMessageView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.im.GroupProvider;
import com.norlarex.chongbao.tec.im.data.ConversationListResp;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.List;

/**
 * 消息列表
 */
public class MessagePresenter extends BasePresenter<IMessageView> {
    /**
     * Created on the first cacheChatList call and kept afterwards, so it is registered with RongIM
     * once and later calls add to the same cache.
     */
    private GroupProvider mGroupProvider;

    /**
     * 缓存聊天列表
     */
    public void cacheChatList() {
        if (mGroupProvider == null) {
            mGroupProvider = new GroupProvider();
            RongIM.setGroupInfoProvider(mGroupProvider, true);
        }

        BizDataRepository.getInstance(getContext())
                .getJoinActList(new EmptyReq())
                .compose(RxUtil.<List<ConversationListResp>>applySchedulers())
                .compose(RxUtil.<List<ConversationListResp>>applyDispose(getView()))
                .subscribe(new HttpResultObserver<List<ConversationListResp>>(getView()) {
                    @Override
                    public void onNext(List<ConversationListResp> conversationListResps) {   //存储本地
                        // Caching runs before onStartConversationList, so group names and images
                        // are stored by the time the list starts. An empty result skips the loop
                        // and still starts the list.
                        for (ConversationListResp resp : conversationListResps) {
                            mGroupProvider.cacheGroupList(new Group(resp.getSId(), resp.getActName(), Uri.parse(resp.getImgUrl())));
                        }
                        getView().onStartConversationList();
                    }

               });
    }
}
