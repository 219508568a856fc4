package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface FinanceDetailPresenter extends BasePresenter {
    void setRoomType(String roomType);

    /**
     * getDatas and delFinanceDetail both read from a Bundle; tvTwoClick takes none.
     */
    void getDatas(Bundle b);
    void delFinanceDetail(Bundle b);

    void tvTwoClick();
}
