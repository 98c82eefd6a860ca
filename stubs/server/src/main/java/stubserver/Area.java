// Part of the backend stand-in (see StubServer): one group of endpoints (e.g. /api/login/*).
package stubserver;

public interface Area {
    /** Registers this area's routes. s gives the State (s.state()) and the Seed (s.seed()). */
    void register(Router router, StubServer s);
}
