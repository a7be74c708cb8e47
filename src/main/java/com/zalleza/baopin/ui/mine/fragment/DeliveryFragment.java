/*
 * Shows a paged list of deliveries from the statistics service, ten rows per request, with
 * pull-to-refresh and load-more. The "type" argument picks the request: type 1 calls getDelivery,
 * and every other value calls getDeliveryExamine with a status filter. Each response either
 * replaces the rows (page 1) or appends to them. Rows are written to both listDelivery and the
 * adapter so a click position can index the list. The page field moves ahead on load-more and goes
 * back when a later page brings no data, so a retry asks for the same page.
 */
package com.zalleza.baopin.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.zalleza.baopin.ui.mine.adapter.ListDeliveryAdapter;
import com.zalleza.baopin.ui.mine.bean.DeliveryBean;
import com.zalleza.baopin.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int page=1;
    /**
     * Mirrors the adapter rows: it is cleared and refilled for page 1 and appended to for later
     * pages, so an item click position maps straight onto it.
     */
    private List<DeliveryBean.DataBean> listDelivery=new ArrayList<>();
    private ListDeliveryAdapter listAdapter;
    /**
     * Read from the "type" argument and 0 when there are no arguments; 1 uses getDelivery, 2, 3
     * and 4 pick a status filter, and any other value falls back to the "examine" filter.
     */
    private int type;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(View view) {
        if (getArguments()!=null){
            type=getArguments().getInt("type",0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        listAdapter = new ListDeliveryAdapter();

        // The view is inflated against rvList without being attached to it, so it gets list layout
        // params; the adapter shows it only while there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_collect, rvList, false);
        emptyView.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 100001 on RxBus first, then uses ActivityManager to return to
                // MainActivity.
                RxBus.getInstance().post(new Event<String>(100001,"刷新"));
                ActivityManager.getAppManager().returnToActivity(MainActivity.class);
            }
        });
        listAdapter.setEmptyView(emptyView);
        rvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // listDelivery holds the rows in adapter order, so the click position indexes it
                // directly.
                bundle.putString("id",listDelivery.get(position).getPositionId());
                JumpUtil.GotoActivity(DeliveryFragment.this,bundle, PostInfoActivity.class);
            }
        });
        setRefresh();
        getDelivery(page);
    }
    private void setRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDelivery(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field advances before the request, and a failed page sets it back. The
                // callbacks use the page number passed in, not this field.
                page++;
                getDelivery(page);
            }
        });
    }
    /**
     * The parameter shadows the page field, and both callbacks capture this value, so each
     * response is filed as page 1 or a later page by what was requested, whatever the field holds
     * by then.
     */
    private void getDelivery(final int page){
        Observable observable;
        if (type==1){
            observable=RestClient.getInstance().getStatisticsService().getDelivery(10,page);
        }else{
            // Starts as "examine", so type 0 or any value other than 1 to 4 filters the same way
            // as type 2.
            String statusQuery="examine";
            if (type==2){
                statusQuery="examine";//待查看
            }else if (type==3){
                statusQuery="interview";//面试邀约
            }else if (type==4){
                statusQuery="inappropriate";//不合适
            }
            observable=RestClient.getInstance().getStatisticsService().getDeliveryExamine(statusQuery,10,page);
        }
        observable.compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<DeliveryBean>() {
            @Override
            public void onSuccess(DeliveryBean bean) {
                if(bean!=null&&bean.getData()!=null){
                    // Page 1 replaces the list. Later pages append to both listDelivery and the
                    // adapter so the two stay in step.
                    if (page==1){
                        refreshLayout.finishRefresh();
                        listDelivery.clear();
                        listDelivery.addAll(bean.getData());
                        listAdapter.setList(listDelivery);
                        // Fewer than ten rows means no further page; for example, 7 rows on page 1
                        // turn load-more off at once, while exactly 10 leave it on.
                        if (bean.getData().size()<10){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                        // finishLoadMore runs first and may then be replaced by the no-more-data
                        // state; an empty but non-null list lands here, adds nothing and keeps the
                        // advanced page number.
                        refreshLayout.finishLoadMore();
                        if (bean.getData().size()<10){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        listDelivery.addAll(bean.getData());
                        listAdapter.addData(bean.getData());
                    }
                }else{
                    // A null bean or null data is handled like a failure: only the spinner is
                    // stopped, and the rows already shown are kept.
                    if (page==1){
                        refreshLayout.finishRefresh();
                    }else{
                        refreshLayout.finishLoadMore();
                        // Example: load-more asked for page 3 and got no data, so the field goes
                        // back to 2 and the next load-more asks for page 3 again.
                        DeliveryFragment.this.page=page-1;
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (page==1){
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                    DeliveryFragment.this.page=page-1;
                }
            }
        });
    }
}
