package com.fentefen.mall;

/** The answer to a runtime permission request: granted, or refused with or without a rationale due. */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    /** Refused, but Android would still ask again (not "don't ask again"). */
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
