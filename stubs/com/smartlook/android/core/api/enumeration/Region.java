// Stand-in for the recording SDK's data region (com.smartlook.android.core.api.enumeration.Region).
package com.smartlook.android.core.api.enumeration;

public enum Region {
    EU,
    US
}
