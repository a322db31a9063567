/*
 * Contract for deriving denied permission names from a name-to-Boolean map and for filtering a
 * requested permission list.
 */
package com.obvono.libraries.components.permissions;

import java.util.List;
import java.util.Map;

public interface PermissionResolver {
    List<String> getDeniedPermissions(Map<String, Boolean> permissions);
    List<String> filterPermissions(List<String> permissionRequest);
}
