/*
 * Shows one company's detail screen. initView reads the "enterpriseId" extra and fetches the
 * company's info from the statistics service. On success, setData fills the header (name, a
 * summary line, a rounded logo and the collection icon) and builds two ViewPager tabs. The fetched
 * bean stays in enterpriseInfoBean and gates the title-bar buttons: collect, feedback and share do
 * nothing until it is non-null. Collect and feedback first require a stored user id and open login
 * otherwise. A collect call flips the local status and icon on success instead of fetching the
 * bean again.
 */
package com.zalleza.baopin.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.base.VpAdapter;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.bean.EnterpriseInfoBean;
import com.zalleza.baopin.ui.main.fragment.EnterBaseFragment;
import com.zalleza.baopin.ui.main.fragment.EnterPositionFragment;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.glide.GlideRoundTransUtils;
import com.zalleza.baopin.widget.SharePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情
 */
public class EnterpriseInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView              title;
    @BindView(R.id.title_left_img)
    ImageView             titleLeftImg;
    @BindView(R.id.title_right_th)
    ImageView             titleRightTh;
    @BindView(R.id.title_right_two)
    ImageView             titleRightTwo;
    @BindView(R.id.title_right_one)
    ImageView             titleRightOne;
    @BindView(R.id.rv_title)
    RelativeLayout        rvTitle;

    @BindView(R.id.tv_com_name)
    TextView              tvComName;
    @BindView(R.id.tv_com_ind)
    TextView              tvComInd;
    @BindView(R.id.iv_com)
    ImageView             ivCom;
    @BindView(R.id.rv_com)
    RelativeLayout        rvCom;
    @BindView(R.id.toolbar_layout_topic)
    CollapsingToolbarLayout toolbarLayoutTopic;
    @BindView(R.id.tab_layout)
    XTabLayout            tabLayout;
    @BindView(R.id.app_bar_topic)
    AppBarLayout        appBarTopic;
    @BindView(R.id.view_pager)
    ViewPager           viewPager;

    /**
     * Filled in innitTab together with titles; VpAdapter pairs the two lists by index, so the
     * first title labels the first fragment.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String>       titles       = new ArrayList<>();
    /**
     * Stays null when the intent has no extras, and is still sent to getEnterpriseInfo in that
     * case.
     */
    private String enterpriseId;
    private SharePopupWindow popupWindow;
    /**
     * Null until the first successful fetch with non-null data; every header button checks it
     * before acting.
     */
    private EnterpriseInfoBean enterpriseInfoBean;

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            enterpriseId = getIntent().getExtras().getString("enterpriseId");
        }

        // Built up front so the share button can show it once share data has arrived.
        popupWindow = new SharePopupWindow(this);

        // Only request in initView; the views stay unfilled until onSuccess runs.
        getData();

    }

    private void getData() {
        // Composed through RxHelper.observableIO2Main with this activity before the result reaches
        // BaseResponse's callbacks.
        RestClient.getInstance().getStatisticsService().getEnterpriseInfo(enterpriseId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<EnterpriseInfoBean>() {
                    @Override
                    public void onSuccess(EnterpriseInfoBean data) {
                        // Null data is ignored, leaving the header blank and no tabs.
                        if (data != null) {
                            // Must be stored before setData, because innitTab reads this field to
                            // build the first tab's arguments.
                            enterpriseInfoBean = data;
                            setData(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    private void setData(EnterpriseInfoBean data) {
        // Each call appends two more titles and fragments to the shared lists and sets a new
        // adapter.
        innitTab();
        tvComName.setText(data.getEnterpriseName());
        // Joins three fields with " · "; Java string concatenation renders any null field as the
        // text "null".
        tvComInd.setText(data.getEnterpriseNatureName() + " · " + data.getListedState() + " · " + data.getEnterpriseScale());
        // With a null logo nothing is loaded; a failed load of a non-null logo shows
        // icon_seat_circle instead.
        if (data.getEnterpriseLogo() != null) {
            Glide.with(this)
                    .load(data.getEnterpriseLogo())
                    .transform(new GlideRoundTransUtils(this))
                    .error(R.mipmap.icon_seat_circle)
                    .into(ivCom);
        }
        // Status 0 shows the uncollected icon, and any other value shows the collected one.
        if (data.getUserCollectionStatus() == 0) {
            titleRightOne.setImageResource(R.mipmap.icon_shoucang);
        } else {
            titleRightOne.setImageResource(R.mipmap.icon_collect_select);
        }
    }

    private void innitTab() {
        titles.add("基本信息");
        titles.add("企业职位");

        EnterBaseFragment fragment = new EnterBaseFragment();
        Bundle bd1 = new Bundle();
        // The whole bean goes to the first tab as a Serializable under "info".
        bd1.putSerializable("info", enterpriseInfoBean);
        fragment.setArguments(bd1);

        EnterPositionFragment fragment2 = new EnterPositionFragment();
        Bundle bd2 = new Bundle();
        // The positions tab gets only the id, not the bean.
        bd2.putString("enterpriseId", enterpriseId);
        fragment2.setArguments(bd2);

        fragmentList.add(fragment);
        fragmentList.add(fragment2);

        VpAdapter adapter = new VpAdapter(getSupportFragmentManager(), this, titles, fragmentList);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs take their labels from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_enterpriseinfo;
    }

    /**
     * 收藏企业
     */
    private void getCollectEnter() {
        // Sends only the id, so whether this collects or uncollects is left to the server; the
        // response body is not read.
        RestClient.getInstance().getStatisticsService().getCollectEnter(enterpriseId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Flips 0 to 1 and any other value to 0, then sets the icon to match,
                        // mirroring setData.
                        if (enterpriseInfoBean.getUserCollectionStatus() == 0) {
                            enterpriseInfoBean.setUserCollectionStatus(1);
                            titleRightOne.setImageResource(R.mipmap.icon_collect_select);
                        } else {
                            enterpriseInfoBean.setUserCollectionStatus(0);
                            titleRightOne.setImageResource(R.mipmap.icon_shoucang);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    @OnClick({R.id.title_left_img, R.id.title_right_one, R.id.title_right_two, R.id.title_right_th})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_one:
                // An empty stored user id counts as not logged in: open login and skip the action.
                if (SPHelperScan.getInstance(this).getUseId().length() <= 0) {
                    openLoginActivity(this);
                    return;
                }
                // A tap before the info has loaded is ignored.
                if (enterpriseInfoBean != null) {
                    getCollectEnter();
                }
                break;
            case R.id.title_right_two:
                if (SPHelperScan.getInstance(this).getUseId().length() <= 0) {
                    openLoginActivity(this);
                    return;
                }
                if (enterpriseInfoBean != null) {
                    Bundle bd = new Bundle();
                    bd.putString("id", enterpriseId);
                    // Type 2 goes with the company id to PositionFeedbackActivity.
                    bd.putInt("type", 2);
                    JumpUtil.GotoActivity(this, bd, PositionFeedbackActivity.class);
                }
                break;
            case R.id.title_right_th:
                if (enterpriseInfoBean != null) {
                    // Share opens only when the server sent share data; otherwise the tap does
                    // nothing.
                    if (enterpriseInfoBean.getShareResponse() != null) {
                        popupWindow.showPopupWindow(enterpriseInfoBean.getShareResponse().getShareTitle(),
                                enterpriseInfoBean.getShareResponse().getShareSummary(),
                                enterpriseInfoBean.getShareResponse().getShareConnectionUrl(),
                                enterpriseInfoBean.getShareResponse().getSharePictures(), this);
                    }

                }
                break;
        }
    }
}
