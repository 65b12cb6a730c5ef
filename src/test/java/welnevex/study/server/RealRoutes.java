package welnevex.study.server;

/**
 * For a test that stood a failing reply in for one of the stand-in's routes: registers that route's
 * group again, putting the stand-in's own handlers back (the groups are not visible outside this package).
 */
public final class RealRoutes {

    private RealRoutes() {
    }

    public static void profile(StudyServer server) {
        ProfileRoutes.register(server);
    }

    public static void orders(StudyServer server) {
        OrderRoutes.register(server);
    }
}
