/*
 * Presenter for a schedule tab that lists bills, contracts and memos. It sits between an
 * IScheduleTabView and a ScheduleTabInteractorImp. Initialisation calls go straight to the view.
 * Memo actions go to the interactor, and then the view is told to redraw. Most methods map a
 * status code to the color, drawable or label text shown for one row. The view's parent is also
 * refreshed when one of three named memo requests succeeds.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.ScheduleTabInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ScheduleTabInteractorImp;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.presenter.ScheduleTabPresenter;
import com.dalvabex.xiaoshuidi.view.IScheduleTabView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ScheduleTabPresenterImp extends BasePresenterImp implements ScheduleTabPresenter{

    /**
     * Built in the constructor from the base class's mContext and this presenter, so the
     * interactor reports back through the response callbacks below.
     */
    private ScheduleTabInteractor mInteractor;
    /**
     * Holds the same view object passed to super, typed as IScheduleTabView so the
     * schedule-specific view calls can be made.
     */
    private IScheduleTabView IView;

    public ScheduleTabPresenterImp(Context context, IScheduleTabView view) {
        super(context,view);
        IView = view;
        mInteractor = new ScheduleTabInteractorImp(mContext,this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void billInitialize() {
        IView.billInitialize();
    }

    @Override
    public void contractInitialize() {
        IView.contractInitialize();
    }


    @Override
    public void memoInitialize() {
        IView.memoInitialize();
    }

    @Override
    public void processedClick(List memoList,int position) {
        // The view redraws the memo list right after the interactor call returns, without waiting
        // for a server reply. A later successful "memo_processed", "memo_todo" or "del_memo"
        // response refreshes the parent view as well.
        mInteractor.processedClick(memoList,position);
        IView.notifyMemoDataSetChanged();
    }

    @Override
    public void deleteClick(List memoList,int position) {
        // Same order as processedClick: the interactor handles memoList at position, then the memo
        // list is redrawn at once.
        mInteractor.deleteMemo(memoList,position);
        IView.notifyMemoDataSetChanged();
    }
    @Override
    public Bundle getContractBundle(Contract contract) {
        return mInteractor.getContractBundle(contract);
    }

    @Override
    public Bundle getBillBundle(Bill bill) {
        return mInteractor.getBillBundle(bill);
    }

    @Override
    public String getBillContent(Bill bill) {
        // Assumes getAttributes() is non-null; a bill without attributes throws a
        // NullPointerException here.
        return bill.getAttributes().getContent();
    }

    @Override
    public String getContractContent(Contract contract) {
        return contract.getAttributes().getContent();
    }


    @Override
    public int getBillContentColor(Bill bill) {
        // The initial value covers any show_status outside 0–3, and only 3 switches to c_CCCCCC.
        // For example, status 3 gives c_CCCCCC, while 0, 1, 2 or 7 all give c_737373.
        int result = mContext.getResources().getColor(R.color.c_737373);
        switch (bill.getAttributes().getShow_status()){
            case 0:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
            case 1:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
            case 2:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
            case 3:
                result = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
        }
        return result;
    }

    @Override
    public Drawable getBillPointResource(Bill bill) {
        // The icon is chosen in two steps: show_status 3 selects GRAY and anything else BLUE, then
        // the type string and color pick one of four drawables. A type other than "roomrentorder"
        // or "houserentorder" keeps the icon_yezhu_gray default. For example, "roomrentorder" with
        // status 1 gives BLUE and so icon_zuke_blue. A null getType() throws in equals.
        Drawable result = mContext.getResources().getDrawable(R.drawable.icon_yezhu_gray);
        // After the if/else, color is always GRAY or BLUE, so the -1 is never compared.
        int color = -1;
        if(bill.getAttributes().getShow_status() == 3){
            color = Color.GRAY;
        }else{
            color = Color.BLUE;
        }
        if(bill.getType().equals("roomrentorder") && color == Color.BLUE){
            result = mContext.getResources().getDrawable(R.drawable.icon_zuke_blue);
        }else if(bill.getType().equals("roomrentorder") && color == Color.GRAY){
            result = mContext.getResources().getDrawable(R.drawable.icon_zuke_gray);
        }else if(bill.getType().equals("houserentorder") && color == Color.BLUE){
            result = mContext.getResources().getDrawable(R.drawable.icon_yezhu_blue);
        }else if(bill.getType().equals("houserentorder") && color == Color.GRAY){
            result = mContext.getResources().getDrawable(R.drawable.icon_yezhu_gray);
        }
        return result;
    }

    @Override
    public Drawable getBillStatusResource(Bill bill) {
        // Status 0 and any status outside 0–3 both end on icon_daichuli_lv. Statuses 1, 2 and 3
        // give icon_yingchuli, yiyuqi and yizhifu.
        Drawable result = mContext.getResources().getDrawable(R.drawable.icon_daichuli_lv);
        switch (bill.getAttributes().getShow_status()){
            case 0:
                result = mContext.getResources().getDrawable(R.drawable.icon_daichuli_lv);
                break;
            case 1:
                result = mContext.getResources().getDrawable(R.drawable.icon_yingchuli);
                break;
            case 2:
                result = mContext.getResources().getDrawable(R.drawable.yiyuqi);
                break;
            case 3:
                result = mContext.getResources().getDrawable(R.drawable.yizhifu);
                break;
        }
        return result;
    }

    @Override
    public String getMemoContent(Memo memo) {
        // Prefixes the content with whatever text the interactor returns for the memo's type. A
        // null content is appended as the text "null" by Java string concatenation.
        return mInteractor.getMemoType(memo)+memo.getAttributes().getContent();
    }

    @Override
    public int getContractContentColor(Contract contract) {
        // For contracts, show_status 2 dims the text, not 3 as for bills. Status 0, 1, 3 and
        // unknown values all keep c_737373.
        int result = mContext.getResources().getColor(R.color.c_737373);
        switch (contract.getAttributes().getShow_status()){
            case 1:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
            case 2:
                result = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
        }
        return result;
    }

    @Override
    public Drawable getContractPointResource(Contract contract) {
        // Same two-step choice as getBillPointResource, but GRAY is triggered by show_status 2 and
        // the types are "roomcontract" and "housecontract". Other types fall back to
        // icon_yezhu_gray.
        Drawable result = mContext.getResources().getDrawable(R.drawable.icon_yezhu_gray);
        int color = -1;
        if(contract.getAttributes().getShow_status() == 2){
            color = Color.GRAY;
        }else{
            color = Color.BLUE;
        }
        if(contract.getType().equals("roomcontract") && color == Color.BLUE){
            result = mContext.getResources().getDrawable(R.drawable.icon_zuke_blue);
        }else if(contract.getType().equals("roomcontract") && color == Color.GRAY){
            result = mContext.getResources().getDrawable(R.drawable.icon_zuke_gray);
        }else if(contract.getType().equals("housecontract") && color == Color.BLUE){
            result = mContext.getResources().getDrawable(R.drawable.icon_yezhu_blue);
        }else if(contract.getType().equals("housecontract") && color == Color.GRAY){
            result = mContext.getResources().getDrawable(R.drawable.icon_yezhu_gray);
        }
        return result;
    }

    @Override
    public Drawable getContractStatusResource(Contract contract) {
        // Status 0 and unknown values give icon_daichuli_lv. 1 gives yidaoqi, 2 gives yituizu and
        // 3 gives icon_yingchuli.
        Drawable result = mContext.getResources().getDrawable(R.drawable.icon_daichuli_lv);
        switch (contract.getAttributes().getShow_status()){
            case 0:
                result = mContext.getResources().getDrawable(R.drawable.icon_daichuli_lv);
                break;
            case 1:
                result = mContext.getResources().getDrawable(R.drawable.yidaoqi);
                break;
            case 2:
                result = mContext.getResources().getDrawable(R.drawable.yituizu);
                break;
            case 3:
                result = mContext.getResources().getDrawable(R.drawable.icon_yingchuli);
                break;
        }
        return result;
    }

    @Override
    public int getMemoContentColor(Memo memo) {
        // Memo methods read getStatus() rather than show_status. Only status 2 gives c_CCCCCC.
        int result = mContext.getResources().getColor(R.color.c_737373);
        switch (memo.getAttributes().getStatus()){
            case 0:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
            case 1:
                result = mContext.getResources().getColor(R.color.c_737373);
                break;
            case 2:
                result = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
        }
        return result;
    }

    @Override
    public Drawable getMemoPointResource(Memo memo) {
        // The dot is red for status 0 and any unknown status, orange for 1 and gray for 2.
        Drawable result = mContext.getResources().getDrawable(R.drawable.point_red);
        switch (memo.getAttributes().getStatus()){
            case 0:
                result = mContext.getResources().getDrawable(R.drawable.point_red);
                break;
            case 1:
                result = mContext.getResources().getDrawable(R.drawable.point_orange);
                break;
            case 2:
                result = mContext.getResources().getDrawable(R.drawable.point_gray);
                break;
        }
        return result;
    }

    @Override
    public Drawable getMemoStatusResource(Memo memo) {
        // Unknown statuses share the status-0 icon_overdue. 1 gives icon_daichuli and 2 gives
        // icon_completed.
        Drawable result = mContext.getResources().getDrawable(R.drawable.icon_overdue);
        switch (memo.getAttributes().getStatus()){
            case 0:
                result = mContext.getResources().getDrawable(R.drawable.icon_overdue);
                break;
            case 1:
                result = mContext.getResources().getDrawable(R.drawable.icon_daichuli);
                break;
            case 2:
                result = mContext.getResources().getDrawable(R.drawable.icon_completed);
                break;
        }
        return result;
    }

    @Override
    public String getMemoProcessed(Memo memo) {
        // Label for the memo action button. Only status 2 gets "标为未处理"; statuses 0, 1 and any
        // other value get "已处理". This pairs with getMemoProcessedBackgroundColor, which greys the
        // button for the same status.
        String result = "已处理";
        switch (memo.getAttributes().getStatus()){
            case 0:
                result = "已处理";
                break;
            case 1:
                result = "已处理";
                break;
            case 2:
                result = "标为未处理";
                break;
        }
        return result;
    }

    @Override
    public int getMemoProcessedBackgroundColor(Memo memo) {
        // The button background is c_999999 only for status 2 and c_56CC8D otherwise, including
        // unknown statuses.
        int result = mContext.getResources().getColor(R.color.c_56CC8D);
        switch (memo.getAttributes().getStatus()){
            case 0:
                result = mContext.getResources().getColor(R.color.c_56CC8D);
                break;
            case 1:
                result = mContext.getResources().getColor(R.color.c_56CC8D);
                break;
            case 2:
                result = mContext.getResources().getColor(R.color.c_999999);
                break;
        }
        return result;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void responseSuccess(Object result, String requestName,String extra) {
        // All three memo request names trigger the same parent refresh. Any other requestName is
        // ignored, and result and extra are not read.
        switch (requestName){
            case "del_memo":
                IView.notifyParentDataSetChanged();

                break;
            case "memo_todo":

                IView.notifyParentDataSetChanged();
                break;
            case "memo_processed":

                IView.notifyParentDataSetChanged();

                break;
        }

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String requestName,String extra) {

    }

    @Override
    public void networkError(Request request, Exception e,String extra) {

    }
}
