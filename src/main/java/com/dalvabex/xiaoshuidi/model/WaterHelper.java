/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dalvabex.xiaoshuidi.model;

public class WaterHelper {
}
