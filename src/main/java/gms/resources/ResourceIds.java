/*
 * Holds one fixed integer resource id as a compile-time constant.
 */
package gms.resources;

public final class ResourceIds {
    public static final int common_google_play_services_unknown_issue = 2131689524;
}
