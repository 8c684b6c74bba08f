/*
 * Swaps whatever fragment sits in the target container for the given fragment under the given tag,
 * then commits the transaction.
 */
package com.tornelia.icedroidplus.core.global.utility;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class TransitionUtils {
    public static void replaceFragment(FragmentManager manager, Fragment fragment, int target, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(target, fragment, tag);
        fragmentTransaction.commit();
    }
}
