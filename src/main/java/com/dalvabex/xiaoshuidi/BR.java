package com.dalvabex.xiaoshuidi;

/**
 * Ids of the bindable properties of the layouts in DataBinderMapperImpl, in the same order as its
 * InnerBrLookup (0 is "_all", the id that signals that every property changed). The androidx
 * binding classes number their own properties (AndroidxDataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int AAA = 1;

  public static final int bean = 2;

  public static final int enable = 3;

  public static final int event = 4;

  public static final int viewModel = 5;
}
