/*
 * Empty base class implementing BaseInteractor, which the interactors here extend.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import com.dalvabex.xiaoshuidi.interactor.BaseInteractor;

public class BaseInteractorImp implements BaseInteractor {
}
