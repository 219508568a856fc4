package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.model.Version;

/**
 * The answer of the app version check. It is the same record as model.Version (attributes with
 * version, detail, download_url and update_status, plus type); the upgrade screen reads it back
 * from its JSON form.
 */
public class VersionBean extends Version {
}
