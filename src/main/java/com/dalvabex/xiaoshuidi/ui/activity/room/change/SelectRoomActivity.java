/*
 * Lists apartments for the user to pick from while changing rooms. It builds its adapter on the
 * base list screen and fetches the apartment list once on creation, appending the results to the
 * adapter's items.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room.change;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.adapter.SelectApartmentAdapter;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseListActivity;

public class SelectRoomActivity extends BaseListActivity<SelectApartmentAdapter> {

    @Override
    protected void initAdapter() {
        // Stored in the inherited mAdapter field, which the success callback below reads.
        mAdapter = new SelectApartmentAdapter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the base screen is set up before results can arrive.
        httpApartmentList();
    }

    private void httpApartmentList() {
        MyRetrofitHelper.httpApartmentList("", "empty", new MyObserver<ApartmentBean>(mContext) {
            @Override
            protected void onSuccess(ApartmentBean bean) {
                // Results are appended rather than replacing existing items, so a second fetch
                // would add duplicates.
                mAdapter.getItems().addAll(bean.getAttributes().getApartments());
            }
        });
    }

    @Override
    public String setTitle() {
        // Supplies the screen title to the base list activity.
        return "选择房间";
    }
}
