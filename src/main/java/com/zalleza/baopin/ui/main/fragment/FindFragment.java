/*
 * Shows the "发现" list of FindBean items, loaded in full from one request and reloaded in full by
 * pull-to-refresh. Load-more is turned off. getInstance hands out one shared fragment, which
 * onDestroy forgets so the next call creates a new one. Every result replaces the whole list, and
 * both the success and the failure path stop the refresh indicator.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.adapter.FindAdapter;
import com.zalleza.baopin.ui.main.bean.FindBean;
import com.zalleza.baopin.util.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by getInstance and reset to null in onDestroy.
     */
    private static FindFragment instance;
    private List<FindBean> list = new ArrayList<>();
    private FindAdapter adapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_find_main;
    }

    /**
     * Creates the fragment on the first call and returns that same object until onDestroy clears
     * it.
     */
    public static FindFragment getInstance() {
        if (instance == null) {
            instance = new FindFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        if (instance != null) {
            instance = null;
        }
        super.onDestroy();
    }
    @Override
    public void initView(View view) {
        title.setText("发现");
        // The adapter is attached to an empty list here and filled by getDiscover.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FindAdapter(list);
        rvList.setAdapter(adapter);
        // The refresh listeners are set before the first load, so a pull during that load triggers
        // another getDiscover.
        setRefresh();
        getDiscover();
    }
    private void setRefresh(){
        // The load-more listener below has an empty body and is never reached while load-more is
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDiscover();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }
    /**
     * Fetches the whole list again on each call; no page or offset is sent.
     */
    private void getDiscover(){
        RestClient.getInstance().getStatisticsService().getDiscover()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<FindBean>>() {
                    @Override
                    public void onSuccess(List<FindBean> findBeans) {
                        // The refresh indicator is stopped on both paths, so a failed request does
                        // not leave it spinning.
                        refreshLayout.finishRefresh();
                        list.clear();
                        // The new items replace the old ones rather than being appended.
                        list.addAll(findBeans);
                        adapter.setList(list);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                        refreshLayout.finishRefresh();
                        ToastUitl.showShort(msg);
                    }
                });
    }

}
