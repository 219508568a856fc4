/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dalvabex.xiaoshuidi;

public class DataBindingInfo {}
