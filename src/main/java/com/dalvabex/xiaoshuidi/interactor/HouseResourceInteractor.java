/*
 * Overloads getHouse: one parses an Object into HouseResource items, and the other takes a Bundle
 * and returns void. Result Intents are built either with or without a chosen house.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseResource;

import java.util.List;

public interface HouseResourceInteractor extends BaseInteractor{
    List<HouseResource> getHouse(Object object);
    Intent getResultIntent();
    Intent getResultIntent(HouseResource house);
    void getHouse(Bundle bundle);
}
