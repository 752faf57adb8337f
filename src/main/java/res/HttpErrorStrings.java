package res;

import ed.thai.abroadV.R;

/**
 * The string resources ErrorInfo shows when a request fails before any answer arrives.
 */
public class HttpErrorStrings {
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int host_unreachable = R.string.host_unreachable;
    public static final int request_timeout = R.string.request_timeout;
    public static final int connect_failed = R.string.connect_failed;
}
