/*
 * Empty Serializable parent that lets subclasses such as ApartmentIndex be serialized.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
