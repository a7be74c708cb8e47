/*
 * Shows the user's interviews as a paged list in which each date is a header row followed by that
 * date's interview rows, with pull-to-refresh and load-more. initView sets up the title bar and
 * then innitView, which builds the adapter over listInterview, installs the empty view and the
 * refresh listeners, and requests page 1. Refresh and load-more both go through getInterview,
 * whose callback either rebuilds the list or appends to it. The page field is shared by the
 * listeners and the callback. The right title text opens InterViewALLActivity.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.ActivityManager;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.activity.MainActivity;
import com.zalleza.baopin.ui.mine.adapter.ListInterViewAdapter;
import com.zalleza.baopin.ui.mine.bean.InterView1Bean;
import com.zalleza.baopin.ui.mine.bean.InterViewBean;
import com.zalleza.baopin.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InterViewActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in innitView before the first request, since every success callback calls into it.
     */
    private ListInterViewAdapter listAdapter;
    /**
     * Flattened rows, each date header followed by its interviews; the adapter holds this list,
     * and page-1 results rebuild it in place.
     */
    private List<InterView1Bean> listInterview = new ArrayList<>();
    /**
     * Page last requested: refresh resets it to 1, load-more raises it first, and an empty or
     * failed later page sets it back.
     */
    private int page = 1;

    @Override
    public void initView() {
        setTitle("我的面试");
        setTitleRightText("全部");
        setTitleLeftImg(R.mipmap.icon_back_black);
        innitView();
    }

    private void innitView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter is built on listInterview. The two layouts are for interview rows and date header
        // rows.
        listAdapter = new ListInterViewAdapter(R.layout.item_interview_list_new, R.layout.item_interview_head, listInterview, 1);
        // Shown when the adapter has no rows; its button posts the bus event before returning to
        // MainActivity.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_collect, rvList, false);
        view.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new Event(100001, "刷新"));
                ActivityManager.getAppManager().returnToActivity(MainActivity.class);
            }
        });
        listAdapter.setEmptyView(view);
        rvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        setRefresh();
        getInterview(page);
    }

    private void setRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback take the branch that clears and rebuilds the
                // list instead of appending.
                page = 1;
                getInterview(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so a failed load must undo it: from page 2 this asks
                // for 3, and a failure sets the field to 3 - 1 = 2, so the next load-more asks for
                // 3 again.
                page++;
                getInterview(page);
            }
        });
    }

    /**
     * The parameter shadows the field; the callbacks pick their branch from this captured value
     * and write the field through InterViewActivity.this.page.
     */
    private void getInterview(int page) {
        RestClient.getInstance().getStatisticsService()
                .getInterview(10, page)
                .compose(RxHelper.<InterViewBean>observableIO2Main(this))
                .subscribe(new BaseResponse<InterViewBean>() {
                    @Override
                    public void onSuccess(final InterViewBean data) {
                        // A null body or null data stops the matching spinner and sets a later
                        // page back; rows already shown are kept.
                        if (data == null || data.getData() == null) {
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                InterViewActivity.this.page = page - 1;
                            }
                        } else {
                            // Page 1 replaces everything shown, so a refresh drops rows loaded by
                            // earlier load-mores.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                listInterview.clear();
                                // Each day adds a header row (true, date) and then one row per
                                // interview (false, bean); two days holding 3 and 1 interviews
                                // give H, I, I, I, H, I.
                                List<InterView1Bean> interView1Beans = new ArrayList<>();
                                List<InterViewBean.DataBeanX> days = data.getData();
                                if (days != null && days.size() > 0) {
                                    for (int i = 0; i < days.size(); i++) {
                                        interView1Beans.add(new InterView1Bean(true, days.get(i).getInterviewTimeYearMonthDay()));
                                        List<InterViewBean.DataBeanX.DataBean> interviews = days.get(i).getData();
                                        if (interviews != null && interviews.size() > 0) {
                                            for (int k = 0; k < interviews.size(); k++) {
                                                interView1Beans.add(new InterView1Bean(false, interviews.get(k)));
                                            }
                                        }
                                    }
                                }
                                listInterview.addAll(interView1Beans);
                                listAdapter.setList(listInterview);
                                // The size checked is the number of date groups, not interview
                                // rows: 4 days holding 15 interviews still marks the end, while 10
                                // days allow another load-more.
                                if (data.getData().size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                listAdapter.notifyDataSetChanged();
                            } else {
                                // Later pages stop the load spinner first, then may mark the end
                                // by the same fewer-than-10-days rule.
                                refreshLayout.finishLoadMore();
                                if (data.getData().size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                List<InterView1Bean> interView1Beans = new ArrayList<>();
                                List<InterViewBean.DataBeanX> days = data.getData();
                                if (days != null && days.size() > 0) {
                                    for (int i = 0; i < days.size(); i++) {
                                        interView1Beans.add(new InterView1Bean(true, days.get(i).getInterviewTimeYearMonthDay()));
                                        List<InterViewBean.DataBeanX.DataBean> interviews = days.get(i).getData();
                                        if (interviews != null && interviews.size() > 0) {
                                            for (int k = 0; k < interviews.size(); k++) {
                                                interView1Beans.add(new InterView1Bean(false, interviews.get(k)));
                                            }
                                        }
                                    }
                                }
                                // Appends after the rows already shown with no merging, so if a
                                // date also appeared on the previous page it gets a second header.
                                listAdapter.addData(interView1Beans);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // A failed page 1 only stops the refresh spinner; a failed later page also
                        // sets the page back so it is asked for again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            InterViewActivity.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onRightClick(View view) {
        // The "全部" title text opens InterViewALLActivity.
        JumpUtil.GotoActivity(InterViewActivity.this, InterViewALLActivity.class);
    }

}
