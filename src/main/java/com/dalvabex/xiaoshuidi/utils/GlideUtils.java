/*
 * Declares an empty utility class with no fields or methods.
 */
package com.dalvabex.xiaoshuidi.utils;

public class GlideUtils {
}
