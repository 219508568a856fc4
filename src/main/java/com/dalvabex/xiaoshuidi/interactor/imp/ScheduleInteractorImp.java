/*
 * Drives the schedule screen: it creates its three tabs, requests bills, contracts, memos and
 * calendar events for a given day, and parses each reply with JsonAnalysisUtil. It also fetches
 * user info, version, authority, advertise and purchase data, and switches between the central and
 * decentral API configs. Every request URL comes from MyApp.SApiconfig, so the active config
 * decides which endpoints are hit. Requests carry the stored token and are handed to RequestUtil
 * with mPresenter and a tag naming the request. The only state kept between calls is mAdvertise,
 * which analysisAdvertise sets and getVipBundle reads.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.builder.CalendarBuilder;
import com.dalvabex.xiaoshuidi.config.imp.ApiBaseConfig;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ScheduleInteractor;
import com.dalvabex.xiaoshuidi.model.Advertise;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.CentralAuthority;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.DecentralAuthority;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.model.Version;
import com.dalvabex.xiaoshuidi.presenter.SchedulePresenter;
import com.dalvabex.xiaoshuidi.ui.fragment.ScheduleTabFragment;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.jason.mylibrary.utils.DateUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScheduleInteractorImp extends BaseInteractorImp implements ScheduleInteractor {
    private final long mGetEventTimeGap = 100L;

    private Context mContext;
    private SchedulePresenter mPresenter;
    /**
     * Null until analysisAdvertise runs. Until then getVipBundle puts an empty url.
     */
    private Advertise mAdvertise;

    private long mOldTime;

    public ScheduleInteractorImp(Context context, SchedulePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public List<ScheduleTabFragment> getFragments() {
        // A new list of new fragment instances is built on each call, in the fixed order bill,
        // contract, memo.
        List<ScheduleTabFragment> scheduleTabFragments = new ArrayList<>();
        scheduleTabFragments.add(ScheduleTabFragment.newInstance("bill"));
        scheduleTabFragments.add(ScheduleTabFragment.newInstance("contract"));
        scheduleTabFragments.add(ScheduleTabFragment.newInstance("memo"));
        return scheduleTabFragments;
    }

    @Override
    public void getBillDatas(String date) {
        // The date must have exactly three hyphen-separated parts, like yyyy-MM-dd. A yyyy-MM
        // value gives two parts and the method returns without a request. The split parts are sent
        // unchanged, so no zero-padding or range check is done.
        String[] temp = date.split("-");
        if (temp == null || temp.length != 3) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("year", temp[0]);
        params.put("month", temp[1]);
        params.put("day", temp[2]);

        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlBillList(),
                "bill", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getContractDatas(String date) {
        // Same three-part date rule as getBillDatas. Only the URL and the tag "contract" differ.
        String[] temp = date.split("-");
        if (temp == null || temp.length != 3) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("year", temp[0]);
        params.put("month", temp[1]);
        params.put("day", temp[2]);

        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlContractList(),
                "contract", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getMemoDatas(String date) {
        // Same three-part date rule as getBillDatas. Only the URL and the tag "memo" differ.
        String[] temp = date.split("-");
        if (temp == null || temp.length != 3) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("year", temp[0]);
        params.put("month", temp[1]);
        params.put("day", temp[2]);

        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlMemoList(),
                "memo", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    synchronized public void getCalendarEvent(String date) {
        String[] temp = date.split("-");
        if (temp == null || temp.length != 3) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("year", temp[0]);
        params.put("month", temp[1]);
        params.put("day", temp[2]);

        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlCalendarEventList(),
                "calendar_event", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<EventCell> analyzeCalendarEvent(String json) {
        return JsonAnalysisUtil.analysisCalendar(json);
    }

    @Override
    public String getCurrentDate() {
        String currentDate = DateUtil.getDate();
        // Cuts everything from the last hyphen, so a yyyy-MM-dd value becomes yyyy-MM.
        return currentDate.substring(0, currentDate.lastIndexOf("-"));
    }

    @Override
    public String getPreMonth(String currentYearAndMonth) {
        // Appends "-01" so a yyyy-MM value becomes the first day of that month before
        // DateUtil.addMonth moves it back one month.
        return DateUtil.addMonth(currentYearAndMonth + "-01", -1);
    }

    @Override
    public String getDateWithoutDay(String date) {
        // The date must contain a hyphen. Otherwise lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        return date.substring(0, date.lastIndexOf("-"));
    }

    @Override
    public String getNextMonth(String currentYearAndMonth) {
        // Same "-01" padding as getPreMonth, moved forward one month.
        return DateUtil.addMonth(currentYearAndMonth + "-01", 1);
    }

    @Override
    public Bundle getUrl() {
        Bundle temp = new Bundle();
        // The "" prefix turns whatever SPUtil returns for "key_message" into a String. The default
        // is "" when nothing is stored.
        temp.putString("url", "" + SPUtil.get(mContext, "key_message", ""));
        return temp;
    }

    @Override
    public void getSpecialUrl() {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlGetSpecialUrl()
                , "get_special_url", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void saveUrl(Object o) {
        // Parses the reply's string form into a JSONObject and leaves storing it to
        // SPHelper.putSpecialUrl.
        JSONObject result = JsonUtil.getJSONObject(o.toString());
        SPHelper.putSpecialUrl(mContext, result);
    }

    @Override
    public void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlGetUserInfo()
                , "get_user_info", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public User getUserInfo(Object o) {
        return JsonAnalysisUtil.analysisUser(o);
    }

    @Override
    public String getTitleBarText(User data) {
        // TextUtils.isEmpty treats both null and "" as empty. In either case the fixed default
        // title is used.
        return TextUtils.isEmpty(data.getCompany_brand()) ? "水滴管家" : data.getCompany_brand();
    }

    @Override
    public void getVersion() {
        Map<String, String> params = new HashMap<>();
        // Unlike the list requests, this passes false as the error-display flag, so
        // RequestUtil.mShowError is not used here.
        params.put("terminal", "ANDROID");
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlGetVersion()
                , "get_version", "", false, "", mPresenter);
    }

    @Override
    public Version checkVersion(Object o) {
        return JsonAnalysisUtil.analysisVersion(o);
    }

    @Override
    public Bundle getVersionBundle(Version data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("version", data);
        return bundle;
    }

    @Override
    public Drawable getIvBackDrawable() {
        // Only an ApiDecentralConfig picks the first drawable. Any other config, including the
        // central one, picks the second.
        if (MyApp.SApiconfig instanceof ApiDecentralConfig) {
            return mContext.getResources().getDrawable(R.drawable.labelfensan);
        } else {
            return mContext.getResources().getDrawable(R.drawable.labeljizhong);
        }
    }

    @Override
    public List<Bill> analysisBills(Object result) {
        return JsonAnalysisUtil.analysisScheduleBills(result);
    }

    @Override
    public List<Contract> analysisContracts(Object result) {
        return JsonAnalysisUtil.analysisContracts(result);
    }

    @Override
    public List<Memo> analysisMemos(Object result) {
        return JsonAnalysisUtil.analysisMemos(result);
    }

    @Override
    public CalendarBuilder getBuilder() {
        return new CalendarBuilder();
    }

    @Override
    public String getDate(String curDate) {
        // Unlike getDateWithoutDay, a value without a hyphen returns "" instead of throwing.
        if (curDate.lastIndexOf("-") == -1) {
            return "";
        }
        return curDate.substring(0, curDate.lastIndexOf("-"));
    }

    @Override
    public void switchToCentralize() {
        // Both switch methods hand a singleton config to ApiBaseConfig.setApiconfig with the
        // context.
        ApiBaseConfig.setApiconfig(mContext, ApiCentralConfig.getInstance());
    }

    @Override
    public void switchToDecentralize() {
        ApiBaseConfig.setApiconfig(mContext, ApiDecentralConfig.getInstance());
    }

    @Override
    public int getDataColor(int count) {
        // Only a count of exactly 0 gets c_737373. Every other count, negatives included, gets
        // c_59ACFF.
        return count == 0 ? mContext.getResources().getColor(R.color.c_737373) :
                mContext.getResources().getColor(R.color.c_59ACFF);
    }

    @Override
    public void getUserAuthority() {
        Map<String, String> params = new HashMap<>();
        // Sends terminal=ANDROID like getVersion and also passes false as the error-display flag.
        // Either analysisCentralAuthority or analysisDecentralAuthority can parse the reply.
        params.put("terminal", "ANDROID");
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlGetUserAuthority()
                , "get_authority", "", false, "", mPresenter);
    }

    @Override
    public CentralAuthority analysisCentralAuthority(Object o) {
        return JsonAnalysisUtil.analysisCentralAuthorities(o);
    }

    @Override
    public DecentralAuthority analysisDecentralAuthority(Object o) {
        return JsonAnalysisUtil.analysisDecentralAuthorities(o);
    }

    @Override
    public Bundle getVipBundle() {
        Bundle bundle = new Bundle();
        // Falls back to "" when no advertise has been parsed yet or its url is null, so the Bundle
        // never holds a null url.
        bundle.putString("url", (mAdvertise != null && mAdvertise.getUrl() != null) ? mAdvertise.getUrl() : "");
        return bundle;
    }

    @Override
    public void purchaseVip() {
        Map<String, String> params = new HashMap<>();
        // level and duration are sent as empty strings. phone is read from stored preferences
        // under "user_name".
        params.put("level", "");
        params.put("duration", "");
        params.put("phone", SPHelper.get(mContext, "user_name"));
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlPurchaseMember(),
                "purchase_member", "", false, "", mPresenter);
    }

    @Override
    public void getAdvertise() {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlAdvertise()
                , "get_advertise", "", false, "", mPresenter);
    }

    @Override
    public Advertise analysisAdvertise(Object o) {
        // Keeps the parsed advertise so a later getVipBundle can read its url.
        mAdvertise = JsonAnalysisUtil.analysisAdvertise(o);
        return mAdvertise;
    }

    @Override
    public String getExpirePrompt(User data) {
        // Fills the format placeholder of the prompt_vip_will_expire string with the user's
        // remaining VIP days.
        return String.format(mContext.getString(R.string.prompt_vip_will_expire), data.getVipSurplusDay());
    }
}
