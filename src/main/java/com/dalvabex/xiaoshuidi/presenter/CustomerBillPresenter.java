package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface CustomerBillPresenter extends BasePresenter {
    /**
     * The page is an int and the search key a separate String next to the Bundle.
     */
    void getBill(Bundle b, int pageu, String searchKey);

    void getApartmentIndex();
}
