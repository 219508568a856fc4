/*
 * Presenter for a house search screen. getSearch passes the keyword and the isZhongYang flag to a
 * SearchHouseInteractorImp. A successful "get_search_data" reply is parsed with Gson into a list
 * of SearchHouse and handed to the view. Either failure callback puts the view into its no-info
 * state.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.interactor.SearchHouseInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.SearchHouseInteractorImp;
import com.dalvabex.xiaoshuidi.model.SearchHouse;
import com.dalvabex.xiaoshuidi.presenter.SearchDianBiaoPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ISearchDianBiaoView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SearchDianBiaoPresenterImp extends BasePresenterImp implements SearchDianBiaoPresenter{

  private SearchHouseInteractor mInteractor;
  private ISearchDianBiaoView IView;

  /**
   * Replaced by a new Gson instance on each successful search reply.
   */
  private Gson gson;

  public SearchDianBiaoPresenterImp(Context context, ISearchDianBiaoView view) {
    super(context, view);
    IView = view;
    mInteractor = new SearchHouseInteractorImp(mContext,this);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void responseSuccess(Object result, String requestName,String extra) {
    LogUtil.log("responseSuccess----"+result);
    switch (requestName){
      case "get_search_data":
        // result.toString() must be a JSON array of SearchHouse objects. If parsing throws, the
        // error is logged together with the raw text, and initHouseData is not called, so the view
        // keeps what it showed before.
        try{
          gson = new Gson();
          Type type = new TypeToken<ArrayList<SearchHouse>>() {
          }.getType();
          ArrayList<SearchHouse> resultList = gson.fromJson(result.toString(), type);
          IView.initHouseData(resultList);
        }catch (Exception e){
          LogUtil.log(result.toString(),"gson转换错误\n",e.getMessage());
        }
        break;
    }
  }

  @Override
  public void responseError(Request request, Response response, Exception e, String requestName,String extra) {
    LogUtil.log("responseError----"+response);
    // HTTP error responses and network failures both end in the same setNoInfo call, so the view
    // shows no results rather than an error message.
    IView.setNoInfo();
  }

  @Override
  public void networkError(Request request, Exception e,String extra) {
    IView.setNoInfo();
  }

  @Override
  public ArrayList<SearchHouse> convertSearchHouse(List<SearchHouse> houseJsonArr) {
    return null;
  }

  @Override
  public void clearSearchContent() {
    IView.clearSearchContent();
  }

  @Override
  public void getSearch(String keyword,boolean isZhongYang) {
    // isZhongYang is passed to the interactor unchanged. Results come back through the callbacks
    // above.
    mInteractor.getSearchHouseData(keyword,isZhongYang);
  }
}
