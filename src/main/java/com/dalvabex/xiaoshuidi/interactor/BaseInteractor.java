/*
 * Empty marker interface with no methods, which the interactor contracts extend.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface BaseInteractor
{
}
