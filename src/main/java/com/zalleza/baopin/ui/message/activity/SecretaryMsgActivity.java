/*
 * Shows a paged list of one type of message fetched from the server, with pull-to-refresh and item
 * actions. initView reads the title and the message type from the launching intent's extras, wires
 * the adapter and its child-click handler, installs the refresh listeners and requests the first
 * page. All requests go through getMessageList, which reads the shared page field: page 1 replaces
 * the list and later pages append to it. Replying to an invitation or a confirmation sends status
 * 1 or 0, and on success resets page to 1 and reloads.
 */
package com.zalleza.baopin.ui.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.ui.message.adapter.SecretaryMsgListAdapter;
import com.zalleza.baopin.ui.message.bean.MessageContenBean;
import com.zalleza.baopin.ui.message.bean.SecretaryMsgBean;
import com.zalleza.baopin.ui.mine.activity.WebViewActivity;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 秘书消息
 */
public class SecretaryMsgActivity extends BaseActivity {
    /**
     * Both views are assigned by the generated binding class from ids in
     * R.layout.activity_base_list.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SecretaryMsgListAdapter adapter;
    /**
     * Backing data for the adapter. The click handlers index into it by adapter position, so it
     * has to hold the items in the order the adapter shows them.
     */
    private List<SecretaryMsgBean> list = new ArrayList<>();
    /**
     * Message type from the intent extra "type", 0 if absent; it is sent with every page request.
     */
    private int type;

    @Override
    public void initView() {
        // getExtras() is dereferenced directly, so the activity must be started with a Bundle; a
        // missing "name" gives an empty title.
        setTitle(getIntent().getExtras().getString("name", ""));
        setTitleLeftImg(R.mipmap.icon_back_black);
        rvList.setBackgroundColor(Color.parseColor("#F8F9F9"));
        type = getIntent().getExtras().getInt("type", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new SecretaryMsgListAdapter(list);
        rvList.setAdapter(adapter);
        // The clicked child's id chooses the action. The reply and position cases parse the item's
        // messageContent JSON into MessageContenBean to get the ids they need.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Gson gson = new Gson();
                MessageContenBean bean;
                Bundle bundle;
                switch (view.getId()) {
                    // Opens PostInfoActivity with the parsed positionId passed as the "id" extra.
                    case R.id.rv_position:
                        //跳转到对应的职位
                        bean = gson.fromJson(list.get(position).getMessageContent(), MessageContenBean.class);
                        bundle = new Bundle();
                        bundle.putString("id", bean.getPositionId());
                        JumpUtil.GotoActivity(SecretaryMsgActivity.this, bundle, PostInfoActivity.class);
                        break;
                    // Category 2 is answered through getInvitionPos and category 3 through
                    // getConfirm, both with relPositionId; any other category does nothing. Button
                    // one sends status 1 and button two sends status 0.
                    case R.id.tv_button_one:
                        //按消息类别回复，状态 1
                        bean = gson.fromJson(list.get(position).getMessageContent(), MessageContenBean.class);
                        if (list.get(position).getMessageCategory() == 2) {
                            getInvitionPos(1, bean.getRelPositionId());
                        } else if (list.get(position).getMessageCategory() == 3) {
                            getConfirm(1, bean.getRelPositionId());
                        }
                        break;
                    case R.id.tv_button_two:
                        //按消息类别回复，状态 0
                        bean = gson.fromJson(list.get(position).getMessageContent(), MessageContenBean.class);
                        if (list.get(position).getMessageCategory() == 2) {
                            getInvitionPos(0, bean.getRelPositionId());
                        } else if (list.get(position).getMessageCategory() == 3) {
                            getConfirm(0, bean.getRelPositionId());
                        }
                        break;
                    // The null check comes first because getJumpType returns a boxed value, and
                    // comparing a null to 1 would throw on unboxing. Only jumpType 1 with a
                    // non-empty messageContent opens WebViewActivity, which receives
                    // messageContent.
                    case R.id.tv_des:
                        if (list.get(position).getJumpType() != null && list.get(position).getJumpType() == 1) {
                            // 1 是跳转
                            if (!TextUtils.isEmpty(list.get(position).getMessageContent())) {
                                WebViewActivity.actionStart(SecretaryMsgActivity.this, "", list.get(position).getMessageContent());
                            }
                        }
                        break;
                }
            }
        });
        // The listeners are installed before the first request. page is still 1 at this point, so
        // the first response replaces the list.
        setRefresh();
        getMessageList(type);
    }

    /**
     * Page number for the next request. 1 means a fresh load that replaces the list, and higher
     * values append. It is written by refresh, load-more and both reply success paths.
     */
    private int page = 1;

    /**
     * 设置下拉刷新，上拉加载
     */
    private void setRefresh() {
        // Load-more starts disabled, so the load-more listener below only fires if it is enabled
        // elsewhere.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMessageList(type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request, for example from 1 to 2, so onSuccess
                // takes the append branch.
                page++;
                getMessageList(type);
            }
        });
    }

    /**
     * Sends messageType and the current page. The response handlers check page to decide whether
     * to end the refresh or the load-more, and whether to replace or append.
     */
    private void getMessageList(int messageType) {
        RestClient.getInstance()
                .getStatisticsService()
                .getMessage0(messageType, page)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SecretaryMsgBean>>() {
                    @Override
                    public void onSuccess(List<SecretaryMsgBean> listData) {
                        if (listData != null) {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                // On page 1 the list is cleared, refilled and handed to
                                // adapter.setList, so the screen shows only the new first page.
                                list.clear();
                                list.addAll(listData);
                                adapter.setList(list);
                            } else {
                                refreshLayout.finishLoadMore();
                                // The new items are appended to list, which the click handlers
                                // read, and passed to adapter.addData for display.
                                list.addAll(listData);
                                adapter.addData(listData);
                            }
                        } else {
                            // A null result on a later page is treated as the end of the data and
                            // marks load-more as exhausted. On page 1 a null result only stops the
                            // refresh and leaves the old items in place.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        // A failure is handled like a null result: page 1 stops the refresh, and
                        // later pages stop load-more and mark it as having no more data.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 回复职位邀请
     */
    private void getInvitionPos(int status, String relPositionId) {
        // status goes to the server as the string "1" or "0", along with relPositionId.
        RestClient.getInstance()
                .getStatisticsService()
                .getInvitionPos(relPositionId, status + "")
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUitl.showShort("发送成功");
                        // Resetting page to 1 makes the reload replace the list, so the replied
                        // item shows its updated state.
                        page = 1;
                        getMessageList(type);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        ToastUitl.showShort(msg);
                        // Shows the server's message and stops any refresh animation that is still
                        // running.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 回复确认消息
     */
    private void getConfirm(int status, String relPositionId) {
        // Same request shape as getInvitionPos, but sent to the confirm endpoint. On failure it
        // only shows the message and does not touch the refresh layout.
        RestClient.getInstance()
                .getStatisticsService()
                .getConfirm(relPositionId, status + "")
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUitl.showShort("发送成功");
                        page = 1;
                        getMessageList(type);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        // This layout must contain the refreshLayout and rv_list ids that the binding looks up.
        return R.layout.activity_base_list;
    }
}
