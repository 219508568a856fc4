/*
 * Contract that requests apartments with a Bundle and parses an untyped Object into Apartment2
 * items. It builds result Intents with or without an Apartment2 argument.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

public interface ApartmentResourceInteractor extends BaseInteractor
{
    void getApartment(Bundle bundle);

    List<Apartment2> analysisApartment(Object object);

    Intent getResultIntent();

    Intent getResultIntent(Apartment2 apartment);
}
