package com.alvarex.provati;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * The host's part (named in robolectric.properties): the platform's own Filter, which filters on its
 * worker thread as on a device (Robolectric's default shadow runs it on the caller's thread).
 */
@Implements(Filter.class)
public class PlatformFilter {
}
