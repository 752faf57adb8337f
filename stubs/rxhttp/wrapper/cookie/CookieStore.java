// Stand-in for RxHttp's rxhttp.wrapper.cookie.CookieStore (RxHttp is not served here).
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in a directory, one file per host with one Set-Cookie line per cookie, so they
 * survive a restart. Expired cookies are dropped.
 */
public class CookieStore implements CookieJar {
    private final File directory;

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) kept.put(cookie.name() + cookie.domain() + cookie.path(), cookie);
        for (Cookie cookie : cookies) kept.put(cookie.name() + cookie.domain() + cookie.path(), cookie);
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : kept.values()) {
            if (cookie.expiresAt() > System.currentTimeMillis()) lines.add(cookie.toString());
        }
        try {
            directory.mkdirs();
            Files.write(new File(directory, url.host()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // A cookie that cannot be written is only lost for later runs.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(directory, url.host());
        if (!file.isFile()) return cookies;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException ignored) {
            // An unreadable file counts as no cookies.
        }
        return cookies;
    }
}
