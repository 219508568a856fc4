/*
 * Declares loading and deleting details from a Bundle, setting a room type from a trader_object
 * String, and one click.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface FinanceDetailPresenter extends BasePresenter {
    void setRoomType(String trader_object);

    void getDatas(Bundle bundle);
    void delFinanceDetail(Bundle bundle);

    void tvTwoClick();
}
