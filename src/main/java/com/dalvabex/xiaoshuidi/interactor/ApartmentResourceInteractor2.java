/*
 * Same shape as ApartmentResourceInteractor, but its items are
 * ApartmentBean.AttributesBean.ApartmentsBean instead of Apartment2. The two interfaces share no
 * supertype beyond BaseInteractor.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

import java.util.List;

public interface ApartmentResourceInteractor2 extends BaseInteractor
{
    void getApartment(Bundle bundle);

    List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object object);

    Intent getResultIntent();

    Intent getResultIntent(ApartmentBean.AttributesBean.ApartmentsBean data);
}
