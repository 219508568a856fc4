package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.model.Floor;

/**
 * The answer to the floor detail request, used when picking a room floor by floor. It is the
 * floor record of model.Floor (type, id, attributes with rooms_info), so the nested
 * AttributesBean and RoomsInfoBean are Floor's.
 */
public class FloorBean extends Floor {
}
