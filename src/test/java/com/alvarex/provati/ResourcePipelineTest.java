/*
 * A Robolectric test that looks up the app_name string resource through
 * ResourceIds.StringIds.app_name in the test application. It checks that the string equals
 * AppConstants.appName, so it fails if the linked resources and the constant disagree.
 */
package com.alvarex.provati;

import static org.junit.Assert.assertEquals;
import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;
import app.util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void appNameResolvesFromTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(AppConstants.appName, context.getString(ResourceIds.StringIds.app_name));
    }
}
