/*
 * Checks under Robolectric that the app's name string, icon drawable and two theme styles resolve
 * through the generated R ids, and that the package name and version reported by the package
 * manager equal the BuildConfig values.
 */
package com.branevan.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void resourcesResolveThroughCommittedIdsAndVersionIsBuildConfigs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals("MMC", res.getString(R.string.app_name));
        assertNotNull(context.getDrawable(R.drawable.icon));
        // getIdentifier finds the style by its name at run time, so equality with the compiled R
        // constant shows that the two agree.
        assertEquals(R.style.DCloudActivityTheme, res.getIdentifier("DCloudActivityTheme", "style", context.getPackageName()));
        assertEquals(R.style.DCloudTranslucentTheme, res.getIdentifier("DCloudTranslucentTheme", "style", context.getPackageName()));

        assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
        // Flag 0 asks for no extra sections, since only the version fields are read.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }
}
