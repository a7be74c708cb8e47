/*
 * Loads the interview list 10 groups per request through getInterviewAll and flattens each date
 * group into a header row followed by its interview rows. Pull-to-refresh resets the page field to
 * 1 and replaces the list. Load-more increments the field first and appends the result. The field
 * is set back when a later page fails or comes back without data, so the same page is asked for
 * again. The empty view's button posts event 100001 on RxBus and returns to MainActivity.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.mine.adapter.ListInterViewnewAdapter;
import com.zalleza.baopin.ui.mine.bean.InterView1Bean;
import com.zalleza.baopin.ui.mine.bean.InterViewBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every interview of the user, past ones too, as date header rows each followed by that date's
 * interviews with their status. Paged like InterViewActivity.
 */
public class InterViewALLActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ListInterViewnewAdapter listAdapter;
    /**
     * The page most recently asked for, starting at 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        setTitle("全部面试");
        setTitleLeftImg(R.mipmap.icon_back_black);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so the empty view set below shows until rows arrive.
        // Interview rows use item_interview_list and headers use item_interview_head.
        listAdapter = new ListInterViewnewAdapter(R.layout.item_interview_list, R.layout.item_interview_head, new ArrayList<InterView1Bean>(), 2);
        View view = getLayoutInflater().inflate(R.layout.layout_empty_collect, rvList, false);
        view.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before navigation, then ActivityManager goes back to
                // MainActivity.
                RxBus.getInstance().post(new Event(100001, "刷新"));
                ActivityManager.getAppManager().returnToActivity(MainActivity.class);
            }
        });
        listAdapter.setEmptyView(view);
        rvList.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over at page 1, and its result replaces the rows.
                page = 1;
                getInterviewAll(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is raised before the request is made. onFailure and an empty body set
                // it back.
                page++;
                getInterviewAll(page);
            }
        });
        getInterviewAll(page);
    }

    /**
     * The parameter hides the field. The callbacks use the parameter to choose between refresh and
     * load-more, and write InterViewALLActivity.this.page to set the field back.
     */
    private void getInterviewAll(int page) {
        RestClient.getInstance().getStatisticsService()
                .getInterviewAll(10, page)
                .compose(RxHelper.<InterViewBean>observableIO2Main(this))
                .subscribe(new BaseResponse<InterViewBean>() {
                    @Override
                    public void onSuccess(InterViewBean data) {
                        // Stops whichever indicator this request started.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (data == null || data.getData() == null) {
                            // A later page is set back, to be asked again.
                            if (page > 1) {
                                InterViewALLActivity.this.page = page - 1;
                            }
                            return;
                        }
                        // One header row per date, then a row per interview of that date.
                        List<InterView1Bean> rows = new ArrayList<>();
                        for (InterViewBean.DataBeanX day : data.getData()) {
                            rows.add(new InterView1Bean(true, day.getInterviewTimeYearMonthDay()));
                            if (day.getData() != null) {
                                for (InterViewBean.DataBeanX.DataBean interview : day.getData()) {
                                    rows.add(new InterView1Bean(false, interview));
                                }
                            }
                        }
                        // Page 1 replaces the rows, and later pages add after the rows already
                        // shown.
                        if (page == 1) {
                            listAdapter.setList(rows);
                        } else {
                            listAdapter.addData(rows);
                        }
                        // This counts date groups, not interviews. A page of 4 dates holding 12
                        // interviews is under 10, so load-more stops.
                        if (data.getData().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // A failed page 3 sets the field back to 2, so the next load-more asks
                            // for 3 again. A failure on page 1 changes nothing.
                            InterViewALLActivity.this.page = page - 1;
                        }
                    }
                });
    }
}
