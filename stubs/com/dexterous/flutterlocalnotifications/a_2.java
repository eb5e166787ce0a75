// Stand-in for an R8 outline of the API-28 KeyGenParameterSpec.Builder call, parked in flutter_local_notifications' package.
package com.dexterous.flutterlocalnotifications;

import android.security.keystore.KeyGenParameterSpec;

public final class a_2 {
    public static void q(KeyGenParameterSpec.Builder builder, boolean strongBox) {
        builder.setIsStrongBoxBacked(strongBox);
    }
}
