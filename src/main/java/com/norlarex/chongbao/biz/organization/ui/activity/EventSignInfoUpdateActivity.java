/*
 * Lets a user set the sign-in window (start date and time, end date and time) and the sign-in
 * place for one event, then submits them through the presenter. Callers open it with goToPage.
 * init then reads the intent extras, wires the clicks, and fills the form with the current time
 * or, when hasInfo is set, with the entity's saved values. Date and time pickers and the location
 * search result update the shared fields. confirmUpdate reads those fields, checks them against
 * the event's own time span and the clock, and sends them; on success a SigninfoUpdateEvent is
 * posted and the screen closes.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.data.entity.ActivityInfoEntity;
import com.norlarex.chongbao.biz.organization.data.event.SigninfoUpdateEvent;
import com.norlarex.chongbao.biz.organization.presenter.EventSignInfoUpdatePresenter;
import com.norlarex.chongbao.biz.organization.view.IEventSignInfoUpdateView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.TimeUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：修改活动签到时间及地点
 */
public class EventSignInfoUpdateActivity extends BaseActivity<IEventSignInfoUpdateView, EventSignInfoUpdatePresenter> implements IEventSignInfoUpdateView, View.OnClickListener {

    /**
     * Extra keys shared by goToPage and initData; both must use the same strings, or the values
     * read back as null, false or absent.
     */
    public static final String INTENT_KEY_ACT_ID = "intent_key_act_id";
    public static final String INTENT_KEY_HAVE_INFO = "intent_key_have_info";
    public static final String INTENT_KEY_ACTIVITY_INFO = "intent_key_activity_info";
    /**
     * Request code for the location search; onActivityResult handles a result only when it comes
     * back with this code.
     */
    private static final int REQUEST_CODE_ADDRESS = 30;

    /**
     * Bound by ButterKnife from the layout of getLayoutId; these fields are null before binding
     * and after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.barBack)
    FrameLayout barBack;
    @BindView(R.id.tv_signin_start_time_title)
    TextView tvSigninStartTimeTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_signin_start_time)
    LinearLayout llSigninStartTime;
    @BindView(R.id.tv_signin_end_time_title)
    TextView tvSigninEndTimeTitle;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_signin_end_time)
    LinearLayout llSigninEndTime;
    @BindView(R.id.tv_signin_location_title)
    TextView tvSigninLocationTitle;
    @BindView(R.id.tv_signin_location)
    TextView tvSigninLocation;
    @BindView(R.id.tv_signin_address_title)
    TextView tvSigninAddressTitle;
    @BindView(R.id.et_signin_address)
    EditText etSigninAddress;
    @BindView(R.id.nsv_edit_container)
    NestedScrollView nsvEditContainer;
    @BindView(R.id.tv_btn_confirm)
    TextView tvBtnConfirm;
    @BindView(R.id.fl_btn_confirm)
    FrameLayout flBtnConfirm;

    /**
     * Picker texts kept as separate date and time strings. confirmUpdate joins each pair with one
     * space and parses it with TimeStampUtil.datetimeToStamp, so the formats produced by
     * formatDatePicker and formatTimePicker must be ones that parser reads.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;

    /**
     * A value of zero in either coordinate counts as no location chosen in confirmUpdate.
     */
    private double longitude;//地图选点的经度
    private double latitude;//地图选点的纬度
    private String city;//选点的城市
    private String cityCode;//选点的城市编码
    private String address;//选点的详细地址
    private String adName;//选点的标题

    /**
     * Set only when an ActivityInfoEntity was passed and otherwise left at 0; confirmUpdate
     * refuses to submit while either is 0 and compares them directly with the parsed sign-in
     * stamps.
     */
    private long actStartTime;//活动的起始时间
    private long actEndTime;//活动的结束时间

    private String actId;//活动ID
    /**
     * When true, initShow reads activityInfoEntity to prefill the form, so the entity is expected
     * to be non-null then.
     */
    private boolean hasInfo;
    private ActivityInfoEntity activityInfoEntity;

    /**
     * Opens the screen with an event's saved info. With hasInfo true, the form starts from the
     * entity's sign-in times and address. In every case, the entity's start and end times bound
     * the allowed window.
     */
    public static void goToPage(Activity activity, String actId, ActivityInfoEntity activityInfoEntity, boolean hasInfo) {
        Intent intent = new Intent(activity, EventSignInfoUpdateActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        intent.putExtra(INTENT_KEY_HAVE_INFO, hasInfo);
        intent.putExtra(INTENT_KEY_ACTIVITY_INFO, activityInfoEntity);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with only the event ID. No entity is passed, so the form starts at the
     * current time and the event time bounds stay 0.
     */
    public static void goToPage(Activity activity, String actId) {
        Intent intent = new Intent(activity, EventSignInfoUpdateActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        intent.putExtra(INTENT_KEY_HAVE_INFO, false);
        activity.startActivity(intent);
    }

    @Override
    protected EventSignInfoUpdatePresenter createPresenter() {
        return new EventSignInfoUpdatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_sign_info_update;
    }

    @Override
    protected void init() {
        // initData must run first, because initShow reads hasInfo and activityInfoEntity, which
        // initData sets.
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
        setBarTitle("设置签到时间及地点");
        tvSigninLocation.requestFocus();

        // Defaults both start and end to the current minute. Calendar.MONTH is zero-based, so
        // adding 1 turns March from 2 into 3 before formatDatePicker.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        startDate = TimeStampUtil.formatDatePicker(year, month, day);
        endDate = startDate;
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        startTime = TimeStampUtil.formatTimePicker(hour, minute);
        endTime = startTime;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // Overwrites the defaults with saved values. The same Calendar is reused, and each setTime
        // replaces the previous instant before its fields are read.
        if (hasInfo) {
            cal.setTime(new Date(activityInfoEntity.getSignStartTime()));
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DAY_OF_MONTH);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            startDate = TimeStampUtil.formatDatePicker(year, month, day);
            tvStartDate.setText(startDate);
            startTime = TimeStampUtil.formatTimePicker(hour, minute);
            tvStartTime.setText(startTime);

            cal.setTime(new Date(activityInfoEntity.getSignEndTime()));
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DAY_OF_MONTH);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            endDate = TimeStampUtil.formatDatePicker(year, month, day);
            tvEndDate.setText(endDate);
            endTime = TimeStampUtil.formatTimePicker(hour, minute);
            tvEndTime.setText(endTime);

            tvSigninLocation.setText(activityInfoEntity.getAddress());
            etSigninAddress.setText(activityInfoEntity.getAddressDetail());
            // Restores the coordinates and names, so confirmUpdate's location checks pass without
            // a new map pick.
            longitude = activityInfoEntity.getLongitude();
            latitude = activityInfoEntity.getAtitude();
            adName = activityInfoEntity.getAddress();
            address = activityInfoEntity.getAddressDetail();
        }
    }

    private void initListener() {
        tvSigninLocation.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }

    private void initData() {
        // Missing extras give a null ID, false for hasInfo and a null entity.
        actId = getIntent().getStringExtra(INTENT_KEY_ACT_ID);
        hasInfo = getIntent().getBooleanExtra(INTENT_KEY_HAVE_INFO, false);
        activityInfoEntity = getIntent().getParcelableExtra(INTENT_KEY_ACTIVITY_INFO);
        //只传活动ID时没有活动信息
        if (activityInfoEntity != null) {
            actStartTime = activityInfoEntity.getStartTime();
            actEndTime = activityInfoEntity.getEndTime();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case maps a view registered in initListener to its action; any other ID is ignored.
        switch (v.getId()) {
            case R.id.tv_signin_location://选择地点
                // The picked place comes back through onActivityResult with REQUEST_CODE_ADDRESS.
                LocationSearchActivity.goToPageForResult(mActivity, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_start_date://选择签到开始日期
                selectStartDate();
                break;
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_date:
                selectEndDate();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
            case R.id.tv_btn_confirm://确定修改
                confirmUpdate();
                break;
        }
    }

    /**
     * 确定修改
     **/
    private void confirmUpdate() {
        String st = startDate + " " + startTime;
        String et = endDate + " " + endTime;
        // A ParseException is only printed and leaves the failing stamp at 0, which the checks
        // below reject.
        long startStamp = 0;//开始时间戳
        long endStamp = 0;//结束时间戳
        try {
            startStamp = TimeStampUtil.datetimeToStamp(st);
            endStamp = TimeStampUtil.datetimeToStamp(et);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The detail is read from the edit box, so the user's own edits replace the address that a
        // map pick wrote there.
        String detail = etSigninAddress.getEditableText().toString();

        //数据合法性判断
        if (actStartTime == 0 || actEndTime == 0) {
            ToastUtil.showToast("活动开始时间或结束时间错误！");
            return;
        }
        if (startStamp < actStartTime) {
            ToastUtil.showToast("签到开始时间必须在活动开始时间之后！");
            return;
        }
        if (endStamp > actEndTime) {
            ToastUtil.showToast("签到结束时间必须在活动结束时间之前！");
            return;
        }
        if (startStamp == 0 || endStamp == 0) {
            ToastUtil.showToast("选择日期出现错误，请重试！");
            return;
        }
        // The start must be strictly later than the current time; a start equal to now is
        // rejected.
        if (startStamp <= System.currentTimeMillis()) {
            ToastUtil.showToast("开始时间必须当前时间之后！");
            return;
        }
        // Equal start and end are rejected, so with minute-level pickers the window is at least
        // one minute long.
        if (startStamp >= endStamp) {
            ToastUtil.showToast("开始时间必须在结束时间之前！");
            return;
        }
        // The place must come from a map pick or from saved info; typing in the detail box alone
        // does not set coordinates or adName.
        if (longitude == 0 || latitude == 0 || EmptyUtils.isEmpty(adName)) {
            ToastUtil.showToast("请选择活动举办地点！");
            return;
        }
        if (EmptyUtils.isEmpty(detail)) {
            ToastUtil.showToast("请填写活动详细地点！");
            return;
        }

        //请求接口
        mPresenter.updateSignInfo(actId, adName, detail, latitude, longitude, startStamp, endStamp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the location search is handled; a cancelled search keeps
        // the current location.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            // Reads the picked place stored under the key "KEY_RES_DATA".
            LocationSearchResultEntity entity = data.getParcelableExtra("KEY_RES_DATA");
            formatLocationData(entity);
        }
    }

    /**
     * 格式化地图返回的地址数据
     **/
    private void formatLocationData(LocationSearchResultEntity result) {
        // Replaces all location fields at once and overwrites the detail address box with the
        // picked address.
        latitude = result.getLatitude();
        longitude = result.getLongitude();
        city = result.getCity();
        cityCode = result.getCityCode();
        address = result.getAddress();
        adName = result.getTitle();
        tvSigninLocation.setText(adName);
        etSigninAddress.setText(address);
    }

    /**
     * 选择结束时间
     **/
    private void selectEndTime() {
        // The listener fires only when the user confirms the dialog. endTime and its text change
        // together, so confirmUpdate reads what is shown.
        TimeUtils.showTimePicker(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                endTime = TimeStampUtil.formatTimePicker(hourOfDay, minute);
                tvEndTime.setText(endTime);
            }
        });
    }

    /**
     * 选择结束日期
     **/
    private void selectEndDate() {
        TimeUtils.showDatePicker(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added, as in initShow.
                endDate = TimeStampUtil.formatDatePicker(year, monthOfYear + 1, dayOfMonth);
                tvEndDate.setText(endDate);
            }
        });
    }

    /**
     * 选择开始时间
     **/
    private void selectStartTime() {
        TimeUtils.showTimePicker(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                startTime = TimeStampUtil.formatTimePicker(hourOfDay, minute);
                tvStartTime.setText(startTime);
            }
        });
    }

    /**
     * 选择开始日期
     **/
    private void selectStartDate() {
        TimeUtils.showDatePicker(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same one-month shift as the end date. The start date is not checked against the
                // end date here; only confirmUpdate does that.
                startDate = TimeStampUtil.formatDatePicker(year, monthOfYear + 1, dayOfMonth);
                tvStartDate.setText(startDate);
            }
        });
    }

    /**
     * Called by the presenter after a successful update. It posts the event on the default
     * EventBus for any subscribers, then closes this screen.
     */
    @Override
    public void updateSigninfoSuccess() {//修改成功
        EventBus.getDefault().post(new SigninfoUpdateEvent());
        finish();
    }
}
