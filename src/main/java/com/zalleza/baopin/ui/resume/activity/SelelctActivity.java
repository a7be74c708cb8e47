/*
 * Builds one to three wheel columns in a LinearLayout and reads them back when the title's right
 * button is pressed. Date columns are built from the current year; list columns come from a server
 * request. initView chooses the columns from type. addWheel appends each wheel and its item list
 * to two parallel lists, so index i of wheels, columns and, for configuration lists, configs all
 * describe the same column. For server-backed types the wheel only exists after the response
 * arrives, which is why onRightClick first checks for a non-empty first column. The answer leaves
 * as an RxBus event or as the activity result, and then the screen closes.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;
import com.zalleza.baopin.ui.resume.bean.PositionTypeBean;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.select.SelectSingleWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 选择: one picker for a single value, chosen on wheels and answered by the title's 确定.
 * "type" says what is chosen and how the answer goes back:
 * 1 birthday, 2 sex (RxBus 101 BaseMessageBean), 3 job status, 4 industry (RxBus 102
 * OccupationIntentionBean), all for ResumeActivity;
 * 5 entry or enrollment time, 6 resignation or graduation time, 7 industry, 8 position type,
 * 9 education (result code 1002 for the caller's request; "jumpType" 1 is a work experience,
 * 2 an education);
 * 10 industry of the job search (RxBus 102 ConfigurationBean, an empty id for 不限).
 */
public class SelelctActivity extends BaseActivity {
    /**
     * Row that the wheels are added to; each addWheel call appends one more equally weighted
     * column.
     */
    @BindView(R.id.ll_wheel)
    LinearLayout llWheel;
    /**
     * Used with setResult for types 5 to 9 only; other types leave the result unset.
     */
    private static final int RESULT_CODE = 1002;
    /**
     * Put first in the year column for an ongoing work experience (type 6, jumpType 1);
     * onRightClick compares against it by value and returns it as is instead of a date.
     */
    private static final String UNTIL_NOW = "至今";
    /**
     * Drives both the columns built in initView and the answer built in onRightClick, so the two
     * switches must stay in step for every value.
     */
    private int type;
    /**
     * Only changes titles and the year range for types 5 and 6; the value 1 also puts 至今 first in
     * the type 6 year column.
     */
    private int jumpType;
    /** The wheels side by side, and the items each one turns through. */
    private final List<SelectSingleWindow<String>> wheels = new ArrayList<>();
    private final List<List<String>> columns = new ArrayList<>();
    /** The configuration entries of types 3, 4, 7, 9 and 10, in the order of the wheel. */
    private final List<ConfigurationBean> configs = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_selelct;
    }

    @Override
    public void initView() {
        // Without extras type stays 0, which matches no case and so opens the industry list, like
        // type 4.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            jumpType = getIntent().getExtras().getInt("jumpType");
        }
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("确定");
        // All date ranges are relative to the device's current year, read once here.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        switch (type) {
            case 1:
                setTitle("出生日期");
                // For current year Y the years run from Y-16 down to Y-70, which is 55 entries,
                // and index 9 preselects Y-25.
                addDateWheels(year - 16, year - 70, 9, true);
                break;
            case 2:
                setTitle("性别");
                // Index 0 is 男 and 1 is 女; onRightClick sends the index itself as the gender, so
                // this order fixes the codes.
                addWheel(Arrays.asList("男", "女"), 0);
                break;
            case 3:
                setTitle("求职状态");
                getConfiguration("job_status");
                break;
            case 5:
                setTitle(jumpType == 2 ? "入学时间" : "入职时间");
                // 51 years from Y down to Y-50, with the current year preselected at index 0.
                addDateWheels(year, year - 50, 0, false);
                break;
            case 6:
                // A work experience may still go on; a graduation may lie a few years ahead.
                setTitle(jumpType == 2 ? "毕业时间" : "离职时间");
                // For an education the list runs from Y+4 down to Y-50, 55 years; for work it
                // starts at Y, preceded by 至今 when jumpType is 1.
                addDateWheels(jumpType == 2 ? year + 4 : year, year - 50, 0, false);
                break;
            case 8:
                setTitle("职位类型");
                // Position types come from their own request and are flattened into one column.
                getWorkExprience();
                break;
            case 9:
                setTitle("学历");
                getConfiguration("education_background");
                break;
            // Types 4, 7 and 10, and any unknown type, all load the industry configuration group.
            default:
                setTitle("行业");
                getConfiguration("industry_category");
                break;
        }
    }

    /** Year and month wheels (and a day wheel), years from first down to last. */
    private void addDateWheels(int first, int last, int select, boolean day) {
        List<String> years = new ArrayList<>();
        // Only an ongoing job can have an open end, so 至今 goes in at index 0 ahead of the years,
        // and select 0 then lands on it.
        if (type == 6 && jumpType == 1) {
            years.add(UNTIL_NOW);
        }
        // Counts down so the most recent year sits at the top; in the calls above, first is never
        // below last.
        for (int y = first; y >= last; y--) {
            years.add(String.valueOf(y));
        }
        addWheel(years, select);
        // The month column holds 01 to 12; its index (0 to 11) matches Calendar's zero-based
        // month, which date() relies on.
        addWheel(numbers(12), 0);
        if (day) {
            // The day column always lists 31 days; date() clamps the choice to the real length of
            // the month.
            addWheel(numbers(31), 0);
        }
    }

    /**
     * Returns the strings 1 to max, zero-padded to two digits; for example, max 12 gives 01
     * through 12.
     */
    private static List<String> numbers(int max) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    private void addWheel(List<String> items, int select) {
        // Each wheel gets its own items and the base color; only its content view is used, placed
        // inline in llWheel.
        SelectSingleWindow<String> wheel = new SelectSingleWindow<>(this, items, getResources().getColor(R.color.base_color));
        wheel.setselect(select);
        View view = wheel.getContentView();
        // Width 0 with weight 1 splits the row equally; for example, three columns get a third
        // each.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llWheel.addView(view);
        // wheels and columns are appended together, so the same index reaches a wheel and its
        // items.
        wheels.add(wheel);
        columns.add(items);
    }

    /** The index wheel i stands on. */
    private int at(int i) {
        // Returns the selected position, not the text; picked() maps it back through columns.
        return wheels.get(i).getWheelView().getValue();
    }

    /**
     * The text at the selected position of column i.
     */
    private String picked(int i) {
        return columns.get(i).get(at(i));
    }

    /** The date on the wheels: yyyy-MM, or yyyy-MM-dd with a day wheel (kept within the month). */
    private String date() {
        // The month text is already two digits, so year Y with month index 4 gives Y-05.
        String date = picked(0) + "-" + picked(1);
        // Only type 1 builds a third column, so only the birthday carries a day.
        if (wheels.size() > 2) {
            Calendar c = Calendar.getInstance();
            // Sets day 1 of the chosen month; at(1) works as the month because Calendar months
            // start at 0.
            c.set(Integer.parseInt(picked(0)), at(1), 1);
            // Clamps the day to the month's length; for example, day index 30 (day 31) in February
            // of a non-leap year becomes 28.
            int day = Math.min(at(2) + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            date = date + "-" + (day < 10 ? "0" + day : day);
        }
        return date;
    }

    /**
     * Fetches one configuration group and fills configs in wheel order, so onRightClick can map
     * the selected index back to an entry and its id.
     */
    private void getConfiguration(String group) {
        RestClient.getInstance().getStatisticsService().getConfiguration(group)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<ConfigurationBean>>() {
                    @Override
                    public void onSuccess(List<ConfigurationBean> list) {
                        // Type 10 gets a 不限 entry at index 0, so the server entries shift down by
                        // one in both configs and the wheel.
                        if (type == 10) {
                            ConfigurationBean all = new ConfigurationBean();
                            all.setId("");
                            all.setConfigGroupSequenceName("不限");
                            configs.add(all);
                        }
                        // A null list adds nothing; for types other than 10 the column is then
                        // empty and confirming does nothing.
                        if (list != null) {
                            configs.addAll(list);
                        }
                        List<String> names = new ArrayList<>();
                        for (ConfigurationBean bean : configs) {
                            names.add(bean.getConfigGroupSequenceName());
                        }
                        // The column only appears here, after the response; until then the screen
                        // has no wheels.
                        addWheel(names, 0);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        // On failure no column is added, so pressing the right button does
                        // nothing.
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    /**
     * Loads all position categories and lists every position of every category in one column,
     * category by category; only names are kept, so the answer carries no id.
     */
    private void getWorkExprience() {
        RestClient.getInstance().getStatisticsService().getWorkExprience()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<PositionTypeBean>>() {
                    @Override
                    public void onSuccess(List<PositionTypeBean> list) {
                        List<String> names = new ArrayList<>();
                        if (list != null) {
                            for (PositionTypeBean bean : list) {
                                // Each category needs a non-null position list for this loop.
                                for (PositionTypeBean.PositionEntityListBean position : bean.getPositionEntityList()) {
                                    names.add(position.getEnterprisePositionName());
                                }
                            }
                        }
                        addWheel(names, 0);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    @Override
    protected void onRightClick(View view) {
        // Covers both a pending request and an empty list; without this check at(0) or configs.get
        // would fail.
        if (wheels.isEmpty() || columns.get(0).isEmpty()) {
            return;
        }
        // Filled only for types 5 to 9; the other types report through RxBus and leave it unused.
        Intent intent = new Intent();
        switch (type) {
            case 1:
                ResumeBean.BaseMessageBean birth = new ResumeBean.BaseMessageBean();
                // The birthday as yyyy-MM-dd; only this field is set on the message.
                birth.setBirthday(date());
                RxBus.getInstance().post(new Event<Object>(101, birth));
                break;
            case 2:
                ResumeBean.BaseMessageBean sex = new ResumeBean.BaseMessageBean();
                // The gender is the wheel index: 0 for 男, 1 for 女.
                sex.setGender(at(0));
                RxBus.getInstance().post(new Event<Object>(101, sex));
                break;
            case 3:
                ResumeBean.OccupationIntentionBean status = new ResumeBean.OccupationIntentionBean();
                // The status name itself is sent, not an id.
                status.setExpectedStatus(picked(0));
                RxBus.getInstance().post(new Event<Object>(102, status));
                break;
            case 5:
                intent.putExtra("entryTime", date());
                break;
            case 6:
                // 至今 is passed through as is; otherwise the value is the yyyy-MM from the wheels.
                intent.putExtra("resignationTime", UNTIL_NOW.equals(picked(0)) ? UNTIL_NOW : date());
                break;
            case 7:
                intent.putExtra("industry", picked(0));
                break;
            case 8:
                intent.putExtra("positionType", picked(0));
                break;
            case 9:
                intent.putExtra("educationType", picked(0));
                // configs and the wheel share indices, so the chosen row's id sits at the same
                // position.
                intent.putExtra("educationTypeId", configs.get(at(0)).getId());
                break;
            case 10:
                // Sends the whole entry, name and id together, instead of building a message bean.
                RxBus.getInstance().post(new Event<Object>(102, configs.get(at(0))));
                break;
            // Type 4 and any other unmatched type send the industry name and id under event 102.
            default:
                ResumeBean.OccupationIntentionBean industry = new ResumeBean.OccupationIntentionBean();
                industry.setDesiredIndustryName(picked(0));
                industry.setDesiredIndustryId(configs.get(at(0)).getId());
                RxBus.getInstance().post(new Event<Object>(102, industry));
                break;
        }
        // Only these types return a result; the rest rely on the RxBus events posted above.
        if (type >= 5 && type <= 9) {
            setResult(RESULT_CODE, intent);
        }
        // Reached for every type once the check at the top has passed, whether an event or a
        // result was produced.
        finish();
    }
}
