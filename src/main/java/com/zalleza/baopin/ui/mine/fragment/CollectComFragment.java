/*
 * Shows a paged list of companies fetched ten per request, with pull-to-refresh and pull-up
 * load-more on a SmartRefreshLayout. initView builds the adapter and empty view, wires both
 * listeners, then requests page 1; every path ends in getCollectCom, whose callback fills
 * listCompany and the adapter. The page field is shared: the listeners move it before each
 * request, and the callback moves it back one step when a later page fails.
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
import com.zalleza.baopin.ui.main.activity.EnterpriseInfoActivity;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.mine.adapter.ListCompanyAdapter;
import com.zalleza.baopin.ui.mine.bean.CompanyBean;
import com.zalleza.baopin.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectComFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ListCompanyAdapter listAdapter;
    /**
     * Mirror of the adapter's rows; item clicks index into it by adapter position, so it must hold
     * the same rows in the same order.
     */
    private List<CompanyBean.DataBean> listCompany = new ArrayList<>();
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        listAdapter = new ListCompanyAdapter();
        // Inflated against rvList without attaching it, so the adapter can show it whenever it has
        // no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_collect, rvList, false);
        emptyView.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new Event<>(100001, "刷新"));
                ActivityManager.getAppManager().returnToActivity(MainActivity.class);
            }
        });
        listAdapter.setEmptyView(emptyView);
        rvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the id of the tapped company and passes it under the key "enterpriseId" to
                // EnterpriseInfoActivity.
                bundle.putString("enterpriseId", listCompany.get(position).getId());
                JumpUtil.GotoActivity(CollectComFragment.this, bundle, EnterpriseInfoActivity.class);
            }
        });
        setRefresh();
        getCollectCom(page);
    }

    private void setRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list rather than append to it.
                page = 1;
                getCollectCom(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; the callback undoes this step if the page fails, so
                // the next pull asks for the same page again.
                page++;
                getCollectCom(page);
            }
        });
    }

    /**
     * The page parameter is the page this request asked for and is captured by the callbacks,
     * while CollectComFragment.this.page is the shared field; e.g. with the field at 3 after a
     * pull, a failed request for 3 sets the field to 2, so the next pull asks for 3 again.
     */
    private void getCollectCom(int page) {
        RestClient.getInstance().getStatisticsService().getCollectCom(10, page).compose(RxHelper.<CompanyBean>observableIO2Main(CollectComFragment.this))
                .subscribe(new BaseResponse<CompanyBean>() {
                    @Override
                    public void onSuccess(CompanyBean bean) {
                        // A null body or null data stops the matching spinner and sets a later
                        // page back; the rows already shown stay.
                        if (bean == null || bean.getData() == null) {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                CollectComFragment.this.page = page - 1;
                            }
                            return;
                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            listCompany.clear();
                            listCompany.addAll(bean.getData());
                            listAdapter.setList(listCompany);
                            // Ten rows were asked for, so fewer marks the last page and turns off
                            // further loading; e.g. 7 rows on page 1 stop load-more at once, while
                            // exactly 10 leave it on for another pull.
                            if (bean.getData().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (bean.getData().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Appending to both listCompany and the adapter keeps positions aligned
                            // for clicks.
                            listCompany.addAll(bean.getData());
                            listAdapter.addData(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorType) {
                        // Same handling as the null-body case: stop the active spinner and, for a
                        // later page, step the field back so that page is retried.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            CollectComFragment.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        // Shared list layout; it must contain the rv_list and refreshLayout ids bound to this
        // fragment's fields.
        return R.layout.fragment_base_list;
    }
}
