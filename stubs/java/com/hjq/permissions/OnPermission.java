// Stand-in for XXPermissions (com.hjq.permissions, not served on Maven Central): the answer to a
// permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held now; all: whether every requested one is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; quick: whether one of them was refused for good. */
    void noPermission(List<String> denied, boolean quick);
}
