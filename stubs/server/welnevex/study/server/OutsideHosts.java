// Stand-in for the network path to the outside hosts the app calls directly through OkHttp, Jsoup and java.net.URL (Baidu OCR, certificate pages): with study.server set, their URLs lead to that server.
package welnevex.study.server;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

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

    /** https connections opened through java.net.URL (the JVM's, not shadowed): set up once, where the server starts. */
    static void install() {
        try {
            URL jdk = new URL("https://localhost/"); // a URL new URLs can take the JDK's own https handler from
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String target = to(url.toString());
                    return target.equals(url.toString()) ? new URL(jdk, target).openConnection() : new URL(target).openConnection();
                }
            });
        } catch (Error | MalformedURLException alreadySet) {
            // another class loader of this JVM set it up: it reads study.server at each connection too
        }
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
