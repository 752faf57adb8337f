package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback: the answer to a permission request.
 */
public interface OnPermissionCallback {

    /**
     * Some permissions are held; all is true when every requested one is.
     */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /**
     * Some permissions were refused; never is true when the system will not ask again.
     */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
