package com.dalvabex.xiaoshuidi.model;

/**
 * One house found by the meter search. The search view receives the list as it is; no field of an
 * item is read, so none is declared.
 */
public class SearchHouse {
}
