package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface CustomerBillPresenter extends BasePresenter {
    /**
     * The page is an int and the operate mode a separate String next to the Bundle.
     */
    void getBill(Bundle bundle, int page, String operate);

    void getApartmentIndex();
}
