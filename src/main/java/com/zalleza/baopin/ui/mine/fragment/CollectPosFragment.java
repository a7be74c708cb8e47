/*
 * Shows a paged list of GangWeiBean rows fetched ten per request, with pull-to-refresh and pull-up
 * load-more. initView sets up the adapter, empty view and listeners, then asks for page 1; refresh
 * and load-more both call getCollectPos, whose callback updates listGang and the adapter together.
 * The page field is moved by the listeners and stepped back by the callback when a later page does
 * not arrive.
 */
package com.zalleza.baopin.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.ui.main.adapter.ListMainAdapter;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectPosFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ListMainAdapter listMainAdapter;
    /**
     * Holds the rows shown by the adapter in the same order; the click handler looks up the tapped
     * row here by position.
     */
    private List<GangWeiBean.DataBean> listGang = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; page 1 means the list is rebuilt from
     * scratch.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        listMainAdapter = new ListMainAdapter();
        // Inflated against rvList without attaching it; the adapter shows it while it holds no
        // rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_collect, rvList, false);
        emptyView.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new Event<>(100001, "刷新"));
                ActivityManager.getAppManager().returnToActivity(MainActivity.class);
            }
        });
        listMainAdapter.setEmptyView(emptyView);
        rvList.setAdapter(listMainAdapter);
        listMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's id under the key "id" to PostInfoActivity.
                bundle.putString("id", listGang.get(position).getId());
                JumpUtil.GotoActivity(CollectPosFragment.this, bundle, PostInfoActivity.class);
            }
        });
        setRefresh();
        getCollectPos(page);
    }

    private void setRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the callback clears and refills the list.
                page = 1;
                getCollectPos(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callback can tell a follow-up page from a
                // reload; it is undone on failure.
                page++;
                getCollectPos(page);
            }
        });
    }

    /**
     * The parameter is the requested page, captured by the callbacks, while
     * CollectPosFragment.this.page is the shared field; e.g. a load-more moves the field from 1 to
     * 2, and if page 2 fails the field returns to 1, so the next pull requests 2 again.
     */
    private void getCollectPos(int page) {
        RestClient.getInstance().getStatisticsService().getCollectPos(10, page).compose(RxHelper.<GangWeiBean>observableIO2Main(CollectPosFragment.this))
                .subscribe(new BaseResponse<GangWeiBean>() {
                    @Override
                    public void onSuccess(GangWeiBean bean) {
                        // A missing body or data list counts as a failed page: the matching
                        // spinner stops, a later page steps the field back, and the rows already
                        // shown are kept.
                        if (bean == null || bean.getData() == null) {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                CollectPosFragment.this.page = page - 1;
                            }
                            return;
                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            listGang.clear();
                            listGang.addAll(bean.getData());
                            listMainAdapter.setList(listGang);
                            // Fewer than the 10 requested means no further page exists, so
                            // load-more is turned off; e.g. 4 rows on page 1 end paging
                            // immediately.
                            if (bean.getData().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (bean.getData().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Adding the same rows to listGang and the adapter keeps click
                            // positions matching the displayed rows.
                            listGang.addAll(bean.getData());
                            listMainAdapter.addData(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorType) {
                        // Stops whichever spinner is running; for pages past 1 the field is
                        // stepped back so the same page is requested again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            CollectPosFragment.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        // Shared list layout, which must contain the rv_list and refreshLayout ids bound to this
        // fragment's fields.
        return R.layout.fragment_base_list;
    }
}
