package ed.thai.libcoremodel.entity;

/**
 * A newer app version than the one asking.
 */
public class VersionBean {
    private String versionName;

    public String getVersionName() {
        return versionName;
    }
}
