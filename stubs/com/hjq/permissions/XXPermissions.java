// Stand-in for XXPermissions: checks the real permission state and asks Android for the missing
// ones through a headless Fragment.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Unlike XXPermissions, which in debug builds throws when a requested permission is not
     * declared in the manifest, this stub makes the request without checking the manifest.
     */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, "XXPermissions")
                .commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static final class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 1025;

        private List<String> permissions;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null || permissions == null) {
                // Recreated by the system without its request: nothing left to answer.
                removeSelf();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] resultPermissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> answered = Arrays.asList(resultPermissions);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                int index = answered.indexOf(permission);
                boolean ok = (index >= 0 && index < grantResults.length
                        && grantResults[index] == PackageManager.PERMISSION_GRANTED)
                        || isGranted(requireContext(), permission);
                if (ok) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            boolean never = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            OnPermissionCallback result = callback;
            callback = null;
            if (!granted.isEmpty()) {
                result.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.onDenied(denied, never);
            }
            removeSelf();
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
