package com.obvono.libraries.components.permissions;

import java.util.List;
import java.util.Map;

public interface PermissionResolver {
    /**
     * These are raw List and Map types, so element types are not checked at compile time.
     */
    List buildPermissionList(Map permissions);
    List filterPermissions(List permissionRequest);
}
