// Stand-in for the ad SDK's asset reader (com.smaato.sdk.core.util): an app asset as text, or null.
package com.smaato.sdk.core.util;

import android.content.Context;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetUtils {
    public static String getFileFromAssets(Context context, Logger logger, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            logger.error(LogDomain.AD, "Cannot read asset %s", fileName);
            return null;
        }
    }
}
