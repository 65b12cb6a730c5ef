// Stand-in for the network path to the outside hosts the app calls directly through OkHttp and Jsoup (Baidu OCR, certificate pages): with study.server set, their URLs lead to that server.
package welnevex.study.server;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class OutsideHosts {

    private OutsideHosts() {
    }

    /** The URL with the scheme, host and port of study.server (https becomes its plain http) when it is set. */
    static String to(String url) {
        String server = System.getProperty("study.server");
        if (server == null || server.isEmpty()) return url;
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** OkHttp requests built from a URL string. */
    @Implements(value = Request.Builder.class, isInAndroidSdk = false)
    public static class Requests {
        @RealObject
        private Request.Builder real;

        @Implementation
        protected Request.Builder url(String url) {
            return real.url(HttpUrl.get(to(url)));
        }
    }

    /** Pages fetched with Jsoup. */
    @Implements(value = org.jsoup.Jsoup.class, isInAndroidSdk = false)
    public static class Pages {
        @Implementation
        protected static Connection connect(String url) {
            return HttpConnection.connect(to(url));
        }
    }
}
